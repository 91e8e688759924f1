/*
 * Value object for one test question. PsychologicalTestingActivity receives these as a list and
 * gives each one its own page.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

/**
 * A test question with up to four options; user_answer holds the chosen letter.
 */
public class PsyQuestionData {

    private int id;
    private String title;
    /**
     * The options are four separate fields rather than a list, so an unused option is simply null.
     */
    private String option_a;
    private String option_b;
    private String option_c;
    private String option_d;
    /**
     * Null until the question is answered. PsychologicalTestingActivity.submitAnswer treats a null
     * or empty value as unanswered, and otherwise sends this value in question order.
     */
    private String user_answer;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getOption_a() { return option_a; }

    public void setOption_a(String option_a) { this.option_a = option_a; }

    public String getOption_b() { return option_b; }

    public void setOption_b(String option_b) { this.option_b = option_b; }

    public String getOption_c() { return option_c; }

    public void setOption_c(String option_c) { this.option_c = option_c; }

    public String getOption_d() { return option_d; }

    public void setOption_d(String option_d) { this.option_d = option_d; }

    public String getUser_answer() { return user_answer; }

    public void setUser_answer(String user_answer) { this.user_answer = user_answer; }
}
