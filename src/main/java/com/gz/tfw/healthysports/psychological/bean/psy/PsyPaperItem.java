/*
 * Value object for one article, with getters and setters only.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

/**
 * An article; url is a page or a jpg image.
 */
public class PsyPaperItem {

    private int id;
    private String title;
    private String description;
    /**
     * Held as the raw string; nothing here checks which kind of target it points to, so the caller
     * has to tell a page from an image.
     */
    private String url;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
