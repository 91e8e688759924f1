package com.gz.tfw.healthysports.psychological.ui.activity.health;

import android.widget.TextView;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.BaseActivity;

/**
 * An activity whose layout includes the title bar (layout_title).
 */
public abstract class BaseTitleActivity extends BaseActivity {

    @BindView(R.id.tv_bar_title)
    protected TextView titleTv;
}
