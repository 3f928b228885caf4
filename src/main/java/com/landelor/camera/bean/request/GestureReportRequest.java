/*
 * Request for a gesture report with personal details. It holds a gesture id or base64 image in one
 * field, gender as 0 or 1, a name, a date written yyyy-mm-dd and a language. Gender defaults to 0,
 * so an unset gender is sent as male. Nothing here checks the date format or the language value.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

public class GestureReportRequest extends BaseEntity {

    /** gestureId or base64*/
    public String gestureId;
    /** (0,1)0->male,1->female*/
    public int gender;
    public String name;
    /** yyyy-mm-dd*/
    public String date;
    public String language;

    public String getDate() {
        return date;
    }

    public int getGender() {
        return gender;
    }

    public String getGestureId() {
        return gestureId;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGestureId(String gestureId) {
        this.gestureId = gestureId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }
}
