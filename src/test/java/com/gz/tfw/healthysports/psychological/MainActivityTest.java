/*
 * Checks that MainActivity switches among its home, meditation and health tabs, through
 * switchMainFragment and by clicking the health radio button, with the previous tab's fragment no
 * longer visible.
 */
package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.gz.tfw.healthysports.psychological.ui.fragment.HealthShopFragment;
import com.gz.tfw.healthysports.psychological.ui.fragment.HomePageFragment;
import com.gz.tfw.healthysports.psychological.ui.fragment.MeditationFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * True if any fragment in the activity's manager is of the given class and visible, so a tab
     * that is hidden or not yet added counts as not showing.
     */
    static boolean showing(MainActivity activity, Class<? extends Fragment> tab) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> tab.isInstance(f) && f.isVisible());
    }

    @Test
    public void switchesItsThreeTabs() {
        MainActivity activity = start(MainActivity.class, null);
        assertTrue(showing(activity, HomePageFragment.class));

        activity.switchMainFragment(R.id.radio_meditation);
        waitUntil(() -> showing(activity, MeditationFragment.class));
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_meditation)).isChecked());
        assertFalse(showing(activity, HomePageFragment.class));

        activity.findViewById(R.id.radio_health).performClick();
        waitUntil(() -> showing(activity, HealthShopFragment.class));
        assertFalse(showing(activity, MeditationFragment.class));
    }
}
