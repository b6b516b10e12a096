/*
 * Exercises RequestManager against the stub news server, which runs as a separate process. It
 * covers a known channel, an unknown channel, the server being down, and the update offer shown by
 * the home screen. Each listener records the single answer it gets; the test idles the main looper
 * until that answer arrives and checks it came on the main thread. Tests that stop the server
 * restart it in a finally block, so the class-level server is up again for later tests and for
 * AfterClass.
 */
package com.talbevo.camera.ui.https;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.talbevo.camera.ui.Main2Activity;
import com.talbevo.camera.ui.entity.News;
import com.talbevo.camera.ui.listener.OnNewsListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        NewsServer.stop();
    }

    /** The one answer a request gave, and whether it came on the main thread. */
    static class Answer implements OnNewsListener {
        List<News.ResultBean.Data> data;
        int code;
        String msg;
        boolean done, onMain;

        public void onNewsSuccess(List<News.ResultBean.Data> data) {
            this.data = data;
            // A success goes through onNewsFail with code 0 and a null message, so done and onMain
            // are set in one place and a success reads as code 0.
            onNewsFail(0, null);
        }

        public void onNewsFail(int errorCode, String msg) {
            code = errorCode;
            this.msg = msg;
            done = true;
            // Recorded when the answer arrives, because request() asserts that the callback ran on
            // the main looper.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    private static Answer request(String type) throws Exception {
        Answer answer = new Answer();
        RequestManager.getInstance().requestNews(type, answer);
        NewsServer.await(() -> answer.done);
        assertTrue(answer.onMain);
        return answer;
    }

    @Test
    public void channelNewsOrErrorReply() throws Exception {
        Answer ok = request("junshi");
        // Items keep the server's order: the first junshi item's key is junshi1.
        assertEquals("junshi1", ok.data.get(0).uniquekey);
        assertEquals("军事", ok.data.get(1).category);

        Answer error = request("nosuch");
        // An unknown channel comes back as a nonzero code whose message names the channel.
        assertNotEquals(0, error.code);
        assertTrue(error.msg, error.msg.contains("nosuch"));
    }

    @Test
    public void serverDownFailsQuietly() throws Exception {
        NewsServer.stop();
        try {
            // With nothing listening, the request ends with ERROR_NETWORK rather than waiting
            // forever.
            assertEquals(RequestManager.ERROR_NETWORK, request("junshi").code);
            Robolectric.buildActivity(Main2Activity.class).setup();
            // settle gives the home screen's background requests a second; no alert afterwards
            // means the failed update check made no dialog.
            NewsServer.settle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            NewsServer.start();
        }
    }

    /** The home screen as the app starts it (Constants.isUpdate is on) asks the update server. */
    @Test
    public void updateOfferedOnlyWhenNewer() throws Exception {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The offer appears only after the update request answers, so the test waits for it.
        NewsServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The positive button opens the server's download link in a view intent.
        assertEquals("http://127.0.0.1:8808/apk/camera-1.3.apk", download.getDataString());

        // The server's newest version is the app's own (versionCode 3): nothing shows.
        Path same = Paths.get("target/news-same-version.json");
        String data = new String(Files.readAllBytes(Paths.get("stubs/news-server/news.json")), "UTF-8");
        // Replacing versionCode 4 with 3 in a copy of the data makes the server's newest version
        // equal the app's own.
        Files.write(same, data.replace("\"versionCode\":4", "\"versionCode\":3").getBytes("UTF-8"));
        NewsServer.stop();
        // The copied file's path is passed to server.py as an extra argument.
        NewsServer.start(same.toString());
        try {
            Robolectric.buildActivity(Main2Activity.class).setup();
            NewsServer.settle();
            // The latest alert is still the earlier offer, so the second start showed no new one.
            assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            NewsServer.stop();
            NewsServer.start();
        }
    }
}
