/*
 * Serializable container pairing a UserInfo with a BookShelfTopRecom and extra login strings,
 * through plain getters and setters. ChangduSeconds starts as "0", while ChangduURL and
 * LoginPlusData start as null.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class UserLoginBean implements Serializable{
	
	/**
	 * The field is named after its own type, so inside this class UserInfo as an expression means
	 * this field.
	 */
	private UserInfo UserInfo;
	private BookShelfTopRecom UserRecom=null;
	private String ChangduSeconds="0";
	private String ChangduURL;
	
	private String LoginPlusData;//登录附加数据
	
	public UserInfo getUserInfo() {
		return UserInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		UserInfo = userInfo;
	}
	public BookShelfTopRecom getUserRecom() {
		return UserRecom;
	}
	public void setUserRecom(BookShelfTopRecom userRecom) {
		UserRecom = userRecom;
	}
	
	public String getChangduSeconds() {
		return ChangduSeconds;
	}
	public void setChangduSeconds(String changduSeconds) {
		ChangduSeconds = changduSeconds;
	}
	public String getChangduURL() {
		return ChangduURL;
	}
	public void setChangduURL(String changduURL) {
		ChangduURL = changduURL;
	}
	public String getLoginPlusData() {
		return LoginPlusData;
	}
	public void setLoginPlusData(String loginPlusData) {
		LoginPlusData = loginPlusData;
	}
}
