/*
 * Holds a user id, a name and seven numeric values as public fields with plain getters and
 * setters. Every numeric field is a boxed Integer, so each starts as null and can stay null, which
 * keeps an unset value apart from an explicit 0.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class UpdateRequest extends BaseEntity {


    public String userUuid;

    /**
     * Boxed Integer here, while UpdateUserCodeRequest keeps a field of the same name as a
     * primitive int that defaults to 0.
     */
    public Integer fatherInvatitionCode;

    public String name;

    public Integer age;

    public Integer gender;

    public Integer height;

    public Integer weight;

    public Integer targetStepNumber;

    public Integer gradeId;

    /**
     * Assigning the result of this or any other Integer getter here to an int unboxes it, which
     * throws NullPointerException while the field is still null.
     */
    public Integer getAge() {
        return age;
    }

    public Integer getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public Integer getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public Integer getTargetStepNumber() {
        return targetStepNumber;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setFatherInvatitionCode(Integer fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetStepNumber(Integer targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
