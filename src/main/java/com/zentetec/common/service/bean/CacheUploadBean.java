/*
 * Groups upload records of one type with their cache keys and a cache time. Both lists start
 * empty, not null, so callers can add to them at once.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CacheUploadBean<T extends AbsUploadBean> {
    @SerializedName("type")
    public String type;
    @SerializedName("uploadBeans")
    public List<T> uploadBeans = new ArrayList<>();
    @SerializedName("cacheKeys")
    public List<String> cacheKeys  = new ArrayList<>();
    @SerializedName("cacheTime")
    public long cacheTime = 0;
}
