/*
 * Response wrapper whose data is a flat list of PlayerList items, with no paging field, unlike
 * MeditationCourseBean.
 */
package com.gz.tfw.healthysports.psychological.bean.meditation;

import com.gz.tfw.healthysports.psychological.player.PlayerList;

import java.util.List;

public class MeditationHomeMusicBean {

    private List<PlayerList> data;

    public List<PlayerList> getData() { return data; }

    public void setData(List<PlayerList> data) { this.data = data; }
}
