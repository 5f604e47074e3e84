/*
 * Serializable holder for sign-in jackpot values and a list of JackListBean, with plain getters
 * and setters. The counts and flags are kept as strings, so callers must parse them. Every field
 * is null until set.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class UserJackPotInfo implements Serializable{
	private String signjackpot;
	private String jackpotunit;
	private String todaysign;
	private String signdays;
	private String tips; //说明
	
	/**
	 * Stays null, not empty, until setJacklist is called, so iterating without a check throws.
	 */
	private List<JackListBean> jacklist;
	
	public String getSignjackpot() {
		return signjackpot;
	}
	public void setSignjackpot(String signjackpot) {
		this.signjackpot = signjackpot;
	}
	public String getJackpotunit() {
		return jackpotunit;
	}
	public void setJackpotunit(String jackpotunit) {
		this.jackpotunit = jackpotunit;
	}
	public String getTodaysign() {
		return todaysign;
	}
	public void setTodaysign(String todaysign) {
		this.todaysign = todaysign;
	}
	public String getSigndays() {
		return signdays;
	}
	public void setSigndays(String signdays) {
		this.signdays = signdays;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public List<JackListBean> getJacklist() {
		return jacklist;
	}
	public void setJacklist(List<JackListBean> jacklist) {
		this.jacklist = jacklist;
	}
}
