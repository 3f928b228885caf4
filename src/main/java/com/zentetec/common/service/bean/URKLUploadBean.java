/*
 * Carries two strings serialized as "r" and "rskl", reports a fixed key produced by StringDecoder,
 * and never merges with another bean.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

import defaultpackage.StringDecoder;

public class URKLUploadBean implements AbsUploadBean {
    @SerializedName("r")
    public String r;
    @SerializedName("rskl")
    public String rskl;

    @Override
    public String getKey() {
        return StringDecoder.decode("PToeCA==");
    }

    @Override
    public boolean update(AbsUploadBean absUploadBean) {
        return false;
    }
}
