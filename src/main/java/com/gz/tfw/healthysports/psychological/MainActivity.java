/*
 * Hosts the three tab fragments in one container and swaps them whenever the bottom radio group's
 * checked button changes. Each fragment is created once and reused, so a tab keeps its state while
 * hidden. The selected fragment is tracked in currentFragment.
 */
package com.gz.tfw.healthysports.psychological;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.ui.activity.BaseActivity;
import com.gz.tfw.healthysports.psychological.ui.fragment.HealthShopFragment;
import com.gz.tfw.healthysports.psychological.ui.fragment.HomePageFragment;
import com.gz.tfw.healthysports.psychological.ui.fragment.MeditationFragment;

import java.util.HashMap;

/**
 * The three main tabs: home, FM and health, switched by the bottom radio group.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_main)
    RadioGroup mainRg;

    /**
     * Maps each radio button id to its tab fragment. It is filled once in initView, which
     * BaseActivity runs before initData, so the listener always finds an entry for the three tab
     * ids.
     */
    private final HashMap<Integer, Fragment> mFragmentMaps = new HashMap<>();
    /**
     * The fragment now shown, or null before the first check. It is passed back to switchFragment
     * as the fragment to hide.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mFragmentMaps.put(R.id.radio_home, new HomePageFragment());
        mFragmentMaps.put(R.id.radio_meditation, new MeditationFragment());
        mFragmentMaps.put(R.id.radio_health, new HealthShopFragment());
    }

    @Override
    public void initData() {
        // The listener is set before the check below. Otherwise the home button would be checked
        // without its fragment ever being added.
        mainRg.setOnCheckedChangeListener((group, checkedId) ->
                currentFragment = switchFragment(currentFragment, mFragmentMaps.get(checkedId), R.id.fl_main));
        // This fires the listener, which adds HomePageFragment to fl_main and makes it current.
        mainRg.check(R.id.radio_home);
    }

    /**
     * Checks the tab's radio button, which shows its fragment.
     */
    public void switchMainFragment(int radioId) {
        mainRg.check(radioId);
    }
}
