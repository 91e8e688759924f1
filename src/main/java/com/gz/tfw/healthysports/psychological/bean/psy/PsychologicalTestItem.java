/*
 * Value object for one listed test paper, holding id, title and description with getters and
 * setters only.
 */
package com.gz.tfw.healthysports.psychological.bean.psy;

/**
 * A test paper of the list.
 */
public class PsychologicalTestItem {

    private int id;
    private String title;
    private String description;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}
