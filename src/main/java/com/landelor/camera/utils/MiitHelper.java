package com.landelor.camera.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the OAID through the MSA SDK. The callback is told whether the id came later, after
 * getDeviceIds had already returned, or during that call.
 */
public class MiitHelper implements IIdentifierListener {

    public interface OaidCallback {
        void onOaidGot(@NonNull String oaid, boolean later);
    }

    public final OaidCallback callback;
    public final boolean auto;
    public volatile boolean returned;

    public MiitHelper(OaidCallback callback, boolean auto) {
        this.callback = callback;
        this.auto = auto;
    }

    /** Starts the SDK; its result code is returned, 1008612 when the SDK cannot be called. */
    public int getDeviceIds(Context context) {
        int code = 1008612;
        try {
            code = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable ignored) {
        }
        returned = true;
        return code;
    }

    @Override
    public void OnSupport(boolean support, IdSupplier supplier) {
        if (supplier == null || callback == null) {
            return;
        }
        String oaid = supplier.getOAID();
        if (oaid != null) {
            callback.onOaidGot(oaid, returned);
        }
    }
}
