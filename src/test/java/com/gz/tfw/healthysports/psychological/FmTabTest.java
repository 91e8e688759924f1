package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.player.PlayerList;
import com.gz.tfw.healthysports.psychological.ui.activity.SleepModitationActivity;
import com.gz.tfw.healthysports.psychological.ui.fragment.PsyFmMusicFragment;
import com.google.android.material.tabs.TabLayout;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import org.junit.Test;

import java.time.Duration;

public class FmTabTest extends AppTestBase {

    private MainActivity activity;

    private RecyclerView list(int id) {
        PsyFmMusicFragment page = (PsyFmMusicFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PsyFmMusicFragment && f.getUserVisibleHint()).findFirst().get();
        return page.getView().findViewById(id);
    }

    private XRecyclerViewAdapter<?> rows() {
        return (XRecyclerViewAdapter<?>) list(R.id.rlv_meditation_music).getAdapter();
    }

    private int firstId() {
        return ((PlayerList) rows().getItem(0)).getId();
    }

    private void openFm() {
        activity = start(MainActivity.class, null);
        activity.switchMainFragment(R.id.radio_meditation);
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PsyFmMusicFragment && f.getView() != null && rows() != null));
    }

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
        row(list(R.id.rlv_meditation_music), 15);
        waitUntil(() -> rows().getDataLists().size() == 18);

        row(titles, 1).performClick();
        waitUntil(() -> rows().getDataLists().size() == 15 && firstId() == 1201);
        assertTrue(row(titles, 1).isSelected());
        assertFalse(row(titles, 0).isSelected());
    }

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
        assertFalse(BaseApplication.mSleepMusicService.isPlaying());
        assertEquals("播放", text(row(music, 1), R.id.btn_play));

        row(music, 2).performClick();
        PlayerList item = (PlayerList) next(activity, SleepModitationActivity.class).getSerializableExtra("params");
        assertEquals(1103, item.getId());
    }

    @Test
    public void unreachableBackendShowsErrorWhoseRetryLoads() {
        System.setProperty("xhttp.base", "http://127.0.0.1:9");
        activity = start(MainActivity.class, null);
        activity.switchMainFragment(R.id.radio_meditation);
        waitUntil(() -> activity.findViewById(R.id.viewPager) != null);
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
