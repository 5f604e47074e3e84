/*
 * Carries a text, an op string and an op parameter. Each defaults to the empty string, so getters
 * return an empty string rather than null unless a constructor or setter is given null.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * Note: 书架顶部推荐内容
 */
public class BookShelfTopRecom implements Serializable {
    /**
     * The fixed id keeps serialized instances readable across compatible field changes. Changing
     * it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 5384173911911310309L;
    private String RecomText = "";
    private String RecomOp = "";
    private String OpPara = "";

    public BookShelfTopRecom() {
    }

    /**
     * Only the op is given here, so the text and parameter keep their empty defaults.
     */
    public BookShelfTopRecom(String recomOp) {
        this.RecomOp = recomOp;
    }

    public BookShelfTopRecom(String recomOp, String opPara) {
        this.RecomOp = recomOp;
        this.OpPara = opPara;
    }

    public void setRecomOp(String recomOp) {
        this.RecomOp = recomOp;
    }

    public String getRecomOp() {
        return RecomOp;
    }


    public void setRecomText(String recomText) {
        this.RecomText = recomText;
    }

    public String getRecomText() {
        return RecomText;
    }

    public void setOpPara(String opPara) {
        this.OpPara = opPara;
    }

    public String getOpPara() {
        return OpPara;
    }
}
