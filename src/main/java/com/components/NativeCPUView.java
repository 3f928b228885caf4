package com.components;

import android.content.Context;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import defaultpackage.CpuViewOptions;

/** The content-feed item view under the name the main flow list uses. */
public class NativeCPUView extends com.landelor.camera.cpu.NativeCPUView {

    public NativeCPUView(Context context) {
        super(context);
    }

    public void bind(IBasicCPUData data, CpuViewOptions options) {
        bindData(data, options);
    }
}
