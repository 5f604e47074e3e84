/*
 * Serializable pair of a word type code and its display name, both strings that read null until
 * set.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class WordBean implements Serializable{
	private String wordtype;
	private String wordtypename;
	public String getWordtype() {
		return wordtype;
	}
	public void setWordtype(String wordtype) {
		this.wordtype = wordtype;
	}
	public String getWordtypename() {
		return wordtypename;
	}
	public void setWordtypename(String wordtypename) {
		this.wordtypename = wordtypename;
	}
}
