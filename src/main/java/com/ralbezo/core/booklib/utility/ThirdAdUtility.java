/*
 * Picks one ad network per ad slot (splash, chapter banner, chapter turn, in-content flow,
 * rewarded video) by a weighted random draw over the rates in the AdInfo that the application
 * supplies, then looks up that network's AdConfigInfo and hands the slot's ad id to a network
 * wrapper. Each public ad_ method follows the same path: it returns early when adInfo is null,
 * chooses a provider name with a private choose method, stores it in adname (or
 * chapterbannerprovider), and branches on that name. The slot's rate block in
 * adprovider.ratedetail is used when the ll block has an id for that slot and btnclose is false;
 * otherwise the llnoadrate pool is drawn from. The adname and adConfigInfo fields are shared and
 * overwritten by each call, so they only reflect the most recent request.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.ad.AdUtilityAdMob;
import com.ralbezo.core.booklib.ad.AdUtilityCSJ;
import com.ralbezo.core.booklib.ad.AdUtilityGDT;
import com.ralbezo.core.booklib.ad.AdUtilityHms;
import com.ralbezo.core.booklib.ad.AdUtilityLL;
import com.ralbezo.core.booklib.bean.ad.AdConfigInfo;
import com.ralbezo.core.booklib.bean.ad.AdInfo;
import com.ralbezo.core.booklib.bean.ad.AdProviderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdAdUtility {

    private static final String TAG = "ThirdAdUtility";

    /**
     * Host activity; the same instance is passed to every network wrapper built in the
     * constructor.
     */
    private Activity activity;
    private CustumApplication application = null;
    private Handler handler = null;
    /**
     * Cached banner provider name; it starts empty and ad_chapterbanner reuses it across calls
     * until it is re-drawn.
     */
    private String chapterbannerprovider="";
    /**
     * Read once in the constructor; every public ad_ method returns immediately while it is null.
     */
    private AdInfo adInfo = null;//广告总信息
    /**
     * Set by each ad_ call to the block of the chosen network, so it belongs to whichever slot was
     * requested last.
     */
    private AdConfigInfo adConfigInfo = null;//渠道广告信息

    /**
     * Provider name from the latest draw, shared by ad_splash, ad_chapterturn, ad_chaptercontent,
     * ad_chapterturndefault and ad_video.
     */
    private String adname = "";
    private AdUtilityGDT adgdt = null;
    private AdUtilityCSJ adcsj = null;
    /**
     * Application config whose getBookBgType() selects a reading-theme ad id in the banner and
     * content methods.
     */
    private Config config = null;

    private AdUtilityLL adll = null;
    private AdUtilityAdMob admob = null;//admob广告
    private AdUtilityHms adhms = null;//华为广告

    /**
     * 广告构造函数
     */
    public ThirdAdUtility(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // The cast requires the activity's Application object to be a CustumApplication, otherwise
        // construction throws ClassCastException.
        application = (CustumApplication)activity.getApplication();
        // Ad settings are fetched only here, so a later change in the application is not seen by
        // an existing instance.
        adInfo = application.GetThirdAdInfo(activity);
        config = application.getconfig();
        // All network wrappers share the activity and handler given to this constructor.
        adgdt = new AdUtilityGDT(activity, handler);
        adcsj = new AdUtilityCSJ(activity, handler);

        adll = new AdUtilityLL(activity, handler);
        admob = new AdUtilityAdMob(activity, handler);
        adhms = new AdUtilityHms(activity, handler);// 华为广告
    }

    /**
     * 选择开屏广告类型
     */
    private String chooseSplashAdvertiser() {
        // Weighted draw for the splash slot: each network with a non-zero rate gets that many
        // copies of its key in a list, and a uniform index into that list gives the result, or an
        // empty string on any failure.
        String provider = "";
        try {
            // With no ad settings there is nothing to draw from, so the empty provider name is
            // returned and callers skip showing an ad.
            if (adInfo == null) {
                return provider;
            }

            AdProviderInfo ap = adInfo.getAdprovider();

            List<String> pool = new ArrayList<String>();

            Map<String, Integer> map = new HashMap<String, Integer>();

            // Only the exact string "0" is filtered out here; any other string goes to parseInt,
            // and a non-numeric value throws and is caught below, leaving the provider empty.
            if (!ap.getRatedetail().getSplashrate().getGdt().equalsIgnoreCase("0")) {
                map.put("gdt", Integer.parseInt(ap.getRatedetail().getSplashrate().getGdt()));
            }
            if (!ap.getRatedetail().getSplashrate().getCsj().equalsIgnoreCase("0")) {
                map.put("csj", Integer.parseInt(ap.getRatedetail().getSplashrate().getCsj()));
            }
            if (!ap.getRatedetail().getSplashrate().getLl().equalsIgnoreCase("0")) {
                map.put("ll", Integer.parseInt(ap.getRatedetail().getSplashrate().getLl()));
            }
            if (!ap.getRatedetail().getSplashrate().getAdmob().equalsIgnoreCase("0")) {
                map.put("admob", Integer.parseInt(ap.getRatedetail().getSplashrate().getAdmob()));
            }
            if (!ap.getRatedetail().getSplashrate().getHmsad().equalsIgnoreCase("0")) {
                map.put("hmsad", Integer.parseInt(ap.getRatedetail().getSplashrate().getHmsad()));
            }

            // 遍历map中的键
            for (String key : map.keySet()) {
                // 遍历添加每个键的数量
                int value = map.get(key);
                // A negative rate makes this loop run zero times, so such a network gets no slots
                // in the pool.
                for (int i = 0; i < value; i++) {
                    pool.add(key);
                }
            }

            // Zero weights add nothing here, so with non-negative weights total equals
            // pool.size(). Example: gdt=3, csj=1, the rest 0 gives a list of 4 entries and a
            // total of 4, so gdt is picked 3 times in 4.
            int total = Integer.parseInt(ap.getRatedetail().getSplashrate().getGdt()) + Integer.parseInt(ap.getRatedetail().getSplashrate().getCsj()) + Integer.parseInt(ap.getRatedetail().getSplashrate().getLl())+Integer.parseInt(ap.getRatedetail().getSplashrate().getAdmob())+Integer.parseInt(ap.getRatedetail().getSplashrate().getHmsad());
            // Math.random() is in [0, 1), so r runs from 0 to total-1. When every rate is "0",
            // total is 0, r is 0 and pool.get(0) on the empty list throws; the catch then leaves
            // provider as the empty string.
            int r = (int) (Math.random() * total);
            provider = pool.get(r);
        } catch (Exception ex) {
            // Any failure, whether a missing rate block, an unparsable number or an index outside
            // the pool, ends here and the method returns the empty provider.
            ex.printStackTrace();
        }
        return provider;
    }
    /**
     * 选择自定义广告模式广告广告类型
     */
    private String chooseBannerAdrateAdvertiser() {
        // Same weighted draw as chooseSplashAdvertiser, but over the bannerrate block; used by
        // ad_chapterbanner when the ll block has a chapter-banner id.
        String provider = "";
        try {
            if (adInfo == null) {
                return provider;
            }
            // 获取已经设置好的广告费率分配方案
            AdProviderInfo ap = adInfo.getAdprovider();

            List<String> pool = new ArrayList<String>();

            Map<String, Integer> map = new HashMap<String, Integer>();
            // Example: gdt "2", admob "2", others "0" fills the pool with two gdt and two admob
            // entries, so each is returned about half the time.
            if (!ap.getRatedetail().getBannerrate().getGdt().equalsIgnoreCase("0")) {
                map.put("gdt", Integer.parseInt(ap.getRatedetail().getBannerrate().getGdt()));
            }
            if (!ap.getRatedetail().getBannerrate().getCsj().equalsIgnoreCase("0")) {
                map.put("csj", Integer.parseInt(ap.getRatedetail().getBannerrate().getCsj()));
            }
            if (!ap.getRatedetail().getBannerrate().getLl().equalsIgnoreCase("0")) {
                map.put("ll", Integer.parseInt(ap.getRatedetail().getBannerrate().getLl()));
            }
            if (!ap.getRatedetail().getBannerrate().getAdmob().equalsIgnoreCase("0")) {
                map.put("admob", Integer.parseInt(ap.getRatedetail().getBannerrate().getAdmob()));
            }
            if (!ap.getRatedetail().getBannerrate().getHmsad().equalsIgnoreCase("0")) {
                map.put("hmsad", Integer.parseInt(ap.getRatedetail().getBannerrate().getHmsad()));
            }

            // 遍历map中的键
            for (String key : map.keySet()) {
                // 遍历添加每个键的数量
                int value = map.get(key);
                for (int i = 0; i < value; i++) {
                    pool.add(key);
                }
            }

            // With rates that parse to non-negative numbers, total equals pool.size(), so r always
            // indexes inside the pool.
            int total = Integer.parseInt(ap.getRatedetail().getBannerrate().getGdt()) + Integer.parseInt(ap.getRatedetail().getBannerrate().getCsj()) + Integer.parseInt(ap.getRatedetail().getBannerrate().getLl())+Integer.parseInt(ap.getRatedetail().getBannerrate().getAdmob())+Integer.parseInt(ap.getRatedetail().getBannerrate().getHmsad());
            int r = (int) (Math.random() * total);
            provider = pool.get(r);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return provider;
    }
    /**
     * 选择视频激励广告广告类型
     */
    private String chooseVideoAdrateAdvertiser() {
        // Same weighted draw over the videorate block; ad_video uses it when the ll block has a
        // video id and btnclose is false.
        String provider = "";
        try {
            if (adInfo == null) {
                return provider;
            }

            AdProviderInfo ap = adInfo.getAdprovider();

            List<String> pool = new ArrayList<String>();

            Map<String, Integer> map = new HashMap<String, Integer>();

            if (!ap.getRatedetail().getVideorate().getGdt().equalsIgnoreCase("0")) {
                map.put("gdt", Integer.parseInt(ap.getRatedetail().getVideorate().getGdt()));
            }
            if (!ap.getRatedetail().getVideorate().getCsj().equalsIgnoreCase("0")) {
                map.put("csj", Integer.parseInt(ap.getRatedetail().getVideorate().getCsj()));
            }
            if (!ap.getRatedetail().getVideorate().getLl().equalsIgnoreCase("0")) {
                map.put("ll", Integer.parseInt(ap.getRatedetail().getVideorate().getLl()));
            }
            if (!ap.getRatedetail().getVideorate().getAdmob().equalsIgnoreCase("0")) {
                map.put("admob", Integer.parseInt(ap.getRatedetail().getVideorate().getAdmob()));
            }
            if (!ap.getRatedetail().getVideorate().getHmsad().equalsIgnoreCase("0")) {
                map.put("hmsad", Integer.parseInt(ap.getRatedetail().getVideorate().getHmsad()));
            }

            // 遍历map中的键
            for (String key : map.keySet()) {
                // 遍历添加每个键的数量
                int value = map.get(key);
                for (int i = 0; i < value; i++) {
                    pool.add(key);
                }
            }
            // A negative rate lowers total without removing pool entries, which shifts the odds
            // toward the networks listed first in the map's iteration.
            int total = Integer.parseInt(ap.getRatedetail().getVideorate().getGdt()) + Integer.parseInt(ap.getRatedetail().getVideorate().getCsj()) + Integer.parseInt(ap.getRatedetail().getVideorate().getLl())+Integer.parseInt(ap.getRatedetail().getVideorate().getAdmob())+Integer.parseInt(ap.getRatedetail().getVideorate().getHmsad());
            int r = (int) (Math.random() * total);
            provider = pool.get(r);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return provider;
    }
    /**
     * 选择  信息流广告 广告类型
     */
    private String chooseFlowAdrateAdvertiser() {
        // Same weighted draw over the flowrate block; both ad_chaptercontent and
        // ad_chapterturndefault use it for the in-content flow slot.
        String provider = "";
        try {
            if (adInfo == null) {
                return provider;
            }

            AdProviderInfo ap = adInfo.getAdprovider();

            List<String> pool = new ArrayList<String>();

            Map<String, Integer> map = new HashMap<String, Integer>();

            if (!ap.getRatedetail().getFlowrate().getGdt().equalsIgnoreCase("0")) {
                map.put("gdt", Integer.parseInt(ap.getRatedetail().getFlowrate().getGdt()));
            }
            if (!ap.getRatedetail().getFlowrate().getCsj().equalsIgnoreCase("0")) {
                map.put("csj", Integer.parseInt(ap.getRatedetail().getFlowrate().getCsj()));
            }
            if (!ap.getRatedetail().getFlowrate().getLl().equalsIgnoreCase("0")) {
                map.put("ll", Integer.parseInt(ap.getRatedetail().getFlowrate().getLl()));
            }
            if (!ap.getRatedetail().getFlowrate().getAdmob().equalsIgnoreCase("0")) {
                map.put("admob", Integer.parseInt(ap.getRatedetail().getFlowrate().getAdmob()));
            }
            if (!ap.getRatedetail().getFlowrate().getHmsad().equalsIgnoreCase("0")) {
                map.put("hmsad", Integer.parseInt(ap.getRatedetail().getFlowrate().getHmsad()));
            }

            // 遍历map中的键
            for (String key : map.keySet()) {
                // 遍历添加每个键的数量
                int value = map.get(key);
                for (int i = 0; i < value; i++) {
                    pool.add(key);
                }
            }

            // As in the other draws, an all-zero flow block gives an empty pool, and the resulting
            // exception leaves the provider empty.
            int total = Integer.parseInt(ap.getRatedetail().getFlowrate().getGdt()) + Integer.parseInt(ap.getRatedetail().getFlowrate().getCsj()) + Integer.parseInt(ap.getRatedetail().getFlowrate().getLl())+Integer.parseInt(ap.getRatedetail().getFlowrate().getAdmob())+Integer.parseInt(ap.getRatedetail().getFlowrate().getHmsad());
            int r = (int) (Math.random() * total);
            provider = pool.get(r);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return provider;
    }
    /**
     * 选择 翻页广告类型
     */
    private String chooseChapterTurnAdAdvertiser() {
        // Same weighted draw over the chapterturnrate block, used by ad_chapterturn.
        String provider = "";
        try {
            if (adInfo == null) {
                return provider;
            }

            AdProviderInfo ap = adInfo.getAdprovider();

            List<String> pool = new ArrayList<String>();

            Map<String, Integer> map = new HashMap<String, Integer>();

            if (!ap.getRatedetail().getChapterturnrate().getGdt().equalsIgnoreCase("0")) {
                map.put("gdt", Integer.parseInt(ap.getRatedetail().getChapterturnrate().getGdt()));
            }
            if (!ap.getRatedetail().getChapterturnrate().getCsj().equalsIgnoreCase("0")) {
                map.put("csj", Integer.parseInt(ap.getRatedetail().getChapterturnrate().getCsj()));
            }
            if (!ap.getRatedetail().getChapterturnrate().getLl().equalsIgnoreCase("0")) {
                map.put("ll", Integer.parseInt(ap.getRatedetail().getChapterturnrate().getLl()));
            }
            if (!ap.getRatedetail().getChapterturnrate().getAdmob().equalsIgnoreCase("0")) {
                map.put("admob", Integer.parseInt(ap.getRatedetail().getChapterturnrate().getAdmob()));
            }
            if (!ap.getRatedetail().getChapterturnrate().getHmsad().equalsIgnoreCase("0")) {
                map.put("hmsad", Integer.parseInt(ap.getRatedetail().getChapterturnrate().getHmsad()));
            }

            // 遍历map中的键
            for (String key : map.keySet()) {
                // 遍历添加每个键的数量
                int value = map.get(key);
                for (int i = 0; i < value; i++) {
                    pool.add(key);
                }
            }

            int total = Integer.parseInt(ap.getRatedetail().getChapterturnrate().getGdt()) + Integer.parseInt(ap.getRatedetail().getChapterturnrate().getCsj()) + Integer.parseInt(ap.getRatedetail().getChapterturnrate().getLl())+Integer.parseInt(ap.getRatedetail().getChapterturnrate().getAdmob())+Integer.parseInt(ap.getRatedetail().getChapterturnrate().getHmsad());
            int r = (int) (Math.random() * total);
            provider = pool.get(r);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return provider;
    }
    /**
     * 选择LL广告池的LL广告商
     */
    private String chooseLLNoAdvertiser() {
        // Fallback draw over the llnoadrate block. Only the gdt, csj, admob and hmsad keys can be
        // returned here; "ll" is never in this pool.
        String provider = "";
        try {
            if (adInfo == null) {
                return provider;
            }

            AdProviderInfo ap = adInfo.getAdprovider();

            List<String> pool = new ArrayList<String>();
            Map<String, Integer> map = new HashMap<String, Integer>();

            // Entries go in when StringUtility.isNotNull accepts them rather than when they differ
            // from "0"; a "0" entry still enters the map but adds no pool slots.
            if (StringUtility.isNotNull(ap.getLlnoadrate().getGdt())) {
                map.put("gdt", Integer.parseInt(ap.getLlnoadrate().getGdt()));
            }
            if (StringUtility.isNotNull(ap.getLlnoadrate().getCsj())) {
                map.put("csj", Integer.parseInt(ap.getLlnoadrate().getCsj()));
            }
            if (StringUtility.isNotNull(ap.getLlnoadrate().getAdmob())) {
                map.put("admob", Integer.parseInt(ap.getLlnoadrate().getAdmob()));
            }
            if (StringUtility.isNotNull(ap.getLlnoadrate().getHmsad())) {
                map.put("hmsad", Integer.parseInt(ap.getLlnoadrate().getHmsad()));
            }

            // 遍历map中的键
            for (String key : map.keySet()) {
                // 遍历添加每个键的数量
                int value = map.get(key);
                for (int i = 0; i < value; i++) {
                    pool.add(key);
                }
            }

            // The total parses all four values regardless of the checks above, so any value
            // parseInt rejects ends the draw in the catch with an empty provider.
            int total = Integer.parseInt(ap.getLlnoadrate().getGdt()) + Integer.parseInt(ap.getLlnoadrate().getCsj())+ Integer.parseInt(ap.getLlnoadrate().getAdmob())+ Integer.parseInt(ap.getLlnoadrate().getHmsad());
            int r = (int) (Math.random() * total);
            provider = pool.get(r);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return provider;
    }

    public void ad_splash(ViewGroup adContainer,boolean btnclose,TextView lbldesc,String welcomes) {
        // Without ad settings nothing is drawn and adname keeps its previous value.
        if (adInfo == null) {
            return;
        }

        // The rate-based draw is used only when the ll block has a splash id and btnclose is
        // false; otherwise the draw falls back to the llnoadrate pool, which never yields "ll".
        if (!StringUtility.isNullOrEmpty(adInfo.getAdcode().getLl().getAd_splash()) && !btnclose) {
            adname = chooseSplashAdvertiser();
        } else {
            adname = chooseLLNoAdvertiser();
        }

        // 自定义属性
        if (StringUtility.isNullOrEmpty(welcomes)) {
            ;
        } else {
        }
        // Logs the chosen name at error level, including the empty name that a failed draw
        // produces.
        Log.e(TAG, "adname======" + adname);
        // 显示广告
        if (StringUtility.isNotNull(adname)) {
            if (adname.equalsIgnoreCase("gdt")) {
                adConfigInfo = adInfo.getAdcode().getGdt();

            } else if (adname.equalsIgnoreCase("csj")) {
                // For csj the optional description label is hidden; a null label is tolerated.
                if (lbldesc!=null){
                    lbldesc.setVisibility(View.GONE);
                }

                adConfigInfo = adInfo.getAdcode().getCsj();
            } else if (adname.equalsIgnoreCase("ll")) {
                adConfigInfo = adInfo.getAdcode().getLl();

            } else if (adname.equalsIgnoreCase("admob")) {
                adConfigInfo = adInfo.getAdcode().getAdmob();

            } else if (adname.equalsIgnoreCase("hmsad")) {
                adConfigInfo = adInfo.getAdcode().getHmsad();
                // The Huawei wrapper loads the splash ad into the caller's container using the
                // hmsad block's splash id.
                adhms.loadSplashAd(adContainer,adConfigInfo.getAd_splash());

            }
        }
    }
    public void ad_chapterbanner(ViewGroup adContainer,boolean btnclose, int adPos, float px,boolean bannerrefresh,String welcomes ) {
        // A null adInfo returns before the cached provider is touched, so the cache keeps its old
        // value.
        if (adInfo == null) {
            return ;
        }
        // The provider is drawn on the first call, while the cache is still the empty initial
        // value, and again whenever bannerrefresh is true. Example: a first call draws csj; later
        // calls with bannerrefresh false keep csj, even if the rates change. If a draw fails, the
        // empty result keeps the condition true, so the next call draws again.
        if (chapterbannerprovider==""||bannerrefresh){
            // The same rule applies as for splash: the ll chapter-banner id must be non-empty and
            // btnclose false for the bannerrate draw, otherwise the llnoadrate pool is used.
            if (!StringUtility.isNullOrEmpty(adInfo.getAdcode().getLl().getAd_chapterbanner()) && !btnclose) {
                chapterbannerprovider = chooseBannerAdrateAdvertiser();
            } else {
                chapterbannerprovider = chooseLLNoAdvertiser();
            }
        }

        // 自定义属性
        if (StringUtility.isNullOrEmpty(welcomes)) {
            ;

        } else {
        }

        // 显示广告
        if (chapterbannerprovider.equalsIgnoreCase("gdt")) {
            adConfigInfo = adInfo.getAdcode().getGdt();
            // A gdt block without reading-theme ads reads the plain chapter-banner id. With theme
            // ads, getBookBgType() values 1 to 4 read readtheme1 to readtheme4's banner id, and
            // any other value reads the plain id.
            if (adConfigInfo.getReadthemead()==null){
                adConfigInfo.getAd_chapterbanner();
            }else {
                if (config.getBookBgType()==1){
                    adConfigInfo.getReadthemead().getReadtheme1().getAd_banner();
                }else if (config.getBookBgType()==2){
                    adConfigInfo.getReadthemead().getReadtheme2().getAd_banner();
                }else if (config.getBookBgType()==3){
                    adConfigInfo.getReadthemead().getReadtheme3().getAd_banner();
                }else if (config.getBookBgType()==4){
                    adConfigInfo.getReadthemead().getReadtheme4().getAd_banner();
                }else {
                    adConfigInfo.getAd_chapterbanner();
                }
            }


        } else if (chapterbannerprovider.equalsIgnoreCase("csj")) {

            adConfigInfo = adInfo.getAdcode().getCsj();
            // The csj branch reads its ids by the same reading-theme rule as the gdt branch above.
            if (adConfigInfo.getReadthemead()==null){
                adConfigInfo.getAd_chapterbanner();
            }else {
                if (config.getBookBgType()==1){
                    adConfigInfo.getReadthemead().getReadtheme1().getAd_banner();
                }else if (config.getBookBgType()==2){
                    adConfigInfo.getReadthemead().getReadtheme2().getAd_banner();
                }else if (config.getBookBgType()==3){
                    adConfigInfo.getReadthemead().getReadtheme3().getAd_banner();
                }else if (config.getBookBgType()==4){
                    adConfigInfo.getReadthemead().getReadtheme4().getAd_banner();
                }else {
                    adConfigInfo.getAd_chapterbanner();
                }
            }

        } else if (chapterbannerprovider.equalsIgnoreCase("ll")) {

            adConfigInfo = adInfo.getAdcode().getLl();

        } else if (chapterbannerprovider.equalsIgnoreCase("admob")) {
            adConfigInfo = adInfo.getAdcode().getAdmob();
        } else if (chapterbannerprovider.equalsIgnoreCase("hmsad")) {
            adConfigInfo = adInfo.getAdcode().getHmsad();
            // The Huawei wrapper loads the banner into the container with the hmsad chapter-banner
            // id. The theme rule does not apply to this provider.
            adhms.loadBannerAd(adContainer,adConfigInfo.getAd_chapterbanner());
        }
    }
    public void ad_chapterturn(ViewGroup adContainer,boolean btnclose,TextView lbldesc,String welcomes) {
        if (adInfo == null) {
            return;
        }
        // The chapter-turn draw is chosen when the ll block has a chapter-turn id and btnclose is
        // false; otherwise the llnoadrate pool is used.
        if (!StringUtility.isNullOrEmpty(adInfo.getAdcode().getLl().getAd_chapterturn()) && !btnclose) {
            adname = chooseChapterTurnAdAdvertiser();
        } else {
            adname = chooseLLNoAdvertiser();
        }

        // 自定义属性
        if (StringUtility.isNullOrEmpty(welcomes)) {
            ;

        } else {
        }

        // 显示广告
        if (StringUtility.isNotNull(adname)) {
            if (adname.equalsIgnoreCase("gdt")) {
                adConfigInfo = adInfo.getAdcode().getGdt();

            } else if (adname.equalsIgnoreCase("csj")) {
                adConfigInfo = adInfo.getAdcode().getCsj();

            } else if (adname.equalsIgnoreCase("ll")) {
                adConfigInfo = adInfo.getAdcode().getLl();

            } else if (adname.equalsIgnoreCase("admob")) {
                adConfigInfo = adInfo.getAdcode().getAdmob();

            } else if (adname.equalsIgnoreCase("hmsad")) {
                adConfigInfo = adInfo.getAdcode().getHmsad();
                // The Huawei wrapper loads the chapter-turn ad into the given container with the
                // hmsad chapter-turn id.
                adhms.loadChapterTurnAd(adContainer,adConfigInfo.getAd_chapterturn());

            }
        }
    }
    public void ad_chaptercontent(ViewGroup adContainer,boolean btnclose, int adPos, int ad_pageindex, String welcomes ) {
        if (adInfo == null) {
            return;
        }
        // The flow slot drives both the gate, through the ll flow id, and the draw, through
        // flowrate.
        if (!StringUtility.isNullOrEmpty(adInfo.getAdcode().getLl().getAd_flow()) && !btnclose) {
            adname = chooseFlowAdrateAdvertiser();
        } else {
            adname = chooseLLNoAdvertiser();
        }

        // 自定义属性
        if (StringUtility.isNullOrEmpty(welcomes)) {

        } else {
        }
        // 显示广告
        if (StringUtility.isNotNull(adname)) {
            if (adname.equalsIgnoreCase("gdt")) {

                adConfigInfo = adInfo.getAdcode().getGdt();

                // gdt and csj read their flow id by the same theme rule as the banner: book
                // background 1 to 4 selects the matching readtheme, and anything else or a missing
                // theme block gives the plain flow id.
                if (adConfigInfo.getReadthemead()==null){
                    adConfigInfo.getAd_flow();
                }else {
                    if (config.getBookBgType()==1){
                        adConfigInfo.getReadthemead().getReadtheme1().getAd_flow();
                    }else if (config.getBookBgType()==2){
                        adConfigInfo.getReadthemead().getReadtheme2().getAd_flow();
                    }else if (config.getBookBgType()==3){
                        adConfigInfo.getReadthemead().getReadtheme3().getAd_flow();
                    }else if (config.getBookBgType()==4){
                        adConfigInfo.getReadthemead().getReadtheme4().getAd_flow();
                    }else {
                        adConfigInfo.getAd_flow();
                    }
                }


            } else if (adname.equalsIgnoreCase("csj")) {
                adConfigInfo = adInfo.getAdcode().getCsj();

                if (adConfigInfo.getReadthemead()==null){
                    adConfigInfo.getAd_flow();
                }else {
                    if (config.getBookBgType()==1){
                        adConfigInfo.getReadthemead().getReadtheme1().getAd_flow();
                    }else if (config.getBookBgType()==2){
                        adConfigInfo.getReadthemead().getReadtheme2().getAd_flow();
                    }else if (config.getBookBgType()==3){
                        adConfigInfo.getReadthemead().getReadtheme3().getAd_flow();
                    }else if (config.getBookBgType()==4){
                        adConfigInfo.getReadthemead().getReadtheme4().getAd_flow();
                    }else {
                        adConfigInfo.getAd_flow();
                    }
                }


            } else if (adname.equalsIgnoreCase("ll")) {
                adConfigInfo = adInfo.getAdcode().getLl();
            } else if (adname.equalsIgnoreCase("admob")) {
                adConfigInfo = adInfo.getAdcode().getAdmob();
                // The AdMob wrapper takes the ad id first and the container second, the reverse of
                // the Huawei calls.
                admob.loadFlow(adConfigInfo.getAd_flow(),adContainer);
            } else if (adname.equalsIgnoreCase("hmsad")) {
                adConfigInfo = adInfo.getAdcode().getHmsad();
                // The Huawei wrapper loads a flow ad into the container with the hmsad flow id.
                adhms.loadFlow(adContainer,adConfigInfo.getAd_flow());
            }
        }
    }
    public void ad_chapterturndefault(ViewGroup adContainer,boolean btnclose, int adPos, int ad_pageindex, String welcomes) {
        if (adInfo == null) {
            return ;
        }
        // These two guards return early before the next step dereferences
        // getAdcode().getLl().getAd_flow().
        if (adInfo.getAdcode()==null){
            return;
        }
        if (adInfo.getAdcode().getLl()==null){
            return;
        }
        // This uses the same flow gate and flowrate draw as ad_chaptercontent, so both methods
        // share odds for the in-content slot.
        if (!StringUtility.isNullOrEmpty(adInfo.getAdcode().getLl().getAd_flow()) && !btnclose) {
            adname = chooseFlowAdrateAdvertiser();
        } else {
            adname = chooseLLNoAdvertiser();
        }

        // 自定义属性
        if (StringUtility.isNullOrEmpty(welcomes)) {

        } else {
        }
        // 显示广告
        if (StringUtility.isNotNull(adname)) {
            if (adname.equalsIgnoreCase("gdt")) {
                adConfigInfo = adInfo.getAdcode().getGdt();

            } else if (adname.equalsIgnoreCase("csj")) {
                adConfigInfo = adInfo.getAdcode().getCsj();

            } else if (adname.equalsIgnoreCase("ll")) {
                adConfigInfo = adInfo.getAdcode().getLl();

            } else if (adname.equalsIgnoreCase("admob")) {
                adConfigInfo = adInfo.getAdcode().getAdmob();

            } else if (adname.equalsIgnoreCase("hmsad")) {
                adConfigInfo = adInfo.getAdcode().getHmsad();
                // The Huawei branch loads a flow ad here as well, using the hmsad flow id.
                adhms.loadFlow(adContainer,adConfigInfo.getAd_flow());

            }
        }
    }

    /**
     * There is no container argument; only the ad id goes to the wrapper, so the wrapper decides
     * where the video is shown.
     */
    public void ad_video(String welcomes,boolean btnclose ) {
        if (adInfo == null) {
            return;
        }
        // The ll video id must be non-empty and btnclose false for the videorate draw; otherwise
        // the llnoadrate pool is used.
        if (!StringUtility.isNullOrEmpty(adInfo.getAdcode().getLl().getAd_video()) && !btnclose) {
            adname = chooseVideoAdrateAdvertiser();
        } else {
            adname = chooseLLNoAdvertiser();
        }
        // 自定义属性
        if (StringUtility.isNullOrEmpty(welcomes)) {

        } else {
        }
        // 显示广告
        if (StringUtility.isNotNull(adname)) {
            if (adname.equalsIgnoreCase("gdt")) {
                adConfigInfo = adInfo.getAdcode().getGdt();

            } else if (adname.equalsIgnoreCase("csj")) {
                adConfigInfo = adInfo.getAdcode().getCsj();

            } else if (adname.equalsIgnoreCase("ll")) {
                adConfigInfo = adInfo.getAdcode().getLl();

            } else if (adname.equalsIgnoreCase("admob")) {
                adConfigInfo = adInfo.getAdcode().getAdmob();

            } else if (adname.equalsIgnoreCase("hmsad")) {
                adConfigInfo = adInfo.getAdcode().getHmsad();
                // The rewarded video is requested from the Huawei wrapper with the hmsad video id.
                adhms.loadVideoAd(adConfigInfo.getAd_video());
            }
        }
    }
    /**
     * Forwards the restart notice to the Huawei wrapper; the null check covers the field, which
     * the constructor always sets.
     */
    public void AdRestart(){
        if (adhms!=null){
            adhms.onRestart();
        }
    }

    public void AdDestroy(){
    }

}
