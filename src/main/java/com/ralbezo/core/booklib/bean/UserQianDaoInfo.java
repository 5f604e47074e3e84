/*
 * Serializable holder for sign-in status, the gift amounts for today and tomorrow, a list of
 * DayDataInfo and a rule text, with plain getters and setters. The day counts and the 0/1 flag are
 * stored as strings, and every field is null until set.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class UserQianDaoInfo implements Serializable{
	private String signdays;//累计签到天数
	private String todaysign;//今日是否签到，0未签，1已签
	private String bigdays;//连续签到天数
	
	private String todaygift;//今日待币福利
	private String tomorrowgift;//明日待币福利
	
	/**
	 * Null until setDaydata runs, so callers must check before iterating.
	 */
	private List<DayDataInfo> daydata;
	/**
	 * Free text, stored as given and never parsed.
	 */
	private String rule;
	
	public String getSigndays() {
		return signdays;
	}
	public void setSigndays(String signdays) {
		this.signdays = signdays;
	}
	public String getTodaysign() {
		return todaysign;
	}
	public void setTodaysign(String todaysign) {
		this.todaysign = todaysign;
	}
	public String getBigdays() {
		return bigdays;
	}
	public void setBigdays(String bigdays) {
		this.bigdays = bigdays;
	}
	public String getTodaygift() {
		return todaygift;
	}
	public void setTodaygift(String todaygift) {
		this.todaygift = todaygift;
	}
	public String getTomorrowgift() {
		return tomorrowgift;
	}
	public void setTomorrowgift(String tomorrowgift) {
		this.tomorrowgift = tomorrowgift;
	}
	public List<DayDataInfo> getDaydata() {
		return daydata;
	}
	public void setDaydata(List<DayDataInfo> daydata) {
		this.daydata = daydata;
	}
	public String getRule() {
		return rule;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
}
