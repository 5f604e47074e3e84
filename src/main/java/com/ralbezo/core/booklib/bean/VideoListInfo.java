/*
 * Serializable pair of a gold amount string and a selection flag that starts as false.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class VideoListInfo implements Serializable{
	private String gold;
	private boolean selected=false;
	public String getGold() {
		return gold;
	}
	public void setGold(String gold) {
		this.gold = gold;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
