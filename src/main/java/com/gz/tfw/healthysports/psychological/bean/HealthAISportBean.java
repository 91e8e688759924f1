/*
 * Value object for one health reading row, with getters and setters only.
 */
package com.gz.tfw.healthysports.psychological.bean;

/**
 * One reading of the health tab: icon, name and value.
 */
public class HealthAISportBean {

    /**
     * The icon is held as an int, while the reading itself stays display text in aiData, so no
     * number format is imposed.
     */
    private int aiImg;
    private String aiName;
    private String aiData;

    public int getAiImg() { return aiImg; }

    public void setAiImg(int aiImg) { this.aiImg = aiImg; }

    public String getAiName() { return aiName; }

    public void setAiName(String aiName) { this.aiName = aiName; }

    public String getAiData() { return aiData; }

    public void setAiData(String aiData) { this.aiData = aiData; }
}
