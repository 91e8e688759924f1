// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    public final PieDataSet set;
    public float textSize = 13;
    public int textColor = 0xFF000000;
    PercentFormatter formatter;

    public PieData(PieDataSet set) { this.set = set; }
    public void setValueFormatter(PercentFormatter f) { formatter = f; }
    public void setValueTextSize(float sp) { textSize = sp; }
    public void setValueTextColor(int c) { textColor = c; }
    /**
     * MPAndroidChart's PieData has no such method; with no formatter this gives plain float text.
     */
    public String format(float v) { return formatter == null ? "" + v : formatter.getFormattedValue(v); }
}
