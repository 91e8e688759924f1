/*
 * Response wrapper whose data is a list of PlayerList items.
 */
package com.gz.tfw.healthysports.psychological.player;

import java.util.List;

public class PlayerBean {

    private List<PlayerList> data;

    public List<PlayerList> getData() { return data; }

    public void setData(List<PlayerList> data) { this.data = data; }

}
