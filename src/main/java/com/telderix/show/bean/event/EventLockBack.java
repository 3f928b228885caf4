/*
 * Event carrying one int, mFunctionType, set at construction; its accessors keep the m prefix as
 * getmFunctionType and setmFunctionType.
 */
package com.telderix.show.bean.event;

public class EventLockBack {
    public int mFunctionType;

    public EventLockBack(int functionType){
        mFunctionType = functionType;
    }

    public int getmFunctionType() {
        return mFunctionType;
    }

    public void setmFunctionType(int mFunctionType) {
        this.mFunctionType = mFunctionType;
    }
}
