/*
 * Holds a user's record on top of BaseEntity. Numeric values such as age, gender, height, weight,
 * gradeId and roleId are ints, and text values such as name, phone, createTime, userUuid and
 * weixinOpenid are strings. Every field is public and mirrored by a getter and setter with no
 * validation, so both routes share the same state.
 */
package com.landelor.camera.bean.response;

import com.landelor.base.framework.BaseEntity;

public class UserInfo extends BaseEntity {

    /**
     * Int fields default to 0 and string fields to null when never set, so a 0 here cannot be told
     * apart from a missing value.
     */
    public int age;

    /**
     * createTime is kept as text, and no parsing or format check happens in this class.
     */
    public String createTime;

    /**
     * factherInvatitionCode and invatitionCode are both stored as int, so a code with leading
     * zeros loses them.
     */
    public int factherInvatitionCode;

    /**
     * gender is a bare int with no constants or range check in this class.
     */
    public int gender;

    public int goldcoinNumber;

    public int gradeId;

    public int height;

    public int invatitionCode;

    /**
     * isNew is an int rather than a boolean, and no helper here interprets it, so callers compare
     * its value themselves.
     */
    public int isNew;

    public String name;

    public String phone;

    public int roleId;

    public int targetStepNumber;

    public String userUuid;

    public int weight;

    public String weixinOpenid;

    public int getAge() {
        return age;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFactherInvatitionCode() {
        return factherInvatitionCode;
    }

    public int getGender() {
        return gender;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public int getGradeId() {
        return gradeId;
    }

    public int getHeight() {
        return height;
    }

    public int getInvatitionCode() {
        return invatitionCode;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFactherInvatitionCode(int factherInvatitionCode) {
        this.factherInvatitionCode = factherInvatitionCode;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInvatitionCode(int invatitionCode) {
        this.invatitionCode = invatitionCode;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }
}
