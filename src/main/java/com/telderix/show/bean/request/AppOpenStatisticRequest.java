/*
 * Pairs an AppOpenStatisticData in data, null until assigned, with an int etype that defaults to
 * 0.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class AppOpenStatisticRequest extends BaseEntity {

    public AppOpenStatisticData data;

    public int etype;


}
