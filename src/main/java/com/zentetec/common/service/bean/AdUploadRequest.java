/*
 * Wraps a list of upload records, serialized as "data", along with the shared device fields. Each
 * instance is passed to StatsRecorder.record when built.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

import defaultpackage.StatsRecorder;

import java.util.List;

public class AdUploadRequest<T extends AbsUploadBean> extends BaseUploadBean {
    @SerializedName("data")
    public List<T> adPros;

    public AdUploadRequest(){
        StatsRecorder.record(this);
    }
}
