/*
 * Abstract fragment base that adds one submitAnswer method, returning an int, to BaseFragment.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment.psy;

import com.gz.tfw.healthysports.psychological.ui.fragment.BaseFragment;

public abstract class DoQuestionFragment extends BaseFragment {


    /**
     * 提交试卷
     */
    public abstract int submitAnswer();
}
