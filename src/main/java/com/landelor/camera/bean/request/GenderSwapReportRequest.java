/*
 * Request for the gender swap feature, laid out like the ageing request: an image in pic plus
 * ethnicity and sex strings with allowed values listed on the fields. Here sex is a word, while
 * the baby and gesture requests send a number.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 * 性别转换
 */
public class GenderSwapReportRequest extends BaseEntity {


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
