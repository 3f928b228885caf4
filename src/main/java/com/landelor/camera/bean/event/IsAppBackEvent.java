package com.landelor.camera.bean.event;

import com.landelor.base.framework.BaseEntity;

/**
 * <p/>
 * Description: 程序是否在后台的事件
 */
public class IsAppBackEvent extends BaseEntity {
}
