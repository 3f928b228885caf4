/*
 * Bundles the coin values of one result with an IdiomTaskDetail under idiomCfg, so that type's
 * counts and reward list travel inside this response. All members are plain fields with
 * pass-through accessors and no checks.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class IdiomToCoinResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;
    public boolean displayVideo;
    public IdiomTaskDetail idiomCfg;
    public int obtainCoin;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public void setDisplayVideo(boolean displayVideo) {
        this.displayVideo = displayVideo;
    }

    public IdiomTaskDetail getIdiomCfg() {
        return idiomCfg;
    }

    /**
     * The detail's reward list is sorted by count only if it went through
     * IdiomTaskDetail.setRewardList; this setter stores the detail object as given.
     */
    public void setIdiomCfg(IdiomTaskDetail idiomCfg) {
        this.idiomCfg = idiomCfg;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

}
