// Stand-in for the GDT (Tencent) ad SDK's GDTADManager (com.qq.e.comm.managers); plain: loads no ads.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
    }
}
