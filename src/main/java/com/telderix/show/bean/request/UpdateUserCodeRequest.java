/*
 * Holds a user id and an int fatherInvatitionCode as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class UpdateUserCodeRequest extends BaseEntity {

    /**
     * Primitive int, so an unset value reads 0 and can never be null.
     */
    public int fatherInvatitionCode;

    public String userUuid;

    public int getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setFatherInvatitionCode(int fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
