package com.gz.tfw.healthysports.psychological.impl;

/**
 * Called when a row's play button is tapped.
 */
public interface IPlayItem {
    void playItem(int pos);
}
