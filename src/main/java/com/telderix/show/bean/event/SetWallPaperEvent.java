/*
 * Event carrying one url string, set by the constructor and read through getUrl.
 */
package com.telderix.show.bean.event;

public class SetWallPaperEvent {

    public String url;

    public SetWallPaperEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
