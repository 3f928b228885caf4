/*
 * Carries two FaceTemplateBean lists, femaleTemplates and templates, as public fields with plain
 * getters and setters.
 */
package com.landelor.camera.bean.response;

import com.landelor.camera.bean.face.FaceTemplateBean;

import java.util.List;

public class FaceTemplateResponse {
    public List<FaceTemplateBean> femaleTemplates;
    public List<FaceTemplateBean> templates;

    public List<FaceTemplateBean> getFemaleTemplates() {
        return femaleTemplates;
    }

    public List<FaceTemplateBean> getTemplates() {
        return templates;
    }

    /**
     * The reference is stored as given, so later changes to the caller's list show here.
     */
    public void setFemaleTemplates(List<FaceTemplateBean> femaleTemplates) {
        this.femaleTemplates = femaleTemplates;
    }

    public void setTemplates(List<FaceTemplateBean> templates) {
        this.templates = templates;
    }
}
