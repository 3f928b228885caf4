/*
 * Carries a user's profile data: identity strings, age, height and weight, gender, grade and role
 * ids, coin count, a target step number, invitation codes and a creation time. Each field is
 * public and paired with a getter and a setter that copy the value straight in or out with no
 * range or format checks. Every int field reads 0 and every String field reads null until
 * something assigns it.
 */
package com.telderix.show.bean.response;

import com.landelor.base.framework.BaseEntity;

/**
 * 用户信息
 */
public class UserInfo extends BaseEntity {

    public int age;

    /**
     * Kept as plain text; nothing here parses it or checks its format, so callers that need a date
     * must parse it themselves.
     */
    public String createTime;

    public int factherInvatitionCode;

    /**
     * An int code; no values are defined or checked here, so any int is accepted.
     */
    public int gender;

    public int goldcoinNumber;

    public int gradeId;

    public int height;

    public int invatitionCode;

    /**
     * An int rather than a boolean; its allowed values are not fixed here, so compare it against
     * the codes the data actually uses.
     */
    public int isNew;

    public String name;

    public String phone;

    public int roleId;

    /**
     * A plain int with no bound enforced, so zero or negative targets pass through unchanged.
     */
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
