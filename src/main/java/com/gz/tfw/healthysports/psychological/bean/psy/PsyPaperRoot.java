/*
 * Response wrapper whose data is one PsyPaperData page of articles.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

public class PsyPaperRoot {

    private PsyPaperData data;

    public PsyPaperData getData() { return data; }

    public void setData(PsyPaperData data) { this.data = data; }
}
