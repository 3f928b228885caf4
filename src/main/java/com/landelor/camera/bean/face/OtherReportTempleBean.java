/*
 * Pairs an image resource id with a display name for a report template. Both values are set once
 * by the constructor and have no setters.
 */
package com.landelor.camera.bean.face;

/**
 * 自定义数据的一些实体类
 */

public class OtherReportTempleBean {
    public int templeImgId;
    public String templeName;

    public OtherReportTempleBean (int templeImgId,String templeName) {
        this.templeImgId = templeImgId;
        this.templeName = templeName;
    }

    public int getTempleImgId() {
        return templeImgId;
    }

    public String getTempleName() {
        return templeName;
    }
}
