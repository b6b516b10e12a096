package com.talbevo.camera.impl;

import com.analog.lib.baseui.UiCoreProxy;

/**
 * The app's proxy for the base-UI library, handed to UiCoreHelper at start.
 */
public class UICoreProxyImpl implements UiCoreProxy {
}
