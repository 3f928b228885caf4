/*
 * Request for outfit swapping: a picture string plus the id of the dress template to apply. Both
 * start null and are filled through setters, because no constructor takes them.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

/**
 * 服装换装
 */
public class ClothingRequest extends BaseRequest {
    public String pic;

    /** Dress template id*/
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
