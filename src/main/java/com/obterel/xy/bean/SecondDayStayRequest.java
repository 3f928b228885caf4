/*
 * Carries eight device and app identifier strings for a request, each stored in a public field
 * with a matching getter and setter. Nothing here checks or fills the values: every field starts
 * null until a caller sets it, and any string, including an empty one, is accepted as given.
 */
package com.obterel.xy.bean;

import com.landelor.base.framework.BaseEntity;

public class SecondDayStayRequest extends BaseEntity {

	/**
	 * The fields are public, so a direct assignment and the matching setter change the same value.
	 */
	public String imei;
	public String version;
	public String appname;
	public String mac;
	public String userUuid;
	public String oaid;
	public String ua;
	public String androidId;

	public String getAndroidId() {
		return androidId;
	}

	public String getAppname() {
		return appname;
	}

	public String getImei() {
		return imei;
	}

	public String getMac() {
		return mac;
	}

	public String getOaid() {
		return oaid;
	}

	public String getUa() {
		return ua;
	}

	public String getUserUuid() {
		return userUuid;
	}

	public String getVersion() {
		return version;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
	}

	public void setUa(String ua) {
		this.ua = ua;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
