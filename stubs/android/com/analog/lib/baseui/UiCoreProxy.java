// Stand-in for the base-UI library's (com.analog.lib.baseui) proxy type that the app hands to
// UiCoreHelper; the app calls none of its members.
package com.analog.lib.baseui;

public interface UiCoreProxy {
}
