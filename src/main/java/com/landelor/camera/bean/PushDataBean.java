/*
 * Maps a JSON object with seven schedule keys, each holding an array, onto seven list fields
 * through Gson. @SerializedName ties each field to its JSON key, so renaming a field does not
 * break parsing, but changing a key string does. A key missing from the JSON leaves its field
 * null. Because the element type is Object, Gson fills each list with its own generic values, such
 * as strings, Double for numbers and maps for nested objects.
 */
package com.landelor.camera.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PushDataBean implements Serializable{
    /**
     * The JSON key keeps its own spelling and case; only the annotation value must match the
     * incoming data.
     */
    @SerializedName("Friday_21")
    public List<Object> friday21;
    @SerializedName("midday")
    public List<Object> midday;
    @SerializedName("morning")
    public List<Object> morning;
    @SerializedName("night")
    public List<Object> night;
    @SerializedName("onMonday_10")
    public List<Object> onmonday10;
    @SerializedName("Saturday_10")
    public List<Object> saturday10;
    @SerializedName("Sunday_21")
    public List<Object> sunday21;

    public List<Object> getFriday21() {
        return friday21;
    }

    public void setFriday21(List<Object> friday21) {
        this.friday21 = friday21;
    }


    public List<Object> getMidday() {
        return midday;
    }

    public void setMidday(List<Object> midday) {
        this.midday = midday;
    }


    public List<Object> getMorning() {
        return morning;
    }

    public void setMorning(List<Object> morning) {
        this.morning = morning;
    }


    public List<Object> getNight() {
        return night;
    }

    public void setNight(List<Object> night) {
        this.night = night;
    }


    public List<Object> getOnmonday10() {
        return onmonday10;
    }

    public void setOnmonday10(List<Object> onmonday10) {
        this.onmonday10 = onmonday10;
    }


    public List<Object> getSaturday10() {
        return saturday10;
    }

    public void setSaturday10(List<Object> saturday10) {
        this.saturday10 = saturday10;
    }


    public List<Object> getSunday21() {
        return sunday21;
    }

    public void setSunday21(List<Object> sunday21) {
        this.sunday21 = sunday21;
    }


}
