/*
 * Request for the ageing feature: an image in pic plus ethnicity and sex strings, whose accepted
 * values are listed on the fields. All three start null.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 * 变老
 */
public class AgeingReportRequest extends BaseEntity {
    public String pic;
    /** value:giant, common, monkey*/
    public String ethnicity;
    /** value: male,female,*/
    public String sex;

    public String getEthnicity() {
        return ethnicity;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
        return sex;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
