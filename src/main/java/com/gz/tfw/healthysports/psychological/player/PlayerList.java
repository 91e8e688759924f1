/*
 * Serializable so an item can travel whole in an Intent, as SleepModitationActivity reads it from
 * the extra "params". SleepMusicService keeps its lists of these.
 */
package com.gz.tfw.healthysports.psychological.player;

import java.io.Serializable;

/**
 * One playable item: what the lists show and the service plays, plus its playing state.
 */
public class PlayerList implements Serializable {

    /**
     * SleepMusicService matches items by this id, both to resume the current item and to find the
     * next one in its list. If ids repeat, the first match wins.
     */
    private int id;
    private String name;
    private String url;
    private String image;
    /**
     * Selection flag, false until set; it goes along with the item when it is serialized.
     */
    private boolean select;
    /**
     * Plain ints. SleepMusicService reports positions and lengths in milliseconds.
     */
    private int currentDuration;
    private int allDuration;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }

    public int getCurrentDuration() { return currentDuration; }

    public void setCurrentDuration(int currentDuration) { this.currentDuration = currentDuration; }

    public int getAllDuration() { return allDuration; }

    public void setAllDuration(int allDuration) { this.allDuration = allDuration; }
}
