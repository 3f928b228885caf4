/*
 * Serializable record of one local video, built empty or from all five values and changed later
 * through setters or its public fields.
 */
package com.telderix.show.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through standard Java serialization, which works
 * here because every field is a primitive or a String.
 */
public class LocalVideoData implements Serializable {
    public int _id; // 数据库中的id
    public long thumbnail; // 视频缩略图
    public String path; // 视频路径
    public long duration; // 视频时长
    public long size; // 视频大小

    public LocalVideoData() {

    }

    /**
     * The id parameter is stored in _id; the order is id, thumbnail, path, duration, size, so
     * swapping the three long arguments still compiles.
     */
    public LocalVideoData(int id, long thumbnail, String path, long duration, long size) {
        this._id = id;
        this.thumbnail = thumbnail;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getThumbnail() {
        return thumbnail;
    }

    public int get_id() {
        return _id;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnail(long thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
