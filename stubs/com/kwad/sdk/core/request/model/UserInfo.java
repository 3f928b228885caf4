// Stand-in for Kuaishou's SDK UserInfo: the user a request is for.
package com.kwad.sdk.core.request.model;

public class UserInfo {

    public String userId;
    public String userName;

    public static UserInfo create() {
        return new UserInfo();
    }

    public UserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public UserInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
