package com.telderix.show.bean.event;

/** A call-show video was taken off the favourites. */
public class LikeRemoveEvent {
    public final String videoUrl;

    public LikeRemoveEvent(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
