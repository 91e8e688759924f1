/*
 * Response wrapper for banner entries, each a DataBean holding a title and an image string.
 */
package com.gz.tfw.healthysports.psychological.bean;

import java.util.List;

public class BannerData {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * One banner entry. The image is kept as the raw string and is not checked or converted.
     */
    public static class DataBean {
        private String title;
        private String image;

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public String getImage() { return image; }

        public void setImage(String image) { this.image = image; }
    }
}
