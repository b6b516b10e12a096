/*
 * One shared instance fetches JSON over HTTP on a new thread for each request and parses it with
 * gson. It then posts the outcome to the main thread through a Handler, so listeners and dialogs
 * run on the UI thread. requestNews turns a reply into a data list or an error code and reason,
 * and reports any exception as ERROR_NETWORK. requestApk shows a dialog only when a higher version
 * code arrives.
 */
package com.talbevo.camera.ui.https;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.talbevo.camera.R;
import com.talbevo.camera.ad.application.App;
import com.talbevo.camera.ad.util.Tool;
import com.talbevo.camera.ui.entity.News;
import com.talbevo.camera.ui.listener.OnNewsListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the news server (address and key: config.xml) off the main thread, answers on the main thread.
 */
public class RequestManager {
    /** Code given to the listener when the server can't be reached or read. */
    public static final int ERROR_NETWORK = -1;
    private static RequestManager instance;
    private final Gson mGson = new Gson();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /** The news of channel type: onNewsSuccess(result.data), else onNewsFail(code, reason). */
    public void requestNews(String type, OnNewsListener listener) {
        // The resource strings come from the application context, so the request holds no
        // reference to a screen.
        Context context = App.getContext();
        String url = context.getString(R.string.server_url) + "/toutiao/index?type=" + type
                + "&key=" + context.getString(R.string.news_key);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Reader reader = open(url)) {
                News news = mGson.fromJson(reader, News.class);
                // gson gives null for an empty body; the NullPointerException this line then
                // throws is caught below and reported as ERROR_NETWORK.
                if (news.error_code == 0) {
                    main.post(() -> listener.onNewsSuccess(news.result.data));
                } else {
                    main.post(() -> listener.onNewsFail(news.error_code, news.reason));
                }
            } catch (Exception e) {
                // Any failure on the thread, such as a timeout, HTTP error or parse error, arrives
                // as ERROR_NETWORK with the exception's text appended to the message.
                main.post(() -> listener.onNewsFail(ERROR_NETWORK, "网络请求失败：" + e));
            }
        }).start();
    }

    /** Asks for the newest version; when it is above the app's, a dialog on activity offers it. */
    public void requestApk(Context context, Activity activity) {
        String url = context.getString(R.string.server_url) + "/update";
        // The installed version is read on the caller's thread before the request starts.
        int current = Tool.getVersionCode(context);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Apk apk;
            try (Reader reader = open(url)) {
                apk = mGson.fromJson(reader, Apk.class);
            } catch (Exception e) {
                return; // no update server: nothing to offer
            }
            // Only a strictly higher code offers the update: a server code of 12 against an
            // installed 12 shows nothing, while 13 shows the dialog.
            if (apk.versionCode > current) {
                main.post(() -> {
                    // Skips the dialog when the activity is already finishing by the time the
                    // reply arrives, since the dialog needs its window.
                    if (!activity.isFinishing()) {
                        new AlertDialog.Builder(activity)
                                .setTitle("发现新版本 " + apk.versionName)
                                .setMessage("是否下载最新版本？")
                                .setPositiveButton("立即下载", (d, w) -> activity.startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(apk.url))))
                                .setNegativeButton("以后再说", null)
                                .show();
                    }
                });
            }
        }).start();
    }

    private static Reader open(String address) throws IOException {
        // Connect and read each time out after 5000 ms. getInputStream throws for an HTTP error
        // status, so those replies take the caller's failure path, and the body is always read as
        // UTF-8.
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        return new InputStreamReader(conn.getInputStream(), "UTF-8");
    }

    /** The update server's reply. */
    private static class Apk {
        /**
         * gson fills these fields by matching names in the JSON reply.
         */
        int versionCode;
        String versionName;
        String url;
    }
}
