/*
 * Tree node for an audio category, with getters and setters only. It is Serializable so it can be
 * passed in an Intent.
 */
package com.gz.tfw.healthysports.psychological.bean.meditation;

import java.io.Serializable;
import java.util.List;

/**
 * An audio category; child holds its sub-categories.
 */
public class MeditationMusicData implements Serializable {

    private int id;
    private String name;
    /**
     * Has the same type as the parent, so categories can nest to any depth. It is null until set.
     */
    private List<MeditationMusicData> child;
    /**
     * Selection flag kept on the node itself; it is false until setSelect is called.
     */
    private boolean select;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<MeditationMusicData> getChild() { return child; }

    public void setChild(List<MeditationMusicData> child) { this.child = child; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }
}
