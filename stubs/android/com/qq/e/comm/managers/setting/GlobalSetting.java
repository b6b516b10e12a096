// Stand-in for the GDT (Tencent) ad SDK's GlobalSetting (com.qq.e.comm.managers.setting); plain.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int channel) {
    }
}
