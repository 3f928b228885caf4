/*
 * Groups an active coin amount, an integer multiple and a flag for an incentive video;
 * GetBubbleResponse and GetStepRewardResponse each hold one of these as their coinLayoutParam
 * field, and each value reads as zero or false until set.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class CoinLayoutParams extends BaseEntity {

    public int activeCoin;
    public int multiple;
    public boolean displayIncentiveVideo;

    public int getActiveCoin() {
        return activeCoin;
    }

    public void setActiveCoin(int activeCoin) {
        this.activeCoin = activeCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public boolean isDisplayIncentiveVideo() {
        return displayIncentiveVideo;
    }

    public void setDisplayIncentiveVideo(boolean displayIncentiveVideo) {
        this.displayIncentiveVideo = displayIncentiveVideo;
    }
}
