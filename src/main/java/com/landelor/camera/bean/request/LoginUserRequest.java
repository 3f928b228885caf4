/*
 * Login request body whose only field is the per-device user id, the same kind of value the
 * activation request sends.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 * 登录
 */
public class LoginUserRequest extends BaseEntity {


    /**
     * 用户唯一标识，用于区分设备用户
     */
    public String userUuid;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
