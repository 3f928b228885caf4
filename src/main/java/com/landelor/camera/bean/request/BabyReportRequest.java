/*
 * Request for the baby feature with an image key, an ethnicity string and an integer sex. Unlike
 * the ageing request, it names the image by key, sends sex as a number and extends no base class.
 */
package com.landelor.camera.bean.request;

/**
 * 婴儿
 */
public class BabyReportRequest {
    public String key;
    /** value:giant, common, monkey*/
    public String ethnicity;
    /** value: 0, 1;//0：boy，1：girl*/
    public int sex;

    public String getEthnicity() {
        return ethnicity;
    }

    public String getKey() {
        return key;
    }

    public int getSex() {
        return sex;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
