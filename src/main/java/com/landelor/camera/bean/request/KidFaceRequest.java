/*
 * Request for the child face feature: a picture, a target age documented as 1 to 15, an api
 * selector of 1 or 2, plus ethnicity and sex strings. The setters store values without checking
 * ranges. Both ints default to 0, which is outside the documented values, so callers must set age
 * and api before sending.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

/**
 * 儿童脸
 */
public class KidFaceRequest extends BaseRequest {

    /** value:1~15*/
    public int age;
    /**api values, 1, 2*/
    public int api;
    /** value:giant, common, monkey*/
    public String ethnicity;
    public String pic;
    /** value: male,female,*/
    public String sex;

    public int getAge() {
        return age;
    }

    public int getApi() {
        return api;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setApi(int api) {
        this.api = api;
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
