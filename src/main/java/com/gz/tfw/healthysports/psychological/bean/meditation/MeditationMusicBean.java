/*
 * Response wrapper whose data is the list of top-level MeditationMusicData categories.
 */
package com.gz.tfw.healthysports.psychological.bean.meditation;

import java.util.List;

public class MeditationMusicBean {

    private List<MeditationMusicData> data;

    public List<MeditationMusicData> getData() { return data; }

    public void setData(List<MeditationMusicData> data) { this.data = data; }
}
