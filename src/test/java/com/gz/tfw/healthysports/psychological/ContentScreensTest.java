/*
 * Robolectric tests drive the app's health tab, psychology article screens and science list
 * through their views. They use AppTestBase helpers to start screens, wait for loads from the test
 * backend, and read rows, texts and started intents. The chart test taps the PieChart stub and
 * reads the app's selection log through lastLog. The article tests look up the list of whichever
 * category page is visible, so they keep working as the shown page changes. The empty-answer test
 * moves the xhttp.base property to another backend and back, which assumes the app reads that
 * property when it makes requests.
 */
package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.gz.tfw.healthysports.psychological.bean.psy.PsyPaperItem;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.ui.activity.PsyPaperViewActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalPaperActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalScienceActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.SleepModitationActivity;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class ContentScreensTest extends AppTestBase {

    /**
     * Sends a press and then a release at the same point and time. The PieChart stub returns true
     * for the press and only picks a slice on the release, so one tap needs both events.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the message of the newest log entry of any tag, so it shows the chart listener's
     * line only if nothing else logged after the tap. With no logs at all the index is -1 and get
     * throws.
     */
    private static String lastLog() {
        return ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg;
    }

    /**
     * Expects nine readings in the health list, with row 7 showing 98%. It then checks the
     * listener's log for a hit in the last slice, a hit in the first slice and a tap outside the
     * ring.
     */
    @Test
    public void healthTabReportsTheTappedSliceAndShowsNineReadings() {
        MainActivity activity = start(MainActivity.class, null);
        activity.switchMainFragment(R.id.radio_health);
        waitUntil(() -> activity.findViewById(R.id.rlv_ai_sport) != null);
        RecyclerView readings = activity.findViewById(R.id.rlv_ai_sport);
        assertEquals(9, readings.getAdapter().getItemCount());
        assertEquals("98%", text(row(readings, 7), R.id.tv_ai_data));

        PieChart chart = activity.findViewById(R.id.pc_ai_health);
        // The chart needs a size here because geometry() derives its centre and radius from
        // getWidth and getHeight, which stay 0 without a layout.
        chart.layout(0, 0, 1000, 600);
        // slices run clockwise from 3 o'clock: 20, 10, 5, 10 and 55 % of the ring
        tap(chart, 500, 80);
        assertEquals("Value: 55.0, index: 4.0, DataSet index: 0", lastLog());
        // (700, 400) is 200 right of and 100 below the centre, about 27 degrees past 3 o'clock,
        // which is inside the first slice's 72 degrees.
        tap(chart, 700, 400);
        assertEquals("Value: 20.0, index: 0.0, DataSet index: 0", lastLog());
        // The top-left corner is far outside the ring, whose radius is at most 0.45 of the
        // 600-pixel height, so the stub reports that nothing is selected.
        tap(chart, 10, 10);
        assertEquals("nothing selected", lastLog());
    }

    /** The article list of the category page shown, null before one shows. */
    private static RecyclerView articleList(PsychologicalPaperActivity activity) {
        // Returns the list of the first visible fragment, whose view exists because isVisible
        // requires one. Before any page shows, the loop ends with null, which lets waitUntil poll
        // this helper.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView().findViewById(R.id.rlv_psy_paper);
            }
        }
        return null;
    }

    private static XRecyclerViewAdapter<PsyPaperItem> articles(PsychologicalPaperActivity activity) {
        RecyclerView list = articleList(activity);
        // Passing null through keeps articles(...) != null usable as a wait condition before the
        // first page appears. The cast assumes the list's adapter is an XRecyclerViewAdapter of
        // PsyPaperItem.
        return list == null ? null : (XRecyclerViewAdapter<PsyPaperItem>) list.getAdapter();
    }

    /**
     * The first category's first page holds ten articles starting at id 201; once row 10 is
     * reached, the wait expects the next page to bring the list to 12.
     */
    @Test
    public void articleCategoriesArePagedAndOpenTheirArticle() {
        PsychologicalPaperActivity activity = start(PsychologicalPaperActivity.class, null);
        waitUntil(() -> articles(activity) != null);
        assertEquals(10, articles(activity).getDataLists().size());
        assertEquals(201, articles(activity).getItem(0).getId());
        row(activity.findViewById(R.id.rlv_psy_paper), 10);
        waitUntil(() -> articles(activity).getDataLists().size() == 12);

        // Picking another category swaps the visible page, so the wait re-reads articleList until
        // that page starts at id 601. The list is looked up only after the switch, so it is the
        // new page's list rather than the one first found by ID.
        activity.findViewById(R.id.rb_parentchild).performClick();
        waitUntil(() -> articles(activity) != null && articles(activity).getItem(0).getId() == 601);
        RecyclerView list = articleList(activity);
        row(list, 0).performClick();
        String page = next(activity, PsyPaperViewActivity.class).getStringExtra("params");
        row(list, 1).performClick();
        String image = next(activity, PsyPaperViewActivity.class).getStringExtra("params");
        // The first row leads to an HTML page and the second to a JPEG. The viewer is then started
        // with each address to cover both of its modes.
        assertTrue(page.endsWith("/www/article.html") && image.endsWith("/www/article.jpg"));

        // A page address keeps the WebView visible and loads exactly that URL into it.
        PsyPaperViewActivity view = start(PsyPaperViewActivity.class, new Intent().putExtra("params", page));
        assertEquals(View.VISIBLE, view.findViewById(R.id.bwv_essay).getVisibility());
        assertEquals(page, shadowOf((android.webkit.WebView) view.findViewById(R.id.bwv_essay)).getLastLoadedUrl());

        // An image address hides the WebView and fills iv_big once the image has loaded, hence the
        // wait on its drawable.
        PsyPaperViewActivity imageView = start(PsyPaperViewActivity.class, new Intent().putExtra("params", image));
        assertEquals(View.GONE, imageView.findViewById(R.id.bwv_essay).getVisibility());
        waitUntil(() -> ((ImageView) imageView.findViewById(R.id.iv_big)).getDrawable() != null);

        // Without an intent there is no params extra, and the viewer shows its error toast instead
        // of loading anything.
        start(PsyPaperViewActivity.class, null);
        assertEquals("传入参数有误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articlesShowEmptyOnAnEmptyAnswerAndComeBackWhenRecreated() throws IOException {
        System.setProperty("xhttp.base", emptyBackend());
        PsychologicalPaperActivity empty = start(PsychologicalPaperActivity.class, null);
        // The wait reads from the list's parent because the sibling at index 1 is the view
        // expected to turn visible when the answer has no articles.
        waitUntil(() -> ((ViewGroup) articleList(empty).getParent()).getChildAt(1).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The normal backend is restored before recreating, so each list given by
        // listsAfterRecreate starts again at article 201.
        System.setProperty("xhttp.base", server.base());
        for (RecyclerView list : listsAfterRecreate(PsychologicalPaperActivity.class, R.id.rlv_psy_paper)) {
            assertEquals(201, ((PsyPaperItem) ((XRecyclerViewAdapter<?>) list.getAdapter()).getItem(0)).getId());
        }
    }

    /**
     * Expects five science rows; clicking row 3 starts the player with that row's PlayerList in
     * the params extra.
     */
    @Test
    public void scienceRowsOpenThePlayer() {
        PsychologicalScienceActivity activity = start(PsychologicalScienceActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rlv_science);
        assertEquals(5, list.getAdapter().getItemCount());
        row(list, 3).performClick();
        PlayerList item = (PlayerList) next(activity, SleepModitationActivity.class).getSerializableExtra("params");
        assertNotNull(item);
        assertEquals("如何面对压力", item.getName());
    }
}
