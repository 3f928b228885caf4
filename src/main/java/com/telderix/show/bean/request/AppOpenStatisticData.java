/*
 * Holds three String fields and the int is_new as public fields, with no accessors.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class AppOpenStatisticData extends BaseEntity {

    public String androidid;

    public String imei;

    public int is_new;

    public String mac;

}
