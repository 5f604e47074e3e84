/*
 * Splits values per ad type, each as a RateInfo carrying one String per provider key. None of the
 * five fields is initialized, so any type not set is null, and the class has no rule for what to
 * use in its place.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class RateDetailInfo  implements Serializable {
    /**
     * Each RateInfo here uses the same provider keys as AdProviderInfo, so a type-specific value
     * sits next to a provider-wide one, and nothing here decides which applies.
     */
    private RateInfo splashrate;   //开屏广告比例情况
    private RateInfo bannerrate; //横条广告比例
    private RateInfo videorate;  //视频广告比例
    private RateInfo flowrate;   //流量广告比例
    private RateInfo chapterturnrate; //章节换页广告比例

    public RateInfo getSplashrate() {
        return splashrate;
    }

    public void setSplashrate(RateInfo splashrate) {
        this.splashrate = splashrate;
    }

    public RateInfo getBannerrate() {
        return bannerrate;
    }

    public void setBannerrate(RateInfo bannerrate) {
        this.bannerrate = bannerrate;
    }

    public RateInfo getVideorate() {
        return videorate;
    }

    public void setVideorate(RateInfo videorate) {
        this.videorate = videorate;
    }

    public RateInfo getFlowrate() {
        return flowrate;
    }

    public void setFlowrate(RateInfo flowrate) {
        this.flowrate = flowrate;
    }

    public RateInfo getChapterturnrate() {
        return chapterturnrate;
    }

    public void setChapterturnrate(RateInfo chapterturnrate) {
        this.chapterturnrate = chapterturnrate;
    }
}
