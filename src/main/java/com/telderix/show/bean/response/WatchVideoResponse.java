/*
 * Carries the outcome of watching a video: coin layout parameters, the current and obtained coin
 * counts, and a list of TaskResponse details. It has the same fields as UrlTaskResponse, and its
 * getters and setters likewise read and write the public fields directly, so a list passed in is
 * kept by reference.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

/**
 * 观看视频结果信息
 */
public class WatchVideoResponse extends BaseEntity {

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
