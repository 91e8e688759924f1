// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.highlight;

/**
 * Keeps only x and the data-set index; MPAndroidChart's Highlight also keeps y, pixel positions
 * and the axis.
 */
public class Highlight {
    private final float x;
    private final int dataSet;

    public Highlight(float x, int dataSetIndex) { this.x = x; dataSet = dataSetIndex; }
    public float getX() { return x; }
    public int getDataSetIndex() { return dataSet; }
}
