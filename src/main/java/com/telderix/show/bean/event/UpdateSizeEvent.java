/*
 * Event carrying a long size and an optional package name, both public and mutable through
 * setters.
 */
package com.telderix.show.bean.event;

public class UpdateSizeEvent {

    public UpdateSizeEvent(long size, String packageName){
        this.size = size;
        this.packageName = packageName;
    }

    /**
     * Leaves packageName null, so receivers of size-only events must handle a null from
     * getPackageName.
     */
    public UpdateSizeEvent(long size){
        this.size = size;
    }

    public long size;

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String packageName;

}
