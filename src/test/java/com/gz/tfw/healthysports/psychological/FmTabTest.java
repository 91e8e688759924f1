/*
 * Robolectric tests cover MainActivity's FM tab: its category tabs, each category's paged audio
 * list, each row's play button, screen recreation, and the error view shown for an unreachable
 * backend. The helpers find the FM pages through the MeditationFragment's child fragment manager
 * and take the visible PsyFmMusicFragment, so every lookup follows whichever page is shown. The
 * activity field must be set, by openFm or by the test itself, before any helper runs. Playback is
 * checked through BaseApplication.mSleepMusicService, and time passes by idling the main looper.
 */
package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.ui.activity.SleepModitationActivity;
import com.gz.tfw.healthysports.psychological.ui.fragment.MeditationFragment;
import com.gz.tfw.healthysports.psychological.ui.fragment.PsyFmMusicFragment;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.stream.Stream;

public class FmTabTest extends AppTestBase {

    private MainActivity activity;

    /** The FM pages, which the FM tab's own fragment manager holds. */
    private Stream<Fragment> pages() {
        // The isAdded filter keeps getChildFragmentManager from being called on a fragment that is
        // not attached, where it throws.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeditationFragment && f.isAdded())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream());
    }

    private RecyclerView list(int id) {
        // Takes the first PsyFmMusicFragment whose user-visible hint is set as the shown page.
        // get() throws when there is none, so callers wait on pageShown first.
        Fragment page = pages().filter(f -> f instanceof PsyFmMusicFragment && f.getUserVisibleHint()).findFirst().get();
        return page.getView().findViewById(id);
    }

    private XRecyclerViewAdapter<?> rows() {
        return (XRecyclerViewAdapter<?>) list(R.id.rlv_meditation_music).getAdapter();
    }

    /**
     * Returns the id of the first row, which tells which category's page is loaded: 1101 for the
     * first category in these tests and 1201 for the second.
     */
    private int firstId() {
        return ((PlayerList) rows().getItem(0)).getId();
    }

    private boolean pageShown() {
        // True once some child page has a view and the visible hint and the music list has an
        // adapter. The && stops rows(), which needs a visible PsyFmMusicFragment, from running any
        // earlier.
        return pages().anyMatch(f -> f.getView() != null && f.getUserVisibleHint()) && rows() != null;
    }

    /**
     * Starts MainActivity, switches to the FM tab and blocks until its first page and music list
     * are up. The recreate and unreachable-backend tests set activity themselves instead.
     */
    private void openFm() {
        activity = start(MainActivity.class, null);
        activity.switchMainFragment(R.id.radio_meditation);
        waitUntil(this::pageShown);
    }

    /**
     * Expects two tabs, the first titled 冥想, and three child categories with the first selected.
     * Pages hold 15 rows, and reaching the end loads more. A failed category load leaves an empty
     * list, and switching to the second category moves the selection and loads its rows.
     */
    @Test
    public void showsCategoriesAndPagesTheirAudio() {
        openFm();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("冥想", tabs.getTabAt(0).getText());
        assertEquals(2, tabs.getTabCount());
        RecyclerView titles = list(R.id.rlv_meditation_title);
        assertEquals(3, titles.getAdapter().getItemCount());
        assertTrue(row(titles, 0).isSelected());
        // page 1 of the first child category, then the end of the list loads page 2
        assertEquals(15, rows().getDataLists().size());
        assertEquals(1101, firstId());
        // Once row 15, the first past the 15 loaded, is reached, the wait expects page 2 to add 3
        // rows: 15 + 3 = 18.
        row(list(R.id.rlv_meditation_music), 15);
        waitUntil(() -> rows().getDataLists().size() == 18);
        // a row of page 2 plays on while a category fails to load, then one of 15 rows so far is played
        row(list(R.id.rlv_meditation_music), 16).findViewById(R.id.btn_play).performClick();
        waitUntil(() -> BaseApplication.mSleepMusicService.isPlaying());
        // Port 9 on the local host is expected to refuse connections, so the category clicked next
        // fails to load.
        System.setProperty("xhttp.base", "http://127.0.0.1:9");
        row(titles, 2).performClick();
        // One second of main-looper time lets the failed request finish; the list is then empty
        // rather than still showing the earlier category's rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, rows().getDataLists().size());
        // The test server is restored before the next click so the second category loads from it.
        System.setProperty("xhttp.base", server.base());

        row(titles, 1).performClick();
        waitUntil(() -> rows().getDataLists().size() == 15 && firstId() == 1201);
        assertTrue(row(titles, 1).isSelected());
        assertFalse(row(titles, 0).isSelected());
        row(list(R.id.rlv_meditation_music), 0).findViewById(R.id.btn_play).performClick();
        waitUntil(() -> BaseApplication.mSleepMusicService.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One idled second into a two-minute track, the row's time label reads elapsed over total.
        assertEquals("00:01/02:00", text(row(list(R.id.rlv_meditation_music), 0), R.id.tv_music_time));
    }

    @Test
    public void pagesComeBackWhenTheScreenIsRecreated() {
        // The activity is built through a controller so that recreate() can be called on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        controller.get().switchMainFragment(R.id.radio_meditation);
        // once while the home page and the categories load, then with the pages shown
        activity = controller.recreate().get();
        waitUntil(this::pageShown);
        activity = controller.recreate().get();
        waitUntil(this::pageShown);
        // After both recreations the FM tab still shows its three categories and the first
        // category's page starting at 1101, as on a fresh start.
        assertEquals(3, list(R.id.rlv_meditation_title).getAdapter().getItemCount());
        assertEquals(1101, firstId());
    }

    /**
     * The play button starts the service, and after one second the button label and time update. A
     * second click pauses and restores the label. Clicking the row itself opens the player with
     * that row's item: id 1103 for row 2 of a page starting at 1101.
     */
    @Test
    public void playButtonPlaysAndPausesTheRow() {
        openFm();
        RecyclerView music = list(R.id.rlv_meditation_music);
        row(music, 1).findViewById(R.id.btn_play).performClick();
        waitUntil(() -> BaseApplication.mSleepMusicService.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("暂停", text(row(music, 1), R.id.btn_play));
        assertEquals("00:01/02:00", text(row(music, 1), R.id.tv_music_time));

        row(music, 1).findViewById(R.id.btn_play).performClick();
        // Pausing is checked straight after the click with no wait, unlike starting, which is
        // awaited.
        assertFalse(BaseApplication.mSleepMusicService.isPlaying());
        assertEquals("播放", text(row(music, 1), R.id.btn_play));

        row(music, 2).performClick();
        PlayerList item = (PlayerList) next(activity, SleepModitationActivity.class).getSerializableExtra("params");
        assertEquals(1103, item.getId());
    }

    /**
     * With the backend unreachable, the FM frame hides its content and shows its error view. Once
     * the backend is restored, clicking the error view reloads, brings the content back and hides
     * the error.
     */
    @Test
    public void unreachableBackendShowsErrorWhoseRetryLoads() {
        System.setProperty("xhttp.base", "http://127.0.0.1:9");
        activity = start(MainActivity.class, null);
        activity.switchMainFragment(R.id.radio_meditation);
        waitUntil(() -> activity.findViewById(R.id.viewPager) != null);
        // The test relies on the pager's parent holding the content at index 0 and the error view
        // at index 2.
        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.viewPager).getParent();
        View error = frame.getChildAt(2);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());

        System.setProperty("xhttp.base", server.base());
        error.performClick();
        waitUntil(() -> frame.getChildAt(0).getVisibility() == View.VISIBLE && rows() != null);
        assertEquals(View.GONE, error.getVisibility());
    }
}
