/*
 * Wraps a single list of GetListBean records behind a getter and setter; unlike most sibling
 * responses it does not extend BaseEntity.
 */
package com.telderix.show.bean.response;

import java.util.List;

public class GetListResponse{

    public List<GetListBean> recordBeanList;

    public List<GetListBean> getRecordBeanList() {
        return recordBeanList;
    }

    public void setRecordBeanList(List<GetListBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }
}
