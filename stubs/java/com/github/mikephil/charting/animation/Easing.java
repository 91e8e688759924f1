// MPAndroidChart stand-in written for this app.
package com.github.mikephil.charting.animation;

public enum Easing { EaseInOutQuad }
