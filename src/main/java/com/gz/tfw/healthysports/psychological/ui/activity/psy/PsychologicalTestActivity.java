/*
 * Shows the category-1 test paper list inside the base title layout's fl_content container, adding
 * the fragment in initData.
 */
package com.gz.tfw.healthysports.psychological.ui.activity.psy;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.psychological.ui.fragment.psy.PsychologicalTestFragment;

/**
 * 心理测试: the test paper list of category 1.
 */
public class PsychologicalTestActivity extends BaseTitleActivity {

    @Override
    public void initData() {
        titleTv.setText("心理测试");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, new PsychologicalTestFragment(1))
                .commit();
    }
}
