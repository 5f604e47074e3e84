/*
 * Serializable holder of one user's profile strings plus a list of StepDataInfo, with plain
 * getters and setters. No field has a default, so unset values read null. registertime and
 * totalreward are plain strings and are never parsed here.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class UserListInfo implements Serializable{
	private String nickname;
	private String headimg;
	private String registertime;
	private String totalreward;
	private List<StepDataInfo> stepdata;
	
	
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
	public String getRegistertime() {
		return registertime;
	}
	public void setRegistertime(String registertime) {
		this.registertime = registertime;
	}
	public String getTotalreward() {
		return totalreward;
	}
	public void setTotalreward(String totalreward) {
		this.totalreward = totalreward;
	}
	public List<StepDataInfo> getStepdata() {
		return stepdata;
	}
	public void setStepdata(List<StepDataInfo> stepdata) {
		this.stepdata = stepdata;
	}
}
