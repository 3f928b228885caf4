/*
 * Event that extends BaseEntity and adds nothing; only its class carries meaning.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class UpdateSoftListEvent extends BaseEntity {
}
