/*
 * Robolectric tests cover the psychology test list and answering one paper. The answering tests
 * sign in first, so a click opens PsychologicalTestingActivity instead of the login screen, and
 * they reach each question page through the tag the pager's fragment adapter gives it. The list,
 * papers, testing and pager fields are filled by openList and openPaper and read by the helpers.
 */
package com.gz.tfw.healthysports.psychological;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gz.tfw.healthysports.psychological.ui.activity.WechatLoginActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.psy.PsychologicalTestActivity;
import com.gz.tfw.healthysports.psychological.ui.activity.psy.PsychologicalTestingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PsyTestsTest extends AppTestBase {

    private PsychologicalTestActivity list;
    private RecyclerView papers;

    private void openList() {
        list = start(PsychologicalTestActivity.class, null);
        papers = list.findViewById(R.id.rlv_psy);
        waitUntil(() -> papers.getAdapter() != null);
    }

    /**
     * Expects eleven rows at first and 13 after row 10 is reached. Without sign-in, clicking a
     * paper shows the login tip toast and opens WechatLoginActivity.
     */
    @Test
    public void listPagesAndWithoutTokenAsksForLogin() {
        openList();
        assertEquals("心理测试", text(list, R.id.tv_bar_title));
        assertEquals(11, papers.getAdapter().getItemCount());
        row(papers, 10);
        waitUntil(() -> papers.getAdapter().getItemCount() == 13);
        row(papers, 0).performClick();
        assertEquals("还未登录，无法记录测试数据，请先登录吧！", ShadowToast.getTextOfLatestToast());
        next(list, WechatLoginActivity.class);
    }

    @Test
    public void listComesBackWhenTheScreenIsRecreated() {
        for (RecyclerView list : listsAfterRecreate(PsychologicalTestActivity.class, R.id.rlv_psy)) {
            assertEquals(11, list.getAdapter().getItemCount());
        }
    }

    private PsychologicalTestingActivity testing;
    private ViewPager pager;

    private View page(int i) {
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its pages,
        // so only pages the pager has already created are found; others give null, and getView
        // then fails.
        return testing.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_question + ":" + i).getView();
    }

    private void choose(int page, int option) {
        // Moving to the page first makes the pager create it, so page(page) can find it.
        pager.setCurrentItem(page);
        page(page).findViewById(option).performClick();
    }

    private void openPaper() {
        signIn();
        openList();
        row(papers, 0).performClick();
        testing = start(PsychologicalTestingActivity.class, next(list, PsychologicalTestingActivity.class));
        pager = testing.findViewById(R.id.vp_question);
        waitUntil(() -> pager.getAdapter() != null);
        // The paper used in these tests has three questions, one pager page each.
        assertEquals(3, pager.getAdapter().getCount());
    }

    /**
     * Each answer moves the pager on to the next question, and submit is hidden on the last page
     * before it is answered. After submitting, the alert shows score 6, and its positive button
     * finishes the screen.
     */
    @Test
    public void answeringWalksThroughAndSubmitShowsTheScore() {
        openPaper();
        page(0).findViewById(R.id.rb_option_b).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(1).findViewById(R.id.rb_option_c).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, page(2).findViewById(R.id.btn_submit_test).getVisibility());
        page(2).findViewById(R.id.rb_option_d).performClick();
        page(2).findViewById(R.id.btn_submit_test).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(result.getWindow().getDecorView(), android.R.id.message).startsWith("得分：6\n"));
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(testing::isFinishing);
    }

    @Test
    public void submitWithAnUnansweredQuestionTips() {
        openPaper();
        // Questions 1 and 3 are answered and question 2 is skipped. The toast names question 2,
        // and the pager jumps to it, which is index 1 because pages count from 0.
        choose(0, R.id.rb_option_a);
        choose(2, R.id.rb_option_a);
        page(2).findViewById(R.id.btn_submit_test).performClick();
        assertEquals("第2题还没有作答", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getCurrentItem());
    }
}
