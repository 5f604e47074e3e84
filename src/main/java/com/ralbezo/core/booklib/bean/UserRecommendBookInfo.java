/*
 * Serializable holder of one recommended book, in which every field is a String with a plain
 * getter and setter and no default, so unset fields read null. The field names match those of
 * TagBooksInfo, but that class gives defaults such as BookID "0" and keeps ViewCnt as an int. Here
 * ViewCnt holds display text.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class UserRecommendBookInfo implements Serializable{
	private String BookID; //	原创120026
	private String ClassName; //	科幻
	private String BookTitle; //	大帝归来
	private String BookImg;
	private String BookWriter;
	/**
	 * Display text with words attached, as the sample shows, so parsing it as a number fails for
	 * such values.
	 */
	private String ViewCnt; //	249人浏览
	private String BookIntro; //	自从进入科幻网游世界后，渐渐有种难以抑制的激动在澎湃
	private String TextNum; //	1644
	private String EndStatus; //	已完结
	private String RecomText; //	已完结
	private String BookType; //	2
	/**
	 * JSON-shaped text kept as one String; this class never parses its keys.
	 */
	private String BookPlusPara; //	{"userid":"0","goldnum":"","seconds":"0","endreason":"阅读完结"}
	public String getBookID() {
		return BookID;
	}
	public void setBookID(String bookID) {
		BookID = bookID;
	}
	public String getClassName() {
		return ClassName;
	}
	public void setClassName(String className) {
		ClassName = className;
	}
	public String getBookTitle() {
		return BookTitle;
	}
	public void setBookTitle(String bookTitle) {
		BookTitle = bookTitle;
	}
	public String getBookImg() {
		return BookImg;
	}
	public void setBookImg(String bookImg) {
		BookImg = bookImg;
	}
	public String getBookWriter() {
		return BookWriter;
	}
	public void setBookWriter(String bookWriter) {
		BookWriter = bookWriter;
	}
	public String getViewCnt() {
		return ViewCnt;
	}
	public void setViewCnt(String viewCnt) {
		ViewCnt = viewCnt;
	}
	public String getBookIntro() {
		return BookIntro;
	}
	public void setBookIntro(String bookIntro) {
		BookIntro = bookIntro;
	}
	public String getTextNum() {
		return TextNum;
	}
	public void setTextNum(String textNum) {
		TextNum = textNum;
	}
	public String getEndStatus() {
		return EndStatus;
	}
	public void setEndStatus(String endStatus) {
		EndStatus = endStatus;
	}
	public String getRecomText() {
		return RecomText;
	}
	public void setRecomText(String recomText) {
		RecomText = recomText;
	}
	public String getBookType() {
		return BookType;
	}
	public void setBookType(String bookType) {
		BookType = bookType;
	}
	public String getBookPlusPara() {
		return BookPlusPara;
	}
	public void setBookPlusPara(String bookPlusPara) {
		BookPlusPara = bookPlusPara;
	}
}
