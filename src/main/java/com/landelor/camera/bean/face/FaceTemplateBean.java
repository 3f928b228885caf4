/*
 * Describes one selectable face template: an id, a drawable id, a name, a gender, a list resource
 * id and a url. The three constructors fill different subsets, and any field a constructor skips
 * stays null or zero until a setter runs. It is not parcelable.
 */
package com.landelor.camera.bean.face;

public class FaceTemplateBean {

    public String templateId;
    /**
     * Read and written through getDrawableId and setDrawableId despite the m prefix.
     */
    public int mDrawableId;
    public String name;
    public String gender;
    public int listResId;
    public String url;

    public FaceTemplateBean() {
    }

    public FaceTemplateBean(String templateId, int drawableId, String name, String gender) {
        this.templateId = templateId;
        this.mDrawableId = drawableId;
        this.name = name;
        this.gender = gender;
    }

    public FaceTemplateBean(String id, int drawableId) {
        this.templateId = id;
        this.mDrawableId = drawableId;
    }

    /**
     * Only this constructor, apart from direct field access, sets listResId, which has a getter
     * but no setter.
     */
    public FaceTemplateBean(String templateId, int mDrawableId, int listResId) {
        this.templateId = templateId;
        this.mDrawableId = mDrawableId;
        this.listResId = listResId;
    }

    public int getDrawableId() {
        return mDrawableId;
    }

    public String getGender() {
        return gender;
    }

    public int getListResId() {
        return listResId;
    }

    public String getName() {
        return name;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getUrl() {
        return url;
    }

    public void setDrawableId(int drawableId) {
        mDrawableId = drawableId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
