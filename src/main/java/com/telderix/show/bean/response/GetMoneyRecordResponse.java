/*
 * Wraps one list of GetMoneyRecordBean records; like GetListResponse it does not extend BaseEntity
 * and returns the list without copying.
 */
package com.telderix.show.bean.response;

import java.util.List;

public class GetMoneyRecordResponse{

    public List<GetMoneyRecordBean> recordBeanList;

    public List<GetMoneyRecordBean> getRecordBeanList() {
        return recordBeanList;
    }

    public void setRecordBeanList(List<GetMoneyRecordBean> recordBeanList) {
        this.recordBeanList = recordBeanList;
    }

}
