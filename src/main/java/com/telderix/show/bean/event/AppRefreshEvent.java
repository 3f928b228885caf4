/*
 * Event that extends BaseEntity and adds no fields; its class alone carries meaning.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class AppRefreshEvent extends BaseEntity {

}
