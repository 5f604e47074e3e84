/*
 * Serializable bag of counters, texts, two BannerInfo objects and a BookShelfTopRecom, each with a
 * plain getter and setter that neither validate nor convert. Most String fields start as empty
 * strings and every int field starts at 0, so a fresh instance reads as empty rather than null for
 * those. The fields displaytime, changduendtime and picurl, and the three object fields, start as
 * null. Callers must null-check that group, and may still get null from any String field whose
 * setter was passed null.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class NotifyDataInfo implements Serializable {
    //悦读币数量
    private String yuedubi = "";
    //畅读币的数量
    private String changdu = "";
    //下载宝数量
    private String xiazaibao = "";
    //幸运券数量
    private String luckticket = "";
    //积分数量
    private String jifen = "";
    /**
     * Held as a String initialised to "", not a boolean, so code testing it compares text; nothing
     * here links it to banner1 or banner2.
     */
    private String showbanner = "";
    /**
     * Both banners default to null and are returned exactly as stored.
     */
    private BannerInfo banner1;
    private BannerInfo banner2;
    //阅读章节数
    private int readchapters = 0;
    //阅读字数
    private int readwords = 0;
    /**
     * Like the other int counters it starts at 0, and it accepts any int, negatives included,
     * since the setter does no range check.
     */
    private int savemoney = 0;
    private String giftno = "";
    //显示的提示时间
    private String displaytime;
    /**
     * Has no initialiser, so it starts as null, unlike the neighbouring String fields that start
     * as "".
     */
    private String changduendtime;
    private String picurl;//图片地址
    private String bookname = "";
    //下载宝免费下载书
    private int xiazaibaoout = 0;
    private int totalwords = 0;
    //下载宝兑换书
    private int downbooks = 0;
    //红包图片地址
    private String hongbaoimage = "";
    //红包类型
    private int hongbaotype;
    //红包号
    private String hongbaono = "";
    //红包推荐
    private BookShelfTopRecom hongbaorecom;


    public String getYuedubi() {
        return yuedubi;
    }

    public void setYuedubi(String yuedubi) {
        this.yuedubi = yuedubi;
    }

    public String getChangdu() {
        return changdu;
    }

    public void setChangdu(String changdu) {
        this.changdu = changdu;
    }

    public String getXiazaibao() {
        return xiazaibao;
    }

    public void setXiazaibao(String xiazaibao) {
        this.xiazaibao = xiazaibao;
    }

    public String getLuckticket() {
        return luckticket;
    }

    public void setLuckticket(String luckticket) {
        this.luckticket = luckticket;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getShowbanner() {
        return showbanner;
    }

    public void setShowbanner(String showbanner) {
        this.showbanner = showbanner;
    }


    public BannerInfo getBanner1() {
        return banner1;
    }

    public void setBanner1(BannerInfo banner1) {
        this.banner1 = banner1;
    }

    public BannerInfo getBanner2() {
        return banner2;
    }

    public void setBanner2(BannerInfo banner2) {
        this.banner2 = banner2;
    }


    public int getReadchapters() {
        return readchapters;
    }

    public void setReadchapters(int readchapters) {
        this.readchapters = readchapters;
    }

    public int getReadwords() {
        return readwords;
    }

    public void setReadwords(int readwords) {
        this.readwords = readwords;
    }

    public int getSavemoney() {
        return savemoney;
    }

    public void setSavemoney(int savemoney) {
        this.savemoney = savemoney;
    }

    public String getGiftno() {
        return giftno;
    }

    public void setGiftno(String giftno) {
        this.giftno = giftno;
    }

    public String getChangduendtime() {
        return changduendtime;
    }

    public void setChangduendtime(String changduendtime) {
        this.changduendtime = changduendtime;
    }


    public int getXiazaibaoout() {
        return xiazaibaoout;
    }

    public void setXiazaibaoout(int xiazaibaoout) {
        this.xiazaibaoout = xiazaibaoout;
    }


    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }


    public String getDisplaytime() {
        return displaytime;
    }

    public void setDisplaytime(String displaytime) {
        this.displaytime = displaytime;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public int getTotalwords() {
        return totalwords;
    }

    public void setTotalwords(int totalwords) {
        this.totalwords = totalwords;
    }

    public int getDownbooks() {
        return downbooks;
    }

    public void setDownbooks(int downbooks) {
        this.downbooks = downbooks;
    }

    public String getHongbaoimage() {
        return hongbaoimage;
    }

    public void setHongbaoimage(String hongbaoimage) {
        this.hongbaoimage = hongbaoimage;
    }

    public int getHongbaotype() {
        return hongbaotype;
    }

    public void setHongbaotype(int hongbaotype) {
        this.hongbaotype = hongbaotype;
    }

    public String getHongbaono() {
        return hongbaono;
    }

    public void setHongbaono(String hongbaono) {
        this.hongbaono = hongbaono;
    }

    public BookShelfTopRecom getHongbaorecom() {
        return hongbaorecom;
    }

    public void setHongbaorecom(BookShelfTopRecom hongbaorecom) {
        this.hongbaorecom = hongbaorecom;
    }
}
