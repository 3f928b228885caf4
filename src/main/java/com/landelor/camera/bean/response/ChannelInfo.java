/*
 * Holds six string attribution fields as a plain value object built on BaseEntity. Each field is
 * public and also has a matching getter and setter, so direct field access and the accessors read
 * and write the same state.
 */
package com.landelor.camera.bean.response;

import com.landelor.base.framework.BaseEntity;

public class ChannelInfo extends BaseEntity {

    /**
     * Every field starts null and stays null until set, and the accessors below add no validation
     * or copying.
     */
    public String adId;

    public String adSet;

    public String afChannel;

    public String agency;

    public String campaign;

    public String mediaSource;

    public String getAdId() {
        return adId;
    }

    public String getAdSet() {
        return adSet;
    }

    public String getAfChannel() {
        return afChannel;
    }

    public String getAgency() {
        return agency;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdSet(String adSet) {
        this.adSet = adSet;
    }

    public void setAfChannel(String afChannel) {
        this.afChannel = afChannel;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }
}
