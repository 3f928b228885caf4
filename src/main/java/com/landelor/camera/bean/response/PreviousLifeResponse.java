/*
 * Extends BaseResponse with six string fields: birth, experience, journey, lifetime, pic and
 * profession. Each is public and paired with a plain getter and setter that share the same
 * storage, and whatever BaseResponse adds is inherited unchanged.
 */
package com.landelor.camera.bean.response;

import com.landelor.base.framework.BaseResponse;

public class PreviousLifeResponse extends BaseResponse {

    /**
     * All six fields default to null until set.
     */
    public String birth;

    public String experience;

    public String journey;

    public String lifetime;

    /**
     * pic is kept as an unparsed string, and nothing here checks its format.
     */
    public String pic;

    public String profession;

    public String getBirth() {
        return birth;
    }

    public String getExperience() {
        return experience;
    }

    public String getJourney() {
        return journey;
    }

    public String getLifetime() {
        return lifetime;
    }

    public String getPic() {
        return pic;
    }

    public String getProfession() {
        return profession;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setJourney(String journey) {
        this.journey = journey;
    }

    public void setLifetime(String lifetime) {
        this.lifetime = lifetime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
