// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.utils;

import static android.graphics.Color.rgb;

public class ColorTemplate {
    /**
     * These palettes differ from MPAndroidChart's own; only getHoloBlue gives the same colour.
     */
    public static final int[] VORDIPLOM_COLORS = {rgb(120,200,160), rgb(250,210,110), rgb(240,140,120), rgb(130,170,230), rgb(200,150,210)};
    public static final int[] JOYFUL_COLORS = {rgb(230,80,110), rgb(250,160,60), rgb(240,220,80), rgb(90,190,110), rgb(70,150,220)};
    public static final int[] COLORFUL_COLORS = {rgb(200,50,60), rgb(30,120,200), rgb(250,190,20), rgb(40,160,90), rgb(140,60,170)};
    public static final int[] LIBERTY_COLORS = {rgb(200,235,240), rgb(150,210,220), rgb(100,180,200), rgb(60,140,170), rgb(30,90,130)};
    public static final int[] PASTEL_COLORS = {rgb(170,140,200), rgb(230,170,190), rgb(170,210,150), rgb(250,200,160), rgb(150,190,230)};

    public static int getHoloBlue() { return rgb(51,181,229); }
}
