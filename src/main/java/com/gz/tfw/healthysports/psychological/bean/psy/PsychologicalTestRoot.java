/*
 * Response wrapper whose data is one PsychologicalTestBean page.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

public class PsychologicalTestRoot {

    private PsychologicalTestBean data;

    public PsychologicalTestBean getData() { return data; }

    public void setData(PsychologicalTestBean data) { this.data = data; }
}
