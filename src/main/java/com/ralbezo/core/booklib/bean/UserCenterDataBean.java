/*
 * Serializable container that groups two BookShelfTopRecom entries, a MoneyDataBean and a list of
 * BannerDataBean, each with a plain getter and setter. No field has a default, so each reads null
 * until it is set.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class UserCenterDataBean implements Serializable{

	/**
	 * The two recom fields share one type and are told apart only by which accessor the caller
	 * uses.
	 */
	private BookShelfTopRecom goldrecom;
	private BookShelfTopRecom helprecom;
	
	private MoneyDataBean moneydata;
	private List<BannerDataBean> bannerdata;
	
	public BookShelfTopRecom getGoldrecom() {
		return goldrecom;
	}
	public void setGoldrecom(BookShelfTopRecom goldrecom) {
		this.goldrecom = goldrecom;
	}
	public BookShelfTopRecom getHelprecom() {
		return helprecom;
	}
	public void setHelprecom(BookShelfTopRecom helprecom) {
		this.helprecom = helprecom;
	}
	
	public MoneyDataBean getMoneydata() {
		return moneydata;
	}
	public void setMoneydata(MoneyDataBean moneydata) {
		this.moneydata = moneydata;
	}
	public List<BannerDataBean> getBannerdata() {
		return bannerdata;
	}
	public void setBannerdata(List<BannerDataBean> bannerdata) {
		this.bannerdata = bannerdata;
	}
}
