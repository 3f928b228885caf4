/*
 * Holds one magazine-style item: its name, type, lock and status flags, local index, URLs, package
 * name, author details, image count and video support. Every field is public and also has a plain
 * getter and setter, and the class is Serializable. MagazineBeanDao builds instances from database
 * rows through the 22-argument constructor and writes them back through the getters. The id stays
 * null until a row has been stored, which is how the DAO tells new objects from stored ones.
 */
package com.landelor.camera.bean;

import java.io.Serializable;

public class MagazineBean implements Serializable {
    /**
     * Boxed Long so that null can mean "no row yet"; MagazineBeanDao.hasKey returns true only when
     * this is non-null, and readKey turns a NULL _id column into null.
     */
    public Long id;
    public String name;
    public int type;
    /**
     * Stored in the UN_LOCK column as the integer 1 or 0, which is NOT NULL, so a row always
     * yields a definite true or false.
     */
    public boolean unLock;
    public String  color;
    /**
     * Like type and localIndex, this is a primitive int, so its column is NOT NULL and an unset
     * value is saved as 0 rather than as NULL.
     */
    public int status;
    public int localIndex;
    public String imageUrl;
    public String packageName;
    public String downloadUrl;
    /**
     * Kept as text, not as a number, and stored in a TEXT column, so no arithmetic or range check
     * is applied to it here.
     */
    public String size;
    public String apkUrl;
    public String moduleId;
    public String story;

    public String icon;
    public String preview;
    public String lastupdate;
    /**
     * The default of 1 survives the no-argument and 10-argument constructors. The full constructor
     * and the DAO's readEntity both replace it with the stored or supplied value.
     */
    public int versionCode=1;
    public String author;
    public String authorUrl;
    public int srcImageNum;
    public boolean supportVideo;

    /**
     * Fills only ten fields: id, color, URLs other than apkUrl, story, preview, lastupdate and the
     * author fields stay null, and versionCode stays 1. Because id is null, saving such an object
     * through the DAO inserts a new row.
     */
    public MagazineBean(String name, int type, boolean unLock, int status, int localIndex, String packageName, String apkUrl, String icon, int srcImageNum, boolean supportVideo) {
        this.name = name;
        this.type = type;
        this.unLock = unLock;
        this.status = status;
        this.localIndex = localIndex;
        this.packageName = packageName;
        this.apkUrl = apkUrl;
        this.icon = icon;
        this.srcImageNum = srcImageNum;
        this.supportVideo = supportVideo;
    }

    public String getApkUrl() {
        return this.apkUrl;
    }
    public String getAuthor() {
        return this.author;
    }
    public String getAuthorUrl() {
        return this.authorUrl;
    }
    public String getColor() {
        return this.color;
    }
    public String getDownloadUrl() {
        return this.downloadUrl;
    }
    public String getIcon() {
        return this.icon;
    }
    public Long getId() {
        return this.id;
    }
    public String getImageUrl() {
        return this.imageUrl;
    }
    public String getLastupdate() {
        return this.lastupdate;
    }
    public int getLocalIndex() {
        return this.localIndex;
    }
    public String getModuleId() {
        return this.moduleId;
    }
    public String getName() {
        return this.name;
    }
    public String getPackageName() {
        return this.packageName;
    }
    public String getPreview() {
        return this.preview;
    }
    public String getSize() {
        return this.size;
    }
    public int getSrcImageNum() {
        return this.srcImageNum;
    }
    public int getStatus() {
        return this.status;
    }
    public String getStory() {
        return this.story;
    }
    /**
     * Uses a get prefix instead of is for a boolean; MagazineBeanDao calls this exact name when
     * binding the SUPPORT_VIDEO column.
     */
    public boolean getSupportVideo() {
        return this.supportVideo;
    }
    public int getType() {
        return this.type;
    }
    public boolean getUnLock() {
        return this.unLock;
    }
    public int getVersionCode() {
        return this.versionCode;
    }
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
    public void setAuthor(String author) {
        this.author = author;
    }
    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }
    public void setColor(String color) {
        this.color = color;
    }
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }
    public void setLocalIndex(int localIndex) {
        this.localIndex = localIndex;
    }
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public void setPreview(String preview) {
        this.preview = preview;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public void setSrcImageNum(int srcImageNum) {
        this.srcImageNum = srcImageNum;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setStory(String story) {
        this.story = story;
    }
    public void setSupportVideo(boolean supportVideo) {
        this.supportVideo = supportVideo;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
    /**
     * The parameter order is the column order 0 to 21 that MagazineBeanDao.readEntity passes in,
     * so adding, removing or reordering a parameter means changing that call and the column list
     * as well.
     */
    public MagazineBean(Long id, String name, int type, boolean unLock,
            String color, int status, int localIndex, String imageUrl,
            String packageName, String downloadUrl, String size, String apkUrl,
            String moduleId, String story, String icon, String preview,
            String lastupdate, int versionCode, String author, String authorUrl,
            int srcImageNum, boolean supportVideo) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.unLock = unLock;
        this.color = color;
        this.status = status;
        this.localIndex = localIndex;
        this.imageUrl = imageUrl;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
        this.size = size;
        this.apkUrl = apkUrl;
        this.moduleId = moduleId;
        this.story = story;
        this.icon = icon;
        this.preview = preview;
        this.lastupdate = lastupdate;
        this.versionCode = versionCode;
        this.author = author;
        this.authorUrl = authorUrl;
        this.srcImageNum = srcImageNum;
        this.supportVideo = supportVideo;
    }
    /**
     * Leaves every field at its Java default except versionCode, which stays 1.
     */
    public MagazineBean() {
    }
}
