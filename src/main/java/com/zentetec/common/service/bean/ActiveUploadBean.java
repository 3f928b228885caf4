/*
 * Upload record keyed by app name plus IMEI. update always returns false, so these are never
 * merged.
 */
package com.zentetec.common.service.bean;

public class ActiveUploadBean extends BaseUploadBean implements AbsUploadBean {
    @Override
    public String getKey() {
        return appname + imei;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        return false;
    }
}
