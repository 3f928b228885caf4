/*
 * Holds two step counts, giveStepNum and uploadStepNum, as public ints with plain accessors; it
 * extends no base class and both counts default to zero.
 */
package com.telderix.show.bean.response;

public class GetStepNum {

    public int giveStepNum;
    public int uploadStepNum;

    public int getGiveStepNum() {
        return giveStepNum;
    }

    public void setGiveStepNum(int giveStepNum) {
        this.giveStepNum = giveStepNum;
    }

    public int getUploadStepNum() {
        return uploadStepNum;
    }

    public void setUploadStepNum(int uploadStepNum) {
        this.uploadStepNum = uploadStepNum;
    }
}
