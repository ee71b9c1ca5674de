/*
 * Contract for a playable audio source: playback control, duration, release and its URL.
 */
package com.ixsaren.jcstock.audio;

public interface AudioPlayer {

    double getDuration();

    void start();

    void stop();

    void release();

    void pause();

    String getUrl();
}
