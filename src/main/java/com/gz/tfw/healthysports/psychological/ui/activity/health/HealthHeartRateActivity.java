package com.gz.tfw.healthysports.psychological.ui.activity.health;

import com.gz.tfw.healthysports.psychological.R;

/**
 * The "心率" shortcut's screen: its title bar.
 */
public class HealthHeartRateActivity extends BaseTitleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("心率");
    }
}
