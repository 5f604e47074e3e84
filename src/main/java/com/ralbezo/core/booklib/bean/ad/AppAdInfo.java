/*
 * Describes one promotion unit: its number, image address, a BookShelfTopRecom recommendation and
 * a JSON string naming the page to open on click. AdPlusData is never parsed here; it is stored
 * and returned as given.
 */
package com.ralbezo.core.booklib.bean.ad;

import com.ralbezo.core.booklib.bean.BookShelfTopRecom;

import java.io.Serializable;

public class AppAdInfo  implements Serializable {
    private String AdNO;       //推广单元编号
    private String AdImage;    //推广单元中的广告图片地址
    private BookShelfTopRecom AdRecom;  //推广单元中的广告推荐
    private String AdPlusData;      //Json字符串数据，广告点击之后需要跳转到的页面地址

    public String getAdNO() {
        return AdNO;
    }

    public void setAdNO(String adNO) {
        // Fields start with a capital letter, so the setter can assign AdNO without this; the
        // parameter adNO differs only in case.
        AdNO = adNO;
    }

    public String getAdImage() {
        return AdImage;
    }

    public void setAdImage(String adImage) {
        AdImage = adImage;
    }

    public BookShelfTopRecom getAdRecom() {
        return AdRecom;
    }

    public void setAdRecom(BookShelfTopRecom adRecom) {
        AdRecom = adRecom;
    }

    public String getAdPlusData() {
        return AdPlusData;
    }

    public void setAdPlusData(String adPlusData) {
        AdPlusData = adPlusData;
    }
}
