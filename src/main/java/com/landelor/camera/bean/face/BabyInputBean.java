/*
 * Carries the item id, baby sex id and baby ethnicity id for a baby prediction request, and is
 * Serializable so it can be passed as one object.
 */
package com.landelor.camera.bean.face;

import java.io.Serializable;

/**
 * <p/>
 * Description: 预测宝宝时调用proxy接口时，用来承载参数的对象
 */
public class BabyInputBean implements Serializable {
    public String mItemId;
    /**
     * Defaults to 1 until setBabySex runs; getBabySex and setBabySex read and write this field.
     */
    public int mBabySexId = 1;//宝宝性别id
    public String mBabyEthnicity;//宝宝国籍的id

    public String getBabyEthnicity() {
        return mBabyEthnicity;
    }

    public int getBabySex() {
        return mBabySexId;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setBabyEthnicity(String mBabyEthnicity) {
        this.mBabyEthnicity = mBabyEthnicity;
    }

    public void setBabySex(int mBabySexId) {
        this.mBabySexId = mBabySexId;
    }

    public void setItemId(String mItemId) {
        this.mItemId = mItemId;
    }
}
