/*
 * Serializable holder of three strings for one withdrawal entry: a new-item flag, an amount and a
 * mode. Each is null until set, and none is parsed here.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class WithDrawListBean implements Serializable{
	private String isnewflag;
	private String withdrawmoney;
	private String withdrawmode;

	
	public String getIsnewflag() {
		return isnewflag;
	}
	public void setIsnewflag(String isnewflag) {
		this.isnewflag = isnewflag;
	}
	public String getWithdrawmoney() {
		return withdrawmoney;
	}
	public void setWithdrawmoney(String withdrawmoney) {
		this.withdrawmoney = withdrawmoney;
	}
	public String getWithdrawmode() {
		return withdrawmode;
	}
	public void setWithdrawmode(String withdrawmode) {
		this.withdrawmode = withdrawmode;
	}
}
