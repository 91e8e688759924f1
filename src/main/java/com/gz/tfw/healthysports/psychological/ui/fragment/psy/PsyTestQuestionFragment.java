/*
 * Shows one question of a psychological test: its position out of the total, its title, and up to
 * four options, hiding any option whose text is empty. Picking an option writes its letter into
 * the question object and asks the hosting PsychologicalTestingActivity for the next page. On the
 * last question it also reveals the submit button, whose click calls the activity's submitAnswer.
 * The activity is captured in onAttach, and initData and initView rely on the bound views already
 * being set.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment.psy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.psy.PsyQuestionData;
import com.gz.tfw.healthysports.psychological.ui.activity.psy.PsychologicalTestingActivity;

/**
 * 心理测试题
 */
public class PsyTestQuestionFragment extends DoQuestionFragment {


    @BindView(R.id.tv_index)
    TextView indexTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rb_option_a)
    RadioButton optionARb;
    @BindView(R.id.rb_option_b)
    RadioButton optionBRb;
    @BindView(R.id.rb_option_c)
    RadioButton optionCRb;
    @BindView(R.id.rb_option_d)
    RadioButton optionDRb;
    @BindView(R.id.rg_question)
    RadioGroup questionRg;
    @BindView(R.id.btn_submit_test)
    Button submitTestBtn;

    /**
     * Set in onAttach; the null checks in the listeners skip the activity calls when it has not
     * been set.
     */
    private PsychologicalTestingActivity mPsychologicalTestingActivity;

    /**
     * Zero-based position of this question; shown to the user as mPos + 1.
     */
    private int mPos;
    /**
     * Total number of questions, used for the "n/total" label and to detect the last question.
     */
    private int mCount;
    // 当前题目
    private PsyQuestionData questionData;


    /**
     * For example, pos 2 and count 10 display "3/10" and the title prefix "题目3:".
     */
    public PsyTestQuestionFragment(PsyQuestionData questionData, int pos, int count) {
        this.questionData = questionData;
        mPos = pos;
        mCount = count;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        mPsychologicalTestingActivity = (PsychologicalTestingActivity) context;

    }

    @Override
    public int submitAnswer() {
        // Returns 0 without reading the selection; the submit button goes through the activity's
        // submitAnswer instead.
        return 0;
    }

    @Override
    public void initData() {
        // String concatenation after the parenthesised sum: pos 0 and count 5 give "1/5", not
        // "01/5".
        indexTv.setText((mPos + 1) + "/" + mCount);
        titleTv.setText("题目" + (mPos + 1) + ":" + questionData.getTitle());
        // A question with only options A and B hides the C and D buttons, so only two choices
        // remain clickable.
        if (TextUtils.isEmpty(questionData.getOption_a())) {
            optionARb.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionData.getOption_b())) {
            optionBRb.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionData.getOption_c())) {
            optionCRb.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(questionData.getOption_d())) {
            optionDRb.setVisibility(View.GONE);
        }

        // Text is set even on hidden buttons; an empty option only changes what is shown, not the
        // selection logic.
        optionARb.setText(questionData.getOption_a());
        optionBRb.setText(questionData.getOption_b());
        optionCRb.setText(questionData.getOption_c());
        optionDRb.setText(questionData.getOption_d());

        questionRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // An id matching none of the four cases, such as -1 when the group is cleared,
                // leaves the stored answer unchanged but still falls through to the page change
                // below.
                switch (id) {
                    case R.id.rb_option_a:
                        if (questionData != null) {
                            questionData.setUser_answer("A");
                        }
                        break;

                    case R.id.rb_option_b:
                        if (questionData != null) {
                            questionData.setUser_answer("B");
                        }
                        break;

                    case R.id.rb_option_c:
                        if (questionData != null) {
                            questionData.setUser_answer("C");
                        }
                        break;

                    case R.id.rb_option_d:
                        if (questionData != null) {
                            questionData.setUser_answer("D");
                        }
                        break;

                }
                // Runs after every change of selection, including on the last question.
                if (mPsychologicalTestingActivity != null) {
                    mPsychologicalTestingActivity.nextPage();
                }

                // The last question has index mCount - 1: with 10 questions the button appears
                // once question 10 (mPos 9) is answered.
                if (mPos == mCount - 1) {
                    submitTestBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Submission is delegated to the activity rather than to this fragment's own submitAnswer.
        submitTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPsychologicalTestingActivity != null) {
                    mPsychologicalTestingActivity.submitAnswer();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the generated binding looks up, or binding fails.
        return R.layout.fragment_do_test_psy;
    }
}
