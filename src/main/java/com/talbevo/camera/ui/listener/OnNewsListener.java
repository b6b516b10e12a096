/*
 * Declares the callback pair through which a news request reports a parsed item list or an error
 * code with a message.
 */
package com.talbevo.camera.ui.listener;

import com.talbevo.camera.ui.entity.News;

import java.util.List;

public interface OnNewsListener {
       void onNewsSuccess(List<News.ResultBean.Data> data);
       void onNewsFail(int errorCode, String msg);

}
