/*
 * Carries the data for one bubble: an id, a type id, a coin amount, a description and two boolean
 * flags, alongside named int constants. All fields are public, so callers can read or write them
 * directly as well as through the accessors. Unset ints read as zero, booleans as false and the
 * description as null.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

public class BubbleInfoBean extends BaseEntity {

    public int bubbleId;
    public boolean draw;
    public int bubbleTypeId;
    public boolean displayAd;
    public String bubbleDesc;
    public int bubbleCoin;
    /**
     * These constants are static and final, so they belong to the class rather than to any one
     * bubble, and no setter or instance field changes them.
     */
    public static final int BUBBLE_RANDOM_FIRST = 10;
    public static final int BUBBLE_RANDOM_SECOND = 11;
    public static final int BUBBLE_RANDOM_THIRD = 12;
    public static final int BUBBLE_STEP_CHARGE = 13;//达成目标步数
    public static final int BUBBLE_GIVE_STEP = 99;

    public int getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public void setBubbleTypeId(int bubbleTypeId) {
        this.bubbleTypeId = bubbleTypeId;
    }

    public boolean isDisplayAd() {
        return displayAd;
    }

    public void setDisplayAd(boolean displayAd) {
        this.displayAd = displayAd;
    }

    public String getBubbleDesc() {
        return bubbleDesc;
    }

    public void setBubbleDesc(String bubbleDesc) {
        this.bubbleDesc = bubbleDesc;
    }

    public int getBubbleCoin() {
        return bubbleCoin;
    }

    public void setBubbleCoin(int bubbleCoin) {
        this.bubbleCoin = bubbleCoin;
    }
}
