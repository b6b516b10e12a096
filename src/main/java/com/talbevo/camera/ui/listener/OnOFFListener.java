/*
 * Declares the callback pair for an on/off request: a success code, or a failure code with a
 * message.
 */
package com.talbevo.camera.ui.listener;

public interface OnOFFListener{
    void onOffSuccess(int code);
    void onOffFail(int code,String msg);

}
