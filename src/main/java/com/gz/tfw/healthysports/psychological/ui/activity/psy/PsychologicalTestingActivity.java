/*
 * Runs a test in three steps. initData fetches the questions for the paper id, showQuestions
 * builds one PsyTestQuestionFragment per question in a ViewPager, and submitAnswer sends the
 * answers. The same PsyQuestionData objects are handed to the pages and kept in mQuestions, so an
 * answer stored on a page's question is read back from mQuestions when submitting. nextPage and
 * submitAnswer are public, as the entry points for moving forward and finishing. The result comes
 * back as a score and a conclusion shown in a dialog.
 */
package com.gz.tfw.healthysports.psychological.ui.activity.psy;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.app.BaseApplication;
import com.gz.tfw.healthysports.psychological.bean.psy.PsyQuestionData;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.psychological.ui.adapter.MyFragmentPagerAdapter;
import com.gz.tfw.healthysports.psychological.ui.fragment.psy.PsyTestQuestionFragment;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the test paper whose id is the extra "params": one question page each, then submits the
 * answers and shows the result.
 */
public class PsychologicalTestingActivity extends BaseTitleActivity {

    /**
     * Set in initView. nextPage and submitAnswer both move it to a page index.
     */
    private ViewPager questionVp;
    /**
     * Read as a String extra, so the caller has to pass the id as a string; getStringExtra returns
     * null for an int extra.
     */
    private String mPaperId;
    /**
     * Empty until the questions arrive, then replaced, not appended to, by showQuestions.
     */
    private List<PsyQuestionData> mQuestions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_psy_testing;
    }

    @Override
    public void initView() {
        questionVp = findViewById(R.id.vp_question);
    }

    @Override
    public void initData() {
        titleTv.setText("心理测试");
        mPaperId = getIntent().getStringExtra("params");
        Map<String, Object> params = new HashMap<>();
        params.put("paper_id", mPaperId);
        // The paper id is sent as a request parameter with no token, and the reply's data array is
        // mapped to PsyQuestionData.
        XHttp.obtain().get("https://service.example/psychologist/evaluation_question", params, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                showQuestions(result.getJSONArray("data").toJavaList(PsyQuestionData.class));
            }

            @Override
            public void onFailed(String error) {
                showTips(error);
            }
        });
    }

    private void showQuestions(List<PsyQuestionData> questions) {
        mQuestions = questions;
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            // Each page gets its question, its index and the total count; for example, the third
            // of 10 questions gets index 2 and total 10.
            fragments.add(new PsyTestQuestionFragment(questions.get(i), i, questions.size()));
        }
        // every page stays, so going back restores no answer that would call nextPage again
        questionVp.setOffscreenPageLimit(questions.size());
        // The titles array has one slot per page, and every slot is null.
        questionVp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[questions.size()]));
    }

    public void nextPage() {
        // Stays on the last page. Example: with 10 questions, current item 9 gives next 10, which
        // is not below 10, so nothing moves.
        int next = questionVp.getCurrentItem() + 1;
        if (next < mQuestions.size()) {
            questionVp.setCurrentItem(next);
        }
    }

    /**
     * Tips and turns to the first unanswered question, else sends the answers in question order.
     */
    public void submitAnswer() {
        List<String> answers = new ArrayList<>();
        // Stops at the first gap, so answers is sent only when every question has one. Example:
        // with questions 1 and 2 answered but not 3, it tips 第3题还没有作答 and turns to page index 2.
        for (int i = 0; i < mQuestions.size(); i++) {
            if (TextUtils.isEmpty(mQuestions.get(i).getUser_answer())) {
                showTips("第" + (i + 1) + "题还没有作答");
                questionVp.setCurrentItem(i);
                return;
            }
            answers.add(mQuestions.get(i).getUser_answer());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("paper_id", mPaperId);
        // The answers go as one JSON array string in question order, for example ["A","C","B"].
        params.put("answers", JSON.toJSONString(answers));
        // The token goes with the submission, unlike the question fetch, which sends none.
        XHttp.obtain().post("https://service.example/psychologist/evaluation_submit", BaseApplication.TOKEN, params, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                // getIntValue yields 0 when score is missing, so the dialog still opens.
                showTipDialog("测试结果", "得分：" + data.getIntValue("score") + "\n" + data.getString("conclusion"), new TipCallBack() {
                    // Both buttons finish the screen, so the result is shown once and the test
                    // cannot be submitted again from here.
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancle() {
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                showTips(error);
            }
        });
    }
}
