/*
 * Holds only a user id, as a public field with a getter and setter.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class LoginUserRequest extends BaseEntity {

    public String userUuid;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
