/*
 * Response wrapper whose data is a single MeditationCourseBean page rather than a list.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

import com.gz.tfw.healthysports.psychological.bean.meditation.MeditationCourseBean;

public class PsyFmBean {

    private MeditationCourseBean data;

    public MeditationCourseBean getData() { return data; }

    public void setData(MeditationCourseBean data) { this.data = data; }
}
