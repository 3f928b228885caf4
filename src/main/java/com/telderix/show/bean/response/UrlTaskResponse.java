/*
 * Carries the result of a URL-type task: coin layout parameters, the current and obtained coin
 * counts, and a list of TaskResponse details. Getters and setters read and write the public fields
 * directly with no validation, and the setter keeps the caller's list reference, so later changes
 * to that list show up here.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

/**
 * URL类型任务
 */
public class UrlTaskResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;

    public int currentCoin;

    public int obtainCoin;

    public List<TaskResponse> detailParamList;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }
}
