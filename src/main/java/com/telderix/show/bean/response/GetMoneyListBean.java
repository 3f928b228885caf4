/*
 * Pairs an int named havaApplyWithDraw with a list of GetListBean entries named withdrawLists; the
 * int defaults to zero and the list to null, and both are public fields returned without copying.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class GetMoneyListBean extends BaseEntity {

    public int havaApplyWithDraw;
    public List<GetListBean> withdrawLists;

    public int getHavaApplyWithDraw() {
        return havaApplyWithDraw;
    }

    public void setHavaApplyWithDraw(int havaApplyWithDraw) {
        this.havaApplyWithDraw = havaApplyWithDraw;
    }

    public List<GetListBean> getWithdrawLists() {
        return withdrawLists;
    }

    public void setWithdrawLists(List<GetListBean> withdrawLists) {
        this.withdrawLists = withdrawLists;
    }
}
