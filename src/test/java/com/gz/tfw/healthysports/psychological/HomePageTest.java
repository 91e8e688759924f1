/*
 * Robolectric tests cover MainActivity's home page: the banner, the shortcut grid and the two more
 * links, the music and video lists and their players, and the page's behaviour against an empty
 * backend. Each shortcut is checked by the screen its click starts and by that screen's title
 * matching the cell's name. Playback is followed through BaseApplication.mSleepMusicService. Which
 * track plays is read back by playingId from the broadcasts carrying
 * SleepMusicService.ACTION_NAME.
 */
package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.player.SleepMusicService;
import com.gz.tfw.healthysports.psychological.ui.activity.EveryDayPsyActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.MeditationMusicActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.MeditationRelaxActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalPaperActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.PsychologicalScienceActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.SleepModitationActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.health.HealthBloodPressureActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.health.HealthHeartRateActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.health.HealthSleepActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.psy.PsychologicalTestActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

public class HomePageTest extends AppTestBase {

    /**
     * Expects three banner items and eight shortcut cells, each opened screen titled like its
     * cell.
     */
    @Test
    public void showsBannerAndOpensEachShortcut() {
        MainActivity activity = start(MainActivity.class, null);
        Banner banner = activity.findViewById(R.id.banner);
        waitUntil(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getRealCount());
        RecyclerView grid = activity.findViewById(R.id.rlv_meditation_course);
        // Index 3 maps to null because that cell starts no screen to check. The FM radio being
        // checked after the loop is the only result the test expects from it.
        Class<?>[] screens = {PsychologicalPaperActivity.class, PsychologicalTestActivity.class,
                PsychologicalScienceActivity.class, null, EveryDayPsyActivity.class,
                HealthHeartRateActivity.class, HealthBloodPressureActivity.class, HealthSleepActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(grid, i).performClick();
            if (screens[i] != null) {
                // next(...) supplies the intent the click sent; starting the screen with it lets
                // the test read that screen's title bar.
                Activity screen = start(screens[i].asSubclass(Activity.class), next(activity, screens[i]));
                assertEquals(text(row(grid, i), R.id.tv_tool_name), text(screen, R.id.tv_bar_title));
            }
        }
        RadioButton fm = activity.findViewById(R.id.radio_meditation);
        assertTrue(fm.isChecked());

        // Back on the home tab, the first more link opens MeditationRelaxActivity. The second
        // switches to the FM tab, so the wait is on the radio button rather than on a new screen.
        activity.switchMainFragment(R.id.radio_home);
        activity.findViewById(R.id.tv_more1).performClick();
        next(activity, MeditationRelaxActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_more2).performClick();
        waitUntil(fm::isChecked);
    }

    /**
     * Music row 1 opens the music player, which plays, shows its title and track name, and pauses
     * and resumes on its play button. Video row 2 opens the video player on track 9203, and after
     * the two-minute track ends the next id, 9204, is broadcast.
     */
    @Test
    public void musicAndVideoItemsPlayInTheirPlayer() {
        MainActivity activity = start(MainActivity.class, null);
        SleepMusicService service = BaseApplication.mSleepMusicService;
        RecyclerView music = activity.findViewById(R.id.rlv_meditation_music);
        assertEquals(4, music.getAdapter().getItemCount());
        row(music, 1).performClick();
        MeditationMusicActivity player = start(MeditationMusicActivity.class, next(activity, MeditationMusicActivity.class));
        waitUntil(service::isPlaying);
        assertEquals("心理健康冥想——专注呼吸", text(player, R.id.tv_bar_title));
        assertEquals("专注呼吸", text(player, R.id.tv_player_name));
        player.findViewById(R.id.btn_player_play).performClick();
        assertFalse(service.isPlaying());
        player.findViewById(R.id.btn_player_play).performClick();
        waitUntil(service::isPlaying);

        RecyclerView video = activity.findViewById(R.id.rlv_meditation_video);
        row(video, 2).performClick();
        SleepModitationActivity videoPlayer = start(SleepModitationActivity.class, next(activity, SleepModitationActivity.class));
        assertEquals("雨夜放松", text(videoPlayer, R.id.tv_player_name));
        waitUntil(service::isPlaying);
        assertEquals(9203, playingId(activity));
        // at the end of the two-minute track the next one of the list plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(9204, playingId(activity));
    }

    /**
     * Even when the backend answers empty and the service logs onSuccess=null, the home music list
     * keeps its four rows.
     */
    @Test
    public void emptyAnswersLeaveTheHomePageUp() throws IOException {
        System.setProperty("xhttp.base", emptyBackend());
        MainActivity activity = start(MainActivity.class, null);
        // The service's log line signals that the empty answer has been handled before the list is
        // counted.
        waitUntil(() -> ShadowLog.getLogsForTag("SleepMusicService").stream().anyMatch(log -> log.msg.equals("onSuccess=null")));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rlv_meditation_music)).getAdapter().getItemCount());
    }

    /**
     * Returns the id of the latest broadcast carrying the service's action, after all other
     * broadcasts are dropped. It gives 0 when that intent has no id extra, and get(-1) throws if
     * none was sent.
     */
    private static int playingId(MainActivity activity) {
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        sent.removeIf(intent -> !SleepMusicService.ACTION_NAME.equals(intent.getAction()));
        return sent.get(sent.size() - 1).getIntExtra("id", 0);
    }
}
