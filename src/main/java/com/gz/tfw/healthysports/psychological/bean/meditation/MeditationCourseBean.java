/*
 * Holds one page of PlayerList rows together with the number of the final page.
 */
package com.gz.tfw.healthysports.psychological.bean.meditation;

import com.gz.tfw.healthysports.psychological.player.PlayerList;

import java.util.List;

/**
 * One page of audio rows.
 */
public class MeditationCourseBean {

    /**
     * Paging bound: a caller can stop asking for pages once it reaches this number. It stays 0
     * when not set.
     */
    private int last_page;
    private List<PlayerList> data;

    public int getLast_page() { return last_page; }

    public void setLast_page(int last_page) { this.last_page = last_page; }

    public List<PlayerList> getData() { return data; }

    public void setData(List<PlayerList> data) { this.data = data; }
}
