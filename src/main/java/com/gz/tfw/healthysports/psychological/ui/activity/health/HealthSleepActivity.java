package com.gz.tfw.healthysports.psychological.ui.activity.health;

import com.gz.tfw.healthysports.psychological.R;

/**
 * The "睡眠" shortcut's screen: its title bar.
 */
public class HealthSleepActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("睡眠");
    }
}
