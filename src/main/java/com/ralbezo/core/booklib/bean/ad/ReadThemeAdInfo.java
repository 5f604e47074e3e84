/*
 * Holds up to four ReadThemeInfo entries, one per numbered reading theme, reached through
 * AdConfigInfo.readthemead. Themes are chosen by fixed field, not by index, so supporting a fifth
 * theme needs a new field and a new accessor pair.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class ReadThemeAdInfo  implements Serializable {
    private ReadThemeInfo readtheme1;   //带阅读主题1的广告配置
    /**
     * Themes two to four share theme one's shape; none is initialized, so any theme without
     * settings reads as null.
     */
    private ReadThemeInfo readtheme2;
    private ReadThemeInfo readtheme3;
    private ReadThemeInfo readtheme4;


    public ReadThemeInfo getReadtheme1() {
        return readtheme1;
    }

    public void setReadtheme1(ReadThemeInfo readtheme1) {
        this.readtheme1 = readtheme1;
    }

    public ReadThemeInfo getReadtheme2() {
        return readtheme2;
    }

    public void setReadtheme2(ReadThemeInfo readtheme2) {
        this.readtheme2 = readtheme2;
    }

    public ReadThemeInfo getReadtheme3() {
        return readtheme3;
    }

    public void setReadtheme3(ReadThemeInfo readtheme3) {
        this.readtheme3 = readtheme3;
    }

    public ReadThemeInfo getReadtheme4() {
        return readtheme4;
    }

    public void setReadtheme4(ReadThemeInfo readtheme4) {
        this.readtheme4 = readtheme4;
    }
}
