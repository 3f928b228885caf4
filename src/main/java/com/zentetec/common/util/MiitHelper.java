package com.zentetec.common.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

//IIdentifierListener: 定义返回接口
public class MiitHelper implements IIdentifierListener {

    //_listener：接口回调实例
    public OaidCallback _listener;

    /**
     * 构造函数；保存接收 OAID 的回调
     */

    public MiitHelper(OaidCallback cb) {
        this._listener = cb;
    }

    /**
     * 初始化 MDID SDK，OAID 结果通过 OnSupport 回调返回；
     * SDK 调用抛出异常时返回 1008612
     */
    private int CallFromReflect(Context cxt) {
        int errCode = 1008612;  //初始化失败时的默认返回值
        //this：回调对象，实现IIdentifierListener，在OnSupport方法中获取OAID
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, true, this);
        } catch (Throwable e) {
        }
        return errCode;
    }


    @Override //IIdentifierListener接口的实现方法
    public void OnSupport(boolean support, IdSupplier _supplier) {
        //获取OAID
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        OaidCallback callback = _listener;
        if (callback != null) {
            callback.onOaidReceived(oaid);
        }
    }

    /**
     * 获取oaid，结果通过回调接口返回，以便在回调方法中处理
     */
    public int getDeviceIds(Context cxt) {
        return this.CallFromReflect(cxt);
    }

    //内部接口
    public interface OaidCallback {
        public void onOaidReceived(@NonNull String oaid);
    }

}
