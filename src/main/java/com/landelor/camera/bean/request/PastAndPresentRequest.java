/*
 * Request for the dynasty feature: a picture, a sex code and a dynasty code, all set by the
 * constructor. Both codes are digit strings, so by the field comments sex "1" with dynasty "2"
 * asks for a female in the Ming style. The constructor takes pic, sex, dynasty, which differs from
 * the field order.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

public class PastAndPresentRequest extends BaseRequest {

    /** (1,2,3)
     * 1->qin, 2->Ming, 3-> Tang
     */
    public String dynasty;
    public String pic;
    /** (0,1)
     * 0->male, 1->female
     */
    public String sex;

    public PastAndPresentRequest(String pic, String sex, String dynasty) {
        this.pic = pic;
        this.sex = sex;
        this.dynasty = dynasty;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
        return sex;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
