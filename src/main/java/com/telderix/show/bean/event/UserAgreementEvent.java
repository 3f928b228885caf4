/*
 * Event carrying one isAgreed boolean, set by the constructor and exposed through isAgreed and
 * setAgreed.
 */
package com.telderix.show.bean.event;

public class UserAgreementEvent {
    public boolean isAgreed;

    public UserAgreementEvent(boolean isAgreed){
        this.isAgreed = isAgreed;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public void setAgreed(boolean agreed) {
        isAgreed = agreed;
    }
}
