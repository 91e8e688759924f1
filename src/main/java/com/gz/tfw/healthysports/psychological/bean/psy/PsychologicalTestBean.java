/*
 * Holds one page of PsychologicalTestItem papers together with the number of the final page.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

import java.util.List;

/**
 * One page of test papers.
 */
public class PsychologicalTestBean {

    /**
     * Number of the last page, for deciding when to stop paging. It stays 0 when not set.
     */
    private int last_page;
    private List<PsychologicalTestItem> data;

    public int getLast_page() { return last_page; }

    public void setLast_page(int last_page) { this.last_page = last_page; }

    public List<PsychologicalTestItem> getData() { return data; }

    public void setData(List<PsychologicalTestItem> data) { this.data = data; }
}
