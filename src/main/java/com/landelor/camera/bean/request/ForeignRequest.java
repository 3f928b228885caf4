/*
 * Pairs a picture string with a template id in one request. Both fields are null until set, and it
 * extends no base class.
 */
package com.landelor.camera.bean.request;

public class ForeignRequest {

    public String pic;
    public String templateId;

    public String getPic() {
        return pic;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}
