/*
 * Request that pairs a picture with a dress-up template id. Unlike the clothing request, both
 * values go through the only constructor, so there is no no-argument form. Setters can still
 * replace them afterwards.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

public class OldStyleRequest extends BaseEntity {

    public String pic;

    /** Dress up template id*/
    public String templateId;

    public OldStyleRequest(String pic, String templateId) {
        this.pic = pic;
        this.templateId = templateId;
    }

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
