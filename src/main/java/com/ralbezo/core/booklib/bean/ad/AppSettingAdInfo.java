/*
 * Holds three independent AppAdInfo promotion slots, top, right and foot, any of which may be
 * null.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

//对象实体跟服务器接口数据的对象结构对应
public class AppSettingAdInfo  implements Serializable {
    /**
     * These null initializers match the Java default, so an unset slot is null and callers must
     * check before reading its fields.
     */
    private AppAdInfo TopAd=null;   //顶部推广
    private AppAdInfo RightAd=null; //右侧推广
    private AppAdInfo FootAd=null;  //底部推广

    public AppAdInfo getTopAd() {
        return TopAd;
    }

    public void setTopAd(AppAdInfo topAd) {
        TopAd = topAd;
    }

    public AppAdInfo getRightAd() {
        return RightAd;
    }

    public void setRightAd(AppAdInfo rightAd) {
        RightAd = rightAd;
    }

    public AppAdInfo getFootAd() {
        return FootAd;
    }

    public void setFootAd(AppAdInfo footAd) {
        FootAd = footAd;
    }
}
