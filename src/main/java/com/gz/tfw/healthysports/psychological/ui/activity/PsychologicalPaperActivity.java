/*
 * Hosts five article-list fragments, one per radio button, in the content container, and switches
 * between them as the radio selection changes. initData fills the id-to-fragment map, adds the
 * marriage fragment as the first one shown, and then installs the radio listener. This order
 * matters because the default and the listener both read the map, and the listener also reads
 * currentFragment. Each fragment is created once and reused on every switch.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.psychological.ui.fragment.PsychologicalPaperFragment;

import java.util.HashMap;

/**
 * 描述：心理文章activity
 */
public class PsychologicalPaperActivity extends BaseTitleActivity {

    private static final String TAG = "PsychologicalPaperActivity";

    @BindView(R.id.rl_bg)
    RelativeLayout titleBg;
    @BindView(R.id.rl_content)
    RelativeLayout contentRl;
    @BindView(R.id.rg_psy_paper)
    RadioGroup mPsyRadioGroup;
    /**
     * Keyed by radio button id, so the checkedId from the listener looks up its fragment directly.
     */
    private HashMap<Integer, Fragment> mFragmentMaps = new HashMap<>();
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        titleTv.setText("心理文章");
        titleBg.setBackgroundColor(getResources().getColor(R.color.white));
        initFragment();
        initDefaultFragment();
        initRadio();
    }

    private void initFragment() {
        // The constructor argument differs for each category and is passed straight to that
        // fragment.
        mFragmentMaps.put(R.id.rb_marriage, new PsychologicalPaperFragment(2));
        mFragmentMaps.put(R.id.rb_health, new PsychologicalPaperFragment(3));
        mFragmentMaps.put(R.id.rb_science, new PsychologicalPaperFragment(4));
        mFragmentMaps.put(R.id.rb_workplace, new PsychologicalPaperFragment(5));
        mFragmentMaps.put(R.id.rb_parentchild, new PsychologicalPaperFragment(6));
    }

    private void initDefaultFragment() {
// 设置初识fragment
        currentFragment = mFragmentMaps.get(R.id.rb_marriage);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rl_content, currentFragment);
        transaction.commit();
    }

    private void initRadio() {
        mPsyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // switchFragment returns the fragment now showing, which becomes the fragment to
                // switch away from on the next change. An id missing from the map yields null
                // here.
                currentFragment = switchFragment(currentFragment, mFragmentMaps.get(checkedId), R.id.rl_content);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psychological_paper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
