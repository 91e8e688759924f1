/*
 * Pairs one page of PsyPaperItem articles with last_page, the number of the final page.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

import java.util.List;

/**
 * One page of articles.
 */
public class PsyPaperData {

    /**
     * Stays 0 when not set, which a pager would read as no further pages.
     */
    private int last_page;
    private List<PsyPaperItem> data;

    public int getLast_page() { return last_page; }

    public void setLast_page(int last_page) { this.last_page = last_page; }

    public List<PsyPaperItem> getData() { return data; }

    public void setData(List<PsyPaperItem> data) { this.data = data; }
}
