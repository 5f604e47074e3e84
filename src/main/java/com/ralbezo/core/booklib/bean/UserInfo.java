/*
 * Serializable holder of a user's account and balance values, with plain getters and setters and
 * no logic. UserID defaults to "0" and the next three strings to empty, while every field declared
 * after IsVIP starts as null. Two pairs of fields differ only in case, NickName/nickname and
 * HeadImg/headimg. Each is an independent field with its own accessors, so writing one leaves the
 * other untouched.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class UserInfo implements Serializable{
	private String UserID="0";
	private String UserPass="";
	private String NickName="";
	private String HeadImg="";
	private int IsVIP=0;//0不是VIP，1是VIP
	/**
	 * Separate from NickName: getNickname and getNickName read different fields.
	 */
	private String nickname;
	private String Phone;
	private String headimg; //用户头像
	private String daibi;//待币   
	private String readtime;//阅读时间
	private String adfreedays;//去广告天数
	private String daibirate;
	private String todaydaibi;//今日待币
	
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getUserPass() {
		return UserPass;
	}
	public void setUserPass(String userPass) {
		UserPass = userPass;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	
	
	/**
	 * Returns the raw int; nothing here limits it to the 0 and 1 described on the field.
	 */
	public int getIsVIP() {
		return IsVIP;
	}
	public void setIsVIP(int isVIP) {
		IsVIP = isVIP;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getHeadimg() {
		return headimg;
	}
	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}
	public String getDaibi() {
		return daibi;
	}
	public void setDaibi(String daibi) {
		this.daibi = daibi;
	}
	public String getReadtime() {
		return readtime;
	}
	public void setReadtime(String readtime) {
		this.readtime = readtime;
	}
	public String getAdfreedays() {
		return adfreedays;
	}
	public void setAdfreedays(String adfreedays) {
		this.adfreedays = adfreedays;
	}
	public String getDaibirate() {
		return daibirate;
	}
	public void setDaibirate(String daibirate) {
		this.daibirate = daibirate;
	}
	
	public String getTodaydaibi() {
		return todaydaibi;
	}
	public void setTodaydaibi(String todaydaibi) {
		this.todaydaibi = todaydaibi;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
}
