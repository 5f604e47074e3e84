/*
 * Serializable container for a banner string, two BookShelfTopRecom entries and a list of
 * GzhDataInfo, exposed through plain getters and setters. Every field starts as null.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class UserGzhTaskInfo implements Serializable{
	private String topbanner;
	private BookShelfTopRecom toprecom;
	private List<GzhDataInfo> gzhdata;
	private BookShelfTopRecom helprecom;
	
	public String getTopbanner() {
		return topbanner;
	}
	public void setTopbanner(String topbanner) {
		this.topbanner = topbanner;
	}
	public BookShelfTopRecom getToprecom() {
		return toprecom;
	}
	public void setToprecom(BookShelfTopRecom toprecom) {
		this.toprecom = toprecom;
	}
	public List<GzhDataInfo> getGzhdata() {
		return gzhdata;
	}
	public void setGzhdata(List<GzhDataInfo> gzhdata) {
		this.gzhdata = gzhdata;
	}
	public BookShelfTopRecom getHelprecom() {
		return helprecom;
	}
	public void setHelprecom(BookShelfTopRecom helprecom) {
		this.helprecom = helprecom;
	}
}
