/*
 * Mutable list-item record for a call-show entry, holding a title, an author, a like count and
 * like flag, and cover and video URLs. The fields are public, so the getters and setters are only
 * one of two ways to reach the same state.
 */
package com.telderix.show.bean;

import defaultpackage.ListItem;

public class CallShowData implements ListItem {

    public String mTitle;
    public String mAuthor;
    public int mLikeCount;
    public String mCoverUrl;
    public boolean mLike;
    public String mVideoUrl;

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public boolean isLike() {
        return mLike;
    }

    public void setLike(boolean like) {
        mLike = like;
    }

    /**
     * Returns the constant 1 for every instance, whatever its fields hold, so any code that
     * branches on ListItem item types treats all of these entries alike.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
