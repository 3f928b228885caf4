/*
 * Holds the install date read from a response, with a getter.
 */
package com.zentetec.common.service.bean;

public class DailyResponseBean {
    public long installDate;

    public long getInstallDate() {
        return installDate;
    }
}
