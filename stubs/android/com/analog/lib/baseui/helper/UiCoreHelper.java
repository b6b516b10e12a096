// Stand-in for the base-UI library's UiCoreHelper (com.analog.lib.baseui.helper): keeps the app's proxy.
package com.analog.lib.baseui.helper;

import com.analog.lib.baseui.UiCoreProxy;

public class UiCoreHelper {
    private static UiCoreProxy sProxy;

    public static void setProxy(UiCoreProxy proxy) {
        sProxy = proxy;
    }
}
