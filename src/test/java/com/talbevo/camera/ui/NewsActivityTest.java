/*
 * Checks the news screen against the stub server, which starts once for the class and stops after
 * it. The ten tabs must stay in step with the view pager whichever side changes, and each tab's
 * page must list exactly the items that news.json holds for its channel. TITLES and CHANNELS are
 * parallel arrays: index i pairs a tab's label with the JSON key of the channel its page shows, so
 * both must keep the activity's tab order.
 */
package com.talbevo.camera.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talbevo.camera.R;
import com.talbevo.camera.ui.https.NewsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private static final String[] TITLES = {"时尚", "娱乐", "头条", "军事", "财经", "国际", "国内", "科技", "社会", "体育"};
    private static final String[] CHANNELS = {"shishang", "yule", "top", "junshi", "caijing", "guoji", "guonei", "keji", "shehui", "tiyu"};

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        NewsServer.stop();
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    /** Only tab i is selected, with its indicator shown and the bigger text. */
    private static void assertSelected(TabLayout tabs, int i) {
        assertEquals(i, tabs.getSelectedTabPosition());
        // The selected tab's text size is the reference, and every other tab must be strictly
        // smaller.
        float selected = text(tabs.getTabAt(i).getCustomView(), R.id.text1).getTextSize();
        for (int j = 0; j < 10; j++) {
            View tab = tabs.getTabAt(j).getCustomView();
            assertEquals(j == i ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.indicator).getVisibility());
            assertTrue(j == i || text(tab, R.id.text1).getTextSize() < selected);
        }
    }

    /** Ten tabs in step with the pager both ways; tab i's page lists channel i from the server. */
    @Test
    public void tabsPageToTheirChannels() throws Exception {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(10, tabs.getTabCount());
        assertSelected(tabs, 0);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertSelected(tabs, 3);
        // Moving the pager must move the tab selection too, the reverse of the click above.
        pager.setCurrentItem(6);
        assertSelected(tabs, 6);

        // The path is relative to the working directory, the same base NewsServer uses for its
        // script.
        JsonObject news = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/news-server/news.json")), "UTF-8")).getAsJsonObject().getAsJsonObject("news");
        for (int i = 0; i < 10; i++) {
            assertEquals(TITLES[i], text(tabs.getTabAt(i).getCustomView(), R.id.text1).getText());
            // Asks the adapter for page i's fragment, so every channel is checked and not only the
            // visible page.
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView()
                    .findViewById(R.id.recyclerView);
            // Rows appear only after the background request answers, so the looper is idled until
            // the list has children.
            NewsServer.await(() -> list.getChildCount() > 0);
            JsonArray items = news.getAsJsonArray(CHANNELS[i]);
            // Rows are compared by index after the counts match, so the list must keep the
            // server's order.
            assertEquals(items.size(), list.getChildCount());
            for (int r = 0; r < items.size(); r++) {
                JsonObject item = items.get(r).getAsJsonObject();
                View row = list.getChildAt(r);
                // TITLES[i] is only the failure message here; the row's title must equal the
                // item's title.
                assertEquals(TITLES[i], item.get("title").getAsString(), text(row, R.id.tv_title).getText());
                assertEquals(item.get("author_name").getAsString(), text(row, R.id.tv_source).getText());
                assertEquals(item.get("date").getAsString(), text(row, R.id.tv_date).getText());
            }
        }
    }
}
