/*
 * Forms the top of a three-level nesting: this response holds a list of TaskResponse groups, and
 * each group holds a list of Task entries. Coin values and a CoinLayoutParams reference sit
 * alongside the list. The accessors only read or replace fields.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

import java.util.List;

public class InstallAppTaskResponse extends BaseEntity {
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

    public int getObtainCoin() {
        return obtainCoin;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this response.
     */
    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }
}
