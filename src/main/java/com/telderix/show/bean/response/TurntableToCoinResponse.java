/*
 * Carries the data returned when turntable winnings are converted to coins: coin layout
 * parameters, the current and obtained coin counts, a video display flag and the turntable
 * configuration. Each public field has a getter and a setter that read or write it directly with
 * no checks, so nulls and any int values pass through unchanged.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

/**
 * 转换成金币返回的数据
 */
public class TurntableToCoinResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;

    public int currentCoin;

    /**
     * The only boolean here; its getter uses the is-prefix, isDisplayVideo.
     */
    public boolean displayVideo;

    public int obtainCoin;

    public TurntableGameCfgResponse turntableCfg;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public TurntableGameCfgResponse getTurntableCfg() {
        return turntableCfg;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDisplayVideo(boolean displayVideo) {
        this.displayVideo = displayVideo;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setTurntableCfg(TurntableGameCfgResponse turntableCfg) {
        this.turntableCfg = turntableCfg;
    }
}
