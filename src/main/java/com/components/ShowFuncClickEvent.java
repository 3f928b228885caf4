/*
 * Event value that carries an integer function code and, optionally, the show-list item it applies
 * to; the one-argument constructor leaves that item null. Both fields are public and are also
 * reachable through plain getters and setters.
 */
package com.components;

import com.landelor.base.framework.BaseEntity;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

public class ShowFuncClickEvent extends BaseEntity {
    public MainClassifyReviewResponse.ShowListBean mCallShowData;
    public int function;

    public ShowFuncClickEvent(int i) {
        this.function = i;
    }

    public ShowFuncClickEvent(int i, MainClassifyReviewResponse.ShowListBean showListBean) {
        this.function = i;
        this.mCallShowData = showListBean;
    }

    public int getFunction() {
        return this.function;
    }

    public MainClassifyReviewResponse.ShowListBean getCallShowData() {
        return this.mCallShowData;
    }

    public void setFunction(int i) {
        this.function = i;
    }

    public void setCallShowData(MainClassifyReviewResponse.ShowListBean showListBean) {
        this.mCallShowData = showListBean;
    }
}
