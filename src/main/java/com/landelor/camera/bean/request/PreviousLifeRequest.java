package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

/** Past-life request: the face picture (Base64) with its ethnicity, sex and the answer language. */
public class PreviousLifeRequest extends BaseRequest {

    public String ethnicity;
    public String pic;
    public String sex;
    public String language;

    public PreviousLifeRequest(String ethnicity, String pic, String sex, String language) {
        this.ethnicity = ethnicity;
        this.pic = pic;
        this.sex = sex;
        this.language = language;
    }
}
