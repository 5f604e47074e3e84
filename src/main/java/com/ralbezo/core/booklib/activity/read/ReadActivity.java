/*
 * Shows a book one chapter at a time, loading each chapter from the chapter cache or through
 * ReadPresenter. Depending on the ad settings, a chapter may first be held back behind a
 * chapter-turn screen or a video. Scroll edges, the previous and next buttons and the loadchapter
 * broadcast set chapterid and go through loadchapterinfo, then loadadinfo (after a server fetch if
 * needed), then HandlePageData. HandlePageData converts the text by languagetype, splits it into
 * paragraph TextViews and fills the ad slots through ThirdAdUtility. A background ThreadProgress
 * counts reading seconds and posts them to the callback Handler, which fills three CustomProgress
 * rings in turn; onPause and onDestroy save the ring values to LocalData.
 */
package com.ralbezo.core.booklib.activity.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.ralbezo.core.R;
import com.ralbezo.core.base.BaseMvpActivity;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.bean.ad.AdInfo;
import com.ralbezo.core.booklib.bean.book.BookChapter;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.bean.book.ChapterListItem;
import com.ralbezo.core.booklib.contract.ChapterListContract;
import com.ralbezo.core.booklib.contract.ReadContract;
import com.ralbezo.core.booklib.popup.LightClickPopUp;
import com.ralbezo.core.booklib.popup.ReadMorePopUp;
import com.ralbezo.core.booklib.presenter.ChapterListPresenter;
import com.ralbezo.core.booklib.presenter.MultiPresenter;
import com.ralbezo.core.booklib.presenter.ReadPresenter;
import com.ralbezo.core.booklib.utility.Config;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.db.LocalData;
import com.ralbezo.core.booklib.widget.progress.CustomProgress;
import com.ralbezo.core.booklib.widget.scrollview.CustomScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;
import java.util.List;

/**
 * Acts as the view for both ReadContract and ChapterListContract. createPresenter puts one
 * presenter of each kind into a MultiPresenter, and their replies come back through onSuccess,
 * onSuccessChapterList and onError.
 */
public class ReadActivity extends BaseMvpActivity<MultiPresenter> implements ReadContract.View, ChapterListContract.View {
    private LinearLayout read_parent;//父容器
    private TextView center_title;
    private TextView read_chaptername;
    /*end定义页面上用到的变量和控件end*/

    private TagBooksInfo bookinfo;
    /**
     * The chapter last loaded from cache or server; HandlePageData, the ad views, the video
     * buttons and onDestroy all read it, so it stays null until the first chapter arrives.
     */
    private BookChapter chapter = null;
    /**
     * Left empty when the opened book has no id, in which case loadchapterinfo and
     * getbookchapterlist return without doing anything.
     */
    private String bookid = "";
    /**
     * Id of the chapter to load next. It starts as the book's last read chapter and is overwritten
     * by navigation and by the loadchapter broadcast before loadchapterinfo runs.
     */
    private String chapterid = "";
    /**
     * True when the reader moved backwards, so scrollToPos lands the new chapter at its bottom;
     * false lands it at the top.
     */
    private boolean isup = true;
    /**
     * Lets scrollToPos restore the saved reading offset for the first chapter shown only.
     */
    private boolean isfirstopen = true;
    /**
     * Neighbour ids copied from the shown chapter by HandlePageData and refreshCurrentPageUI; "0"
     * on the next side means there is no next chapter, and the next button and bottom scroll check
     * for it.
     */
    private String prechapterid = "0";
    private String nextchapterid = "0";
    /**
     * Guard for the catalogue button, false while a chapter list request is in flight.
     */
    private boolean isclickchapterlist = true;
    private LayoutInflater inflater;
    /**
     * adwidth and adheight are in dp, derived from the screen width in dealAfterInitView, and
     * passed to every ad_chaptercontent call.
     */
    private int adwidth;//宽度
    private int adheight;//高度
    private RelativeLayout read_topad_rl, read_bottomad_rl;
    private LinearLayout read_topad_paerntview, read_bottomad_paerntview, read_banner, chaptercontent_container;
    private View toolbar;
    private ImageView toolbar_viewline;
    private TextView tv_read_toad;
    private TextView tv_zanshang_intro;

    private TextView tv_catalogue;

    /**
     * Position of the paragraph being added in createContentView; createparagraph reads this same
     * field to choose the top margin, so both must run inside that loop.
     */
    private int index = 0;
    private ThirdAdUtility thirdad = null;
    private Config config = null;
    /**
     * Chapter marked as current when the chapter list opens, taken from the shown chapter after
     * each render.
     */
    private String selectedchapterid = "";
    private LinearLayout ll_left;
    private ImageView iv_left;
    private TextView tv_right;
    /**
     * Latest vertical scroll offset, kept by the scroll listener and stored as the last read
     * position in LogBookLastReadInfo.
     */
    private int lastpos = 0;

    private CustomScrollView read_scrollview;

    /**
     * The running counter thread; initProgressData and upDateProgressUI replace it, and onDestroy
     * and the ring tap interrupt it.
     */
    private ThreadProgress threadProgress;

    /**
     * Time of the last chapter change or edge scroll; ThreadProgress only counts a second while
     * fewer than 10 seconds have passed since it.
     */
    private Date startdate = null;

    /**
     * ThreadProgress skips counting whenever this is false.
     */
    private boolean isstartthread = true;

    /**
     * Minutes each ring takes to fill, from application.GetMinutes; one ring holds minutes*60
     * seconds, so 5 minutes gives 300 seconds per ring.
     */
    private int minutes = 0;

    /**
     * Seconds for all three rings together, minutes*60*3, e.g. 900 for 5 minutes; ThreadProgress
     * stops counting at this value.
     */
    private int totalProgress = 0;

    private CustomProgress progress_1, progress_2, progress_3;

    /**
     * Opens the other screens and videos and shares the callback Handler, so its results can come
     * back as messages.
     */
    private CommandHelper helper = null;

    /**
     * Set by the progress.update broadcast and handled in the next onResume, which reloads the
     * rings from LocalData and starts a new counter.
     */
    private boolean isupdateprogress = false;

    private LinearLayout read_progresscontainer, read_prechapter_ll, read_nextchapter_ll;
    private TextView raad_prechapter_text, raad_nextchapter_text;

    private ImageView read_prechapter_img, read_nextchapter_img;

    /**
     * Set by message 10000012 and consumed in onResume, which decides from isclickfreead and
     * readchaptervideo what the video unlocked.
     */
    private boolean isvideocomplete = false;

    /**
     * Starts true. isShowAd sets it to false while the free-ad window is open, and both
     * HandlePageData and createContentView check it before placing ads.
     */
    private boolean isshowad = true;

    /**
     * Marks the open video as the one started from the free-ad entry, so onResume stores the close
     * time when it completes.
     */
    private boolean isclickfreead = false;


    /**
     * Created with the activity on the main thread and shared with ThirdAdUtility, CommandHelper,
     * ReadMorePopUp and ThreadProgress, so the counter's ticks update the rings on the UI thread.
     */
    private Handler callback = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Opens the reader settings and closes the more-options popup.
                case 10000007:
                    helper.ToReadSettingsActivity();
                    ReadMorePopUp.HidePopup();
                    break;
                case 10000012:
                    // Only records completion; the chapter or page is redrawn later, in onResume.
                    isvideocomplete = true;
                    break;
                case 10000010:
                    if (msg.obj != null) {
                        // Assigns the total second count to one ring. With minutes = 5, a count of
                        // 120 sets ring 1 to 120, 420 sets ring 2 to 420-300 = 120, and 750 sets
                        // ring 3 to 750-600 = 150.
                        int progress = (int) msg.obj;
                        if (progress <= minutes * 60)
                            progress_1.setProgress(progress);
                        if (minutes * 60 < progress && progress <= minutes * 60 * 2)
                            progress_2.setProgress(progress - minutes * 60);
                        if (minutes * 60 * 2 < progress && progress <= minutes * 60 * 3)
                            progress_3.setProgress(progress - minutes * 60 * 2);
                        // Only the exact second a ring fills switches it to the filled colours and
                        // icon. These colours are fixed here, whereas InItProgressUI picks night
                        // variants for theme 4.
                        if (progress == minutes * 60) {
                            progress_1.setBigCircleColor(Color.parseColor("#f7e848"));
                            progress_1.setCircleColor(Color.parseColor("#fec72e"));
                            Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                            progress_1.setBitmap(myBitmap1);
                        } else if (progress == minutes * 60 * 2) {
                            progress_2.setBigCircleColor(Color.parseColor("#f7e848"));
                            progress_2.setCircleColor(Color.parseColor("#fec72e"));
                            Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                            progress_2.setBitmap(myBitmap1);
                        } else if (progress == minutes * 60 * 3) {
                            progress_3.setBigCircleColor(Color.parseColor("#f7e848"));
                            progress_3.setCircleColor(Color.parseColor("#fec72e"));
                            Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                            progress_3.setBitmap(myBitmap1);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void BeforeLayoutId() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public void initView() {
        // Only binds views. configPageUI, initListener and the render methods all use these fields
        // without null checks, so every id must exist in activity_read.
        read_parent = findViewById(R.id.read_parent);
        iv_left = findViewById(R.id.iv_left);
        toolbar_viewline = findViewById(R.id.toolbar_viewline);
        toolbar = findViewById(R.id.toolbar);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_catalogue = findViewById(R.id.tv_catalogue);
        center_title = (TextView) findViewById(R.id.center_title);
        read_chaptername = (TextView) findViewById(R.id.read_chaptername);
        read_topad_paerntview = (LinearLayout) findViewById(R.id.read_topad_paerntview);//顶部广告容器
        read_topad_rl = (RelativeLayout) findViewById(R.id.read_topad_rl);
        read_banner = (LinearLayout) findViewById(R.id.read_banner);//横幅广告容器
        read_bottomad_paerntview = (LinearLayout) findViewById(R.id.read_bottomad_paerntview);//底部广告容器
        read_bottomad_rl = (RelativeLayout) findViewById(R.id.read_bottomad_rl);

        read_progresscontainer = (LinearLayout) findViewById(R.id.read_progresscontainer);
        progress_1 = (CustomProgress) findViewById(R.id.progress_1);
        progress_2 = (CustomProgress) findViewById(R.id.progress_2);
        progress_3 = (CustomProgress) findViewById(R.id.progress_3);
        read_prechapter_ll = (LinearLayout) findViewById(R.id.read_prechapter);
        read_nextchapter_ll = (LinearLayout) findViewById(R.id.read_nextchapter);
        raad_prechapter_text = (TextView) findViewById(R.id.raad_prechapter_text);
        raad_nextchapter_text = (TextView) findViewById(R.id.raad_nextchapter_text);
        read_prechapter_img = (ImageView) findViewById(R.id.read_prechapter_img);
        read_nextchapter_img = (ImageView) findViewById(R.id.read_nextchapter_img);
        read_scrollview = (CustomScrollView) findViewById(R.id.read_scrollview);
        chaptercontent_container = (LinearLayout) findViewById(R.id.read_container);//章节内容区域
        tv_read_toad = (TextView) findViewById(R.id.read_toad);
        tv_zanshang_intro = (TextView) findViewById(R.id.read_zanshang_intro);
        // Language tabs: initListener makes rb_tab1 set languagetype 1 and rb_tab2 set
        // languagetype 2.
        rb_tab1 = (RadioButton) findViewById(R.id.rb_tab1);
        rb_tab2 = (RadioButton) findViewById(R.id.rb_tab2);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }


    @Override
    public void dealBeforeInitView() {
        // One try covers all the setup, so an exception stops the remaining steps and leaves later
        // fields at their defaults, e.g. minutes stays 0 and pushutility stays null.
        try {
            bookinfo = application.getToopenbookinfo();
            config = application.getconfig();
            inflater = LayoutInflater.from(this);
            // ThirdAdUtility and CommandHelper receive the same Handler that ThreadProgress posts
            // to, so all their messages meet in handleMessage.
            thirdad = new ThirdAdUtility(this, callback);
            startdate = new Date();
            helper = new CommandHelper(this, callback);
            // Chapter lists are cached in "indexdata" so the catalogue can still open offline.
            cachehelper = new IndexDataCache<>(this, "indexdata");
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.read.progress.update");
            filter.addAction("android.intent.action.hidead.received");
            filter.addAction("android.intent.action.read.updateui");
            filter.addAction("android.intent.action.read.loadchapter");
            filter.addAction("android.intent.action.chapterturn.goread.received");
            // Registered as not exported, so only broadcasts sent within the app reach mReceiver;
            // onDestroy unregisters it.
            ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            minutes = application.GetMinutes(this);
            // Three rings of minutes*60 seconds each, the limit ThreadProgress counts to.
            totalProgress = minutes * 60 * 3;
            adInfo = application.GetThirdAdInfo(this);
            // -1 means the run of ad-free chapters has ended; other values are counted up by
            // HandlePageData.
            freechapters = application.getFreechapters();
            pushutility = new PushUtility();
            // Restores the reader's language choice: 0 follows the system language, 1 and 2 match
            // the two tabs.
            languagetype = LocalData.getInstance(this).getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the reading theme chosen by config.getBookBgType(). Themes 1, 2 and 3 are light
     * themes that differ in page colour, ad backgrounds and button backgrounds; 4 switches to
     * night colours and icons; any other value gets theme 1's look. It then highlights the
     * language tab for languagetype, so it is rerun by updateUI after a theme or language change.
     */
    private void configPageUI() {
        if (config.getBookBgType() == 1) {
            read_parent.setBackgroundResource(R.color.color_f9f9f9);
            toolbar.setBackgroundResource(R.color.white_color);
            Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.ic_more_grey);
            tv_right.setCompoundDrawablesWithIntrinsicBounds(null, rightdrawable, null, null);
            tv_right.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));

            Drawable topdrawable = this.getResources().getDrawable(R.mipmap.ic_ml);
            tv_catalogue.setCompoundDrawablesWithIntrinsicBounds(null, topdrawable, null, null);
            tv_catalogue.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));
            iv_left.setImageResource(R.mipmap.header_back);
            toolbar_viewline.setBackgroundResource(R.color.divisionline_color);
            center_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_zanshang_intro.setTextColor(getResources().getColor(R.color.color_888888));
            read_chaptername.setTextColor(getResources().getColor(R.color.color_454546));

            setAdBg(read_topad_paerntview, R.drawable.bg_read_ad);
            setAdBg(read_banner, R.drawable.bg_read_ad);
            setAdBg(read_bottomad_paerntview, R.drawable.bg_read_ad);
            read_prechapter_ll.setBackgroundResource(R.drawable.btn_style1_read);
            read_nextchapter_ll.setBackgroundResource(R.drawable.btn_style1_read);
            raad_prechapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            raad_nextchapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            read_prechapter_img.setImageResource(R.mipmap.ic_last_day);
            read_nextchapter_img.setImageResource(R.mipmap.ic_next_day);
        } else if (config.getBookBgType() == 2) {
            read_parent.setBackgroundResource(R.color.color_e1decb);
            toolbar.setBackgroundResource(R.color.white_color);
            Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.ic_more_grey);
            tv_right.setCompoundDrawablesWithIntrinsicBounds(null, rightdrawable, null, null);
            tv_right.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));

            Drawable topdrawable = this.getResources().getDrawable(R.mipmap.ic_ml);
            tv_catalogue.setCompoundDrawablesWithIntrinsicBounds(null, topdrawable, null, null);
            tv_catalogue.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));
            iv_left.setImageResource(R.mipmap.header_back);
            toolbar_viewline.setBackgroundResource(R.color.divisionline_color);
            center_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_zanshang_intro.setTextColor(getResources().getColor(R.color.color_888888));
            read_chaptername.setTextColor(getResources().getColor(R.color.color_454546));

            setAdBg(read_topad_paerntview, R.drawable.bg_read_ad2);
            setAdBg(read_banner, R.drawable.bg_read_ad2);
            setAdBg(read_bottomad_paerntview, R.drawable.bg_read_ad2);
            read_prechapter_ll.setBackgroundResource(R.drawable.btn_style2_read);
            read_nextchapter_ll.setBackgroundResource(R.drawable.btn_style2_read);
            raad_prechapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            raad_nextchapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            read_prechapter_img.setImageResource(R.mipmap.ic_last_day);
            read_nextchapter_img.setImageResource(R.mipmap.ic_next_day);
        } else if (config.getBookBgType() == 3) {//绿色背景
            read_parent.setBackgroundResource(R.color.color_cce8cf);
            toolbar.setBackgroundResource(R.color.white_color);
            Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.ic_more_grey);
            tv_right.setCompoundDrawablesWithIntrinsicBounds(null, rightdrawable, null, null);
            tv_right.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));

            Drawable topdrawable = this.getResources().getDrawable(R.mipmap.ic_ml);
            tv_catalogue.setCompoundDrawablesWithIntrinsicBounds(null, topdrawable, null, null);
            tv_catalogue.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));
            iv_left.setImageResource(R.mipmap.header_back);
            toolbar_viewline.setBackgroundResource(R.color.divisionline_color);
            center_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_zanshang_intro.setTextColor(getResources().getColor(R.color.color_888888));
            read_chaptername.setTextColor(getResources().getColor(R.color.color_454546));
            // Same effect as setAdBg, which only calls setBackgroundResource.
            read_topad_paerntview.setBackgroundResource(R.drawable.bg_read_ad3);
            read_banner.setBackgroundResource(R.drawable.bg_read_ad3);
            read_bottomad_paerntview.setBackgroundResource(R.drawable.bg_read_ad3);
            read_prechapter_ll.setBackgroundResource(R.drawable.btn_style3_read);
            read_nextchapter_ll.setBackgroundResource(R.drawable.btn_style3_read);
            raad_prechapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            raad_nextchapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            read_prechapter_img.setImageResource(R.mipmap.ic_last_day);
            read_nextchapter_img.setImageResource(R.mipmap.ic_next_day);
        } else if (config.getBookBgType() == 4) {//夜间模式背景
            read_parent.setBackgroundResource(R.color.color_292929);
            toolbar.setBackgroundResource(R.color.color_2d2d2d);
            Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.ic_more_night);
            tv_right.setCompoundDrawablesWithIntrinsicBounds(null, rightdrawable, null, null);
            tv_right.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));


            Drawable topdrawable = this.getResources().getDrawable(R.mipmap.ic_ml_night);
            tv_catalogue.setCompoundDrawablesWithIntrinsicBounds(null, topdrawable, null, null);
            tv_catalogue.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));
            iv_left.setImageResource(R.mipmap.ic_back_night);
            toolbar_viewline.setBackgroundResource(R.color.color_2d2d2d);
            center_title.setTextColor(getResources().getColor(R.color.color_555555));
            tv_zanshang_intro.setTextColor(getResources().getColor(R.color.color_555555));
            read_chaptername.setTextColor(getResources().getColor(R.color.color_959595));

            setAdBg(read_topad_paerntview, R.drawable.bg_read_ad4);
            setAdBg(read_banner, R.drawable.bg_read_ad4);
            setAdBg(read_bottomad_paerntview, R.drawable.bg_read_ad4);
            read_prechapter_ll.setBackgroundResource(R.drawable.btn_style4_read);
            read_nextchapter_ll.setBackgroundResource(R.drawable.btn_style4_read);
            raad_prechapter_text.setTextColor(getResources().getColor(R.color.color_959595));
            raad_nextchapter_text.setTextColor(getResources().getColor(R.color.color_959595));
            read_prechapter_img.setImageResource(R.mipmap.ic_last_night);
            read_nextchapter_img.setImageResource(R.mipmap.ic_next_night);
        } else {
            read_parent.setBackgroundResource(R.color.color_f9f9f9);
            toolbar.setBackgroundResource(R.color.white_color);
            Drawable rightdrawable = this.getResources().getDrawable(R.mipmap.ic_more_grey);
            tv_right.setCompoundDrawablesWithIntrinsicBounds(null, rightdrawable, null, null);
            tv_right.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));

            Drawable topdrawable = this.getResources().getDrawable(R.mipmap.ic_ml);
            tv_catalogue.setCompoundDrawablesWithIntrinsicBounds(null, topdrawable, null, null);
            tv_catalogue.setCompoundDrawablePadding(DisplayUtility.dip2px(this, 5));
            iv_left.setImageResource(R.mipmap.header_back);
            toolbar_viewline.setBackgroundResource(R.color.divisionline_color);
            center_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_zanshang_intro.setTextColor(getResources().getColor(R.color.color_888888));
            read_chaptername.setTextColor(getResources().getColor(R.color.color_454546));

            setAdBg(read_topad_paerntview, R.drawable.bg_read_ad);
            setAdBg(read_banner, R.drawable.bg_read_ad);
            setAdBg(read_bottomad_paerntview, R.drawable.bg_read_ad);
            read_prechapter_ll.setBackgroundResource(R.drawable.btn_style1_read);
            read_nextchapter_ll.setBackgroundResource(R.drawable.btn_style1_read);
            raad_prechapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            raad_nextchapter_text.setTextColor(getResources().getColor(R.color.color_333333));
            read_prechapter_img.setImageResource(R.mipmap.ic_last_day);
            read_nextchapter_img.setImageResource(R.mipmap.ic_next_day);
        }

        // Mode 0 follows the system language through LeDuUtility.isChinese; modes 1 and 2 are the
        // reader's explicit choice saved in LocalData.
        if (languagetype == 1) {
            rb_tab1.setBackgroundResource(R.drawable.drawable_toptabselected);
            rb_tab1.setTextColor(getResources().getColor(R.color.white_color));
            rb_tab2.setTextColor(getResources().getColor(R.color.color_333333));
            rb_tab2.setBackground(null);
        } else if (languagetype == 2) {
            rb_tab2.setBackgroundResource(R.drawable.drawable_toptabselected);
            rb_tab2.setTextColor(getResources().getColor(R.color.white_color));
            rb_tab1.setTextColor(getResources().getColor(R.color.color_333333));
            rb_tab1.setBackground(null);
        } else if (languagetype == 0) {
            if (LeDuUtility.isChinese(this)) {
                rb_tab1.setBackgroundResource(R.drawable.drawable_toptabselected);
                rb_tab1.setTextColor(getResources().getColor(R.color.white_color));
                rb_tab2.setTextColor(getResources().getColor(R.color.color_333333));
                rb_tab2.setBackground(null);
            } else {
                rb_tab2.setBackgroundResource(R.drawable.drawable_toptabselected);
                rb_tab2.setTextColor(getResources().getColor(R.color.white_color));
                rb_tab1.setTextColor(getResources().getColor(R.color.color_333333));
                rb_tab1.setBackground(null);
            }
        }
    }

    /**
     * Sizes the rings and ad areas, then reads the book to open. If no book was handed over it
     * shows an error and finishes before initData can use bookinfo.
     */
    @Override

    public void dealAfterInitView() {

        ImmersionBar.setTitleBar(this, toolbar);

        //根据当前主题设置背景颜色
        configPageUI();
        // Each ring's maximum is one block of minutes*60 seconds; the values saved in LocalData
        // restore how full each ring was.
        progress_1.setTotalProgress(minutes * 60);
        progress_2.setTotalProgress(minutes * 60);
        progress_3.setTotalProgress(minutes * 60);
        InItProgressUI(progress_1, LocalData.getInstance(this).getProgress1());
        InItProgressUI(progress_2, LocalData.getInstance(this).getProgress2());
        InItProgressUI(progress_3, LocalData.getInstance(this).getProgress3());
        LinearLayout.LayoutParams banner_adllp = (LinearLayout.LayoutParams) read_banner.getLayoutParams();
        // Banner height scales with screen height against a 1280 reference: a 1920 px tall screen
        // gives 1920*120/1280 = 180 px.
        banner_adllp.height = DisplayUtility.getScreenHeight(this) * 120 / 1280;
        read_banner.setLayoutParams(banner_adllp);
        // Ad sizes are fractions of a 720-wide reference, converted to dp for ThirdAdUtility. On a
        // 1080 px wide screen that is 1080*620/720 = 930 px and 1080*475/720 = 712 px before
        // conversion.
        adwidth = DisplayUtility.px2dip(this, application.getScreen().width() * 620 / 720);
        adheight = DisplayUtility.px2dip(this, application.getScreen().width() * 475 / 720);
        LinearLayout.LayoutParams topad_layout = (LinearLayout.LayoutParams) read_topad_paerntview.getLayoutParams();
        // Container heights stay in px: 1080*500/720 = 750 px on a 1080 px wide screen, the same
        // height createChapterImage gives the in-text ad.
        topad_layout.height = application.getScreen().width() * 500 / 720;
        read_topad_paerntview.setLayoutParams(topad_layout);
        LinearLayout.LayoutParams bottomadllp = (LinearLayout.LayoutParams) read_bottomad_paerntview.getLayoutParams();
        bottomadllp.height = application.getScreen().width() * 500 / 720;
        read_bottomad_paerntview.setLayoutParams(bottomadllp);

        LinearLayout.LayoutParams topadrllp = (LinearLayout.LayoutParams) read_topad_rl.getLayoutParams();
        // Inner ad boxes take 620/720 of the screen width, 930 px on a 1080 px wide screen,
        // matching the width the ad is requested at.
        topadrllp.width = application.getScreen().width() * 620 / 720;
        read_topad_rl.setLayoutParams(topadrllp);
        LinearLayout.LayoutParams bottomadrllp = (LinearLayout.LayoutParams) read_bottomad_rl.getLayoutParams();
        bottomadrllp.width = application.getScreen().width() * 620 / 720;
        read_bottomad_rl.setLayoutParams(bottomadrllp);

        // Everything below reads bookinfo, so a missing book ends the screen here.
        if (this.bookinfo == null) {
            CustomToAst.ShowToast(this, this.getResources().getString(R.string.text_loadbook_error));
            finish();
            return;
        }
        if (StringUtility.isNotNull(this.bookinfo.getBookID())) {
            this.bookid = this.bookinfo.getBookID();
        }
        if (StringUtility.isNotNull(this.bookinfo.getBookLastReadChaperIDInteger().toString())) {
            this.chapterid = this.bookinfo.getBookLastReadChaperIDInteger().toString();
        }
        if (StringUtility.isNotNull(this.bookinfo.getBookTitle())) {
            this.bookname = this.bookinfo.getBookTitle();
        }

        // Runs only after bookid, chapterid and bookname are set, because initData uses all three.
        initData();
    }

    /**
     * Sets a ring's value and its look. A full ring, exactly minutes*60, gets the gold colours and
     * the filled icon, and any other value gets the grey ones, with night variants for theme 4.
     * updateUI calls it with the current values to restyle the rings after a theme change without
     * changing them.
     */
    private void InItProgressUI(CustomProgress cp, int progress) {
        cp.setProgress(progress);
        if (config.getBookBgType() == 4) {
            if (progress == minutes * 60) {//夜间模式下进度已满
                cp.setBigCircleColor(getResources().getColor(R.color.color_917802));
                cp.setCircleColor(getResources().getColor(R.color.color_917802));
                cp.setRingColor(getResources().getColor(R.color.color_c3a207));
                Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s_night);
                cp.setBitmap(myBitmap1);
            } else {
                cp.setBigCircleColor(getResources().getColor(R.color.color_6e6e6e));
                cp.setCircleColor(getResources().getColor(R.color.color_555555));
                cp.setRingColor(getResources().getColor(R.color.color_c3a207));
                Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.money_n_night);
                cp.setBitmap(myBitmap);
            }
        } else {
            if (progress == minutes * 60) {
                cp.setBigCircleColor(getResources().getColor(R.color.color_fec72e));
                cp.setCircleColor(getResources().getColor(R.color.color_fec72e));
                cp.setRingColor(getResources().getColor(R.color.color_f7e848));
                Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                cp.setBitmap(myBitmap1);
            } else {
                cp.setBigCircleColor(getResources().getColor(R.color.color_e7e7e7));
                cp.setCircleColor(getResources().getColor(R.color.color_d0d0ce));
                cp.setRingColor(getResources().getColor(R.color.color_f7e848));
                Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.money_n);
                cp.setBitmap(myBitmap);
            }
        }
    }

    /**
     * Shows the book title, starts the reading counter and shows the ring area only when
     * application.HasFuLi allows it, then loads the chapter in chapterid.
     */
    @Override
    protected void initData() {
        center_title.setText(bookname);
        if (application.HasFuLi(this)) {
            read_progresscontainer.setVisibility(View.VISIBLE);
            initProgressData();
        } else {
            read_progresscontainer.setVisibility(View.GONE);
        }
        loadchapterinfo();
    }

    /**
     * Restarts the count from the saved sum of the three bars so progress carries across sessions.
     * A thread still counting, as on a chapter picked from the list, is stopped first.
     */
    private void initProgressData() {
        if (threadProgress != null)
            threadProgress.interrupt();
        threadProgress = new ThreadProgress();
        // A saved sum of 0 leaves seconds at its start of 1; saved values of 300, 120 and 0 make
        // the counter resume at 420.
        if ((LocalData.getInstance(this).getProgress1() + LocalData.getInstance(this).getProgress2() + LocalData.getInstance(this).getProgress3()) != 0) {
            threadProgress.seconds = LocalData.getInstance(this).getProgress1() + LocalData.getInstance(this).getProgress2() + LocalData.getInstance(this).getProgress3();
        }
        threadProgress.start();
    }

    /**
     * Prefers the cached chapter when it passes CheckChapterValid; otherwise asks the server,
     * whose reply arrives in onSuccess and rejoins this path at loadadinfo.
     */
    private void loadchapterinfo() {
        if (StringUtility.isNullOrEmpty(this.bookid))
            return;
        chapter = BookChapter.GetChapterInfoFromCache(this, this.bookid, this.chapterid);
        if (chapter != null && chapter.CheckChapterValid()) {
            loadadinfo();
        } else
            getbookchapterinfo(chapterid);
    }

    /**
     * Decides whether the loaded chapter is held back behind a chapter-turn screen or a video
     * before HandlePageData shows it. It intercepts only when ads are "1", the interval is not
     * "0", free chapters have run out (-1) and readchaptercnt is a nonzero multiple of the
     * interval. With an interval of 5, the sixth load (readchaptercnt 5) is intercepted.
     * readchaptercnt rises only in HandlePageData, so a held chapter is counted when onResume or
     * the goread broadcast finally shows it.
     */
    private void loadadinfo() {
        if (adInfo != null && StringUtility.isNotNull(adInfo.getShowad()) && adInfo.getShowad().equalsIgnoreCase("1")) {
            if (!adInfo.getChapterturninterval().equalsIgnoreCase("0")) {
                if (readchaptercnt != 0 && (readchaptercnt % (Integer.parseInt(adInfo.getChapterturninterval()))) == 0 && freechapters == -1) {
                    // Turn type "1" opens the chapter-turn screen and "2" a video; with any other
                    // turn type nothing is shown for this load.
                    if (adInfo.getChapterturntype().equalsIgnoreCase("1")) {
                        helper.ToChapterTurnActivity();
                    } else if (adInfo.getChapterturntype().equalsIgnoreCase("2")) {
                        helper.OpenVideo(chapter.getReadSex());
                        readchaptervideo = true;
                    }
                } else {
                    HandlePageData();
                }
            } else
                HandlePageData();
        } else
            HandlePageData();
    }

    /**
     * Chapters shown in this activity, counted in HandlePageData and compared with the
     * chapter-turn interval in loadadinfo.
     */
    private int readchaptercnt = 0;

    /**
     * Set when the chapter-turn video opens, so that onResume shows the held chapter once the
     * video completes.
     */
    private boolean readchaptervideo = false;

    /**
     * Ad settings from application.GetThirdAdInfo; null turns off every ad and chapter-turn check.
     */
    private AdInfo adInfo = null;

    /**
     * Renders the current chapter and counts it as read. The free-chapter count and isShowAd run
     * before the ad check below, so that check sees the current isshowad. The neighbour ids are
     * copied before the layout, so navigation follows this chapter.
     */
    private void HandlePageData() {
        if (chapter == null)
            return;
        readchaptercnt++;
        // The free run counts up from its stored value and ends as -1 once it passes 20: 20
        // becomes 21 and then -1. The result is written back to application, where onResume reads
        // it again on a refresh.
        if (freechapters != -1) {//表示免广告章节没达到
            freechapters++;
            if (freechapters > 20) {
                freechapters = -1;
            }
            application.setFreechapters(freechapters);
        }
        isShowAd();
        read_scrollview.setVisibility(View.VISIBLE);
        this.prechapterid = chapter.getPreChapterID();
        this.nextchapterid = chapter.getNextChapterID();
        String chapter_title = chapter.getChapterTitle();
        String chapter_contents = chapter.getChapterContent();

        // The current label texts are read before conversion, and the converted texts then replace
        // them.
        String prechapterlabel = raad_prechapter_text.getText().toString();
        String nextchapterlabel = raad_nextchapter_text.getText().toString();

        // Mode 1 converts with argument 1 and mode 2 with 0, and mode 0 picks one by system
        // language. bookname itself is reassigned to the converted text, so the toolbar title
        // stays converted.
        if (languagetype == 1) {
            this.bookname = application.converter.convert(this, bookname, 1);
            chapter_title = application.converter.convert(this, chapter_title, 1);
            chapter_contents = application.converter.convert(this, chapter_contents, 1);
            tv_catalogue.setText(application.converter.convert(this, tv_catalogue.getText().toString(), 1));
            tv_right.setText(application.converter.convert(this, tv_right.getText().toString(), 1));
            tv_read_toad.setText(application.converter.convert(this, tv_read_toad.getText().toString(), 1));
            tv_zanshang_intro.setText(application.converter.convert(this, tv_zanshang_intro.getText().toString(), 1));
            raad_prechapter_text.setText(application.converter.convert(this, prechapterlabel, 1));
            raad_nextchapter_text.setText(application.converter.convert(this, nextchapterlabel, 1));
        } else if (languagetype == 2) {
            this.bookname = application.converter.convert(this, bookname, 0);
            chapter_title = application.converter.convert(this, chapter_title, 0);
            chapter_contents = application.converter.convert(this, chapter_contents, 0);
            tv_catalogue.setText(application.converter.convert(this, tv_catalogue.getText().toString(), 0));
            tv_right.setText(application.converter.convert(this, tv_right.getText().toString(), 0));
            tv_read_toad.setText(application.converter.convert(this, tv_read_toad.getText().toString(), 0));
            tv_zanshang_intro.setText(application.converter.convert(this, tv_zanshang_intro.getText().toString(), 0));
            raad_prechapter_text.setText(application.converter.convert(this, prechapterlabel, 0));
            raad_nextchapter_text.setText(application.converter.convert(this, nextchapterlabel, 0));
        } else if (languagetype == 0) {
            if (LeDuUtility.isChinese(this)) {
                this.bookname = application.converter.convert(this, bookname, 1);
                chapter_title = application.converter.convert(this, chapter_title, 1);
                chapter_contents = application.converter.convert(this, chapter_contents, 1);
                tv_catalogue.setText(application.converter.convert(this, tv_catalogue.getText().toString(), 1));
                tv_right.setText(application.converter.convert(this, tv_right.getText().toString(), 1));
                tv_read_toad.setText(application.converter.convert(this, tv_read_toad.getText().toString(), 1));
                tv_zanshang_intro.setText(application.converter.convert(this, tv_zanshang_intro.getText().toString(), 1));
                raad_prechapter_text.setText(application.converter.convert(this, prechapterlabel, 1));
                raad_nextchapter_text.setText(application.converter.convert(this, nextchapterlabel, 1));
            } else {
                this.bookname = application.converter.convert(this, bookname, 0);
                chapter_title = application.converter.convert(this, chapter_title, 0);
                chapter_contents = application.converter.convert(this, chapter_contents, 0);
                tv_catalogue.setText(application.converter.convert(this, tv_catalogue.getText().toString(), 0));
                tv_right.setText(application.converter.convert(this, tv_right.getText().toString(), 0));
                tv_read_toad.setText(application.converter.convert(this, tv_read_toad.getText().toString(), 0));
                tv_zanshang_intro.setText(application.converter.convert(this, tv_zanshang_intro.getText().toString(), 0));
                raad_prechapter_text.setText(application.converter.convert(this, prechapterlabel, 0));
                raad_nextchapter_text.setText(application.converter.convert(this, nextchapterlabel, 0));
            }
        }
        center_title.setText(bookname);
        // Splits only on CRLF, so text joined by bare newlines stays in a single paragraph.
        String[] paragraphs = chapter_contents.split("\r\n");
        // Ads need the server switch at "1" and isshowad; the top, banner and bottom slots and the
        // free-ad texts are shown or hidden together.
        if (adInfo != null && StringUtility.isNotNull(adInfo.getShowad()) && adInfo.getShowad().equalsIgnoreCase("1") && isshowad) {
            thirdad.ad_chaptercontent(read_topad_rl, false, adwidth, adheight, chapter.getReadSex());
            thirdad.ad_chapterbanner(read_banner, false, 320, 50f, true, chapter.getReadSex());
            thirdad.ad_chaptercontent(read_bottomad_rl, false, adwidth, adheight, chapter.getReadSex());
            read_topad_paerntview.setVisibility(View.VISIBLE);
            read_banner.setVisibility(View.VISIBLE);
            read_bottomad_paerntview.setVisibility(View.VISIBLE);
            tv_read_toad.setVisibility(View.VISIBLE);
            tv_zanshang_intro.setVisibility(View.VISIBLE);
        } else {
            read_topad_paerntview.setVisibility(View.GONE);
            read_banner.setVisibility(View.GONE);
            read_bottomad_paerntview.setVisibility(View.GONE);
            tv_read_toad.setVisibility(View.GONE);
            tv_zanshang_intro.setVisibility(View.GONE);
        }
        List<String> paragraphlist = java.util.Arrays.asList(paragraphs);
        this.createContentView(chapter_title, paragraphlist);

        // The layout must exist before scrollToPos posts its scroll. The read report then sends
        // chapterid, the requested id, rather than the loaded chapter's id.
        this.selectedchapterid = this.chapter.getChapterID();
        this.scrollToPos();
        UserReportReadChapter();
        addpushTopic();
    }

    /**
     * Chapter list cache; onSuccessChapterList writes the "commonpage" entry that
     * getbookchapterlist reads offline.
     */
    private IndexDataCache<BookChapterList> cachehelper;

    private ChapterListPresenter chapterListPresenter;


    /**
     * Offline, it opens the chapter list from the cache under "commonpage" and "bookid=" plus the
     * id. Online, it asks ChapterListPresenter, whose reply goes to onSuccessChapterList or
     * onError. On the offline path isclickchapterlist is set back to true before the cache is
     * read, so a missing cache leaves the button usable.
     */
    private void getbookchapterlist() {
        if (StringUtility.isNullOrEmpty(bookid))
            return;
        // This key must match the one onSuccessChapterList caches under, or the offline lookup
        // finds nothing.
        String params = "bookid=" + this.bookid;
        if (NetUtility.isNetworkAvailable(this) == false) {
            this.isclickchapterlist = true;
            BookChapterList chapterlistinfo = cachehelper.GetCacheData("commonpage", params);

            if (chapterlistinfo != null && chapterlistinfo.getChapterList() != null && chapterlistinfo.getChapterList().size() > 0) {
                List<ChapterListItem> chapters = chapterlistinfo.getChapterList();
                if (chapters != null && chapters.size() > 0) {
                    helper.ToChapterListStyle1Activity(bookinfo, chapterlistinfo, selectedchapterid);
                    this.isclickchapterlist = true;
                }
            }
        } else {
            // The chapter list request is signed without login.
            String signParams = SignUtility.GetRequestParams(this, false, "getbookchapterlist", params);
            chapterListPresenter.getbookchapterlist(this, false, bookid, signParams);
        }
    }

    /**
     * Book title; HandlePageData replaces it with its converted form.
     */
    private String bookname;

    private ReadPresenter readPresenter;

    /**
     * Chapter id "0" is always requested without login. Other chapters skip login only while the
     * ChangDu window is open and a ChangDu URL is set. The chapter id travels inside params, not as
     * its own argument.
     */
    private void getbookchapterinfo(String chapterid) {
        String signParams = "";
        String params = "bookid=" + this.bookid + "&chapterid=" + chapterid;
        Boolean needsign = false;
        if (chapterid.equalsIgnoreCase("0")) {
            signParams = SignUtility.GetRequestParams(this, needsign, "getbookchapterinfo", params);
        } else {
            if (System.currentTimeMillis() < application.getChangDuEndTime() && StringUtility.isNotNull(application.getChangDuURL())) {
                needsign = false;
                signParams = SignUtility.GetRequestParams(this, false, "getbookchapterinfo", params);
            } else {
                needsign = true;
                signParams = SignUtility.GetRequestParams(this, true, "getbookchapterinfo", params);
            }
        }
        // The reply comes back in onSuccess, or in onError on failure.
        readPresenter.getbookchapterinfo(this, needsign, this.bookid, signParams);
    }

    /**
     * Rebuilds the chapter body from scratch. It sets the title at the configured font size,
     * clears the old views and adds one TextView per paragraph, with an in-text ad before the
     * middle one. With 7 paragraphs middleindex is 3, so the ad goes before the fourth; with 1
     * paragraph middleindex is 0, and the index != 0 check leaves the ad out. An empty list
     * returns early and leaves the previous chapter's views in place.
     */
    private void createContentView(String title, List<String> paragraphlist) {
        if (paragraphlist == null || paragraphlist.size() == 0)
            return;
        // createparagraph reads index, so it must restart at 0 for every chapter.
        index = 0;
        this.read_chaptername.setText(title);
        this.read_chaptername.setTextSize(this.config.getFontSize());
        chaptercontent_container.removeAllViews();
        int middleindex = paragraphlist.size() / 2;
        for (String paragraph : paragraphlist) {
            if (index == (middleindex) && index != 0 && isshowad) {
                if (adInfo != null && StringUtility.isNotNull(adInfo.getShowad()) && adInfo.getShowad().equalsIgnoreCase("1")) {
                    chaptercontent_container.addView(createChapterImage());
                }
            }
            chaptercontent_container.addView(createparagraph(middleindex, paragraph));
            index++;
        }
    }

    /**
     * Every paragraph after the first gets a 90 px top gap except the middle one, which follows
     * the in-text ad directly, or the previous paragraph when there is no ad.
     */
    private View createparagraph(int middleindex, String paragraph) {
        TextView paragraph_view = new TextView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (index != middleindex && index != 0) {
            lp.setMargins(0, 90, 0, 0);
        }
        paragraph_view.setText(paragraph);
        paragraph_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.config.getFontSize());
        // getLinespace is added as extra pixels per line, with a multiplier of 1.
        paragraph_view.setLineSpacing(this.config.getLinespace(), 1.0f);
        if (this.config.getBookBgType() == 4)
            paragraph_view.setTextColor(getResources().getColor(R.color.color_959595));
        else
            paragraph_view.setTextColor(getResources().getColor(R.color.color_454646));
        paragraph_view.setLayoutParams(lp);
        return paragraph_view;
    }

    /**
     * Inflates the ad block placed in the middle of the chapter, gives it the current theme's ad
     * background and sizes it from the screen width like the top and bottom slots. On a 1080 px
     * wide screen that is 750 px high with a 930 px inner box; ThirdAdUtility then fills it for
     * the chapter's getReadSex value.
     */
    private View createChapterImage() {
        View view = inflater.inflate(R.layout.part_read_image, null);
        LinearLayout ad_paerntview = (LinearLayout) view.findViewById(R.id.ad_paerntview);
        RelativeLayout ad_rl = (RelativeLayout) view.findViewById(R.id.ad_container);
        if (this.config.getBookBgType() == 1)
            setAdBg(ad_paerntview, R.drawable.bg_read_ad);
        else if (this.config.getBookBgType() == 2)
            setAdBg(ad_paerntview, R.drawable.bg_read_ad2);
        else if (this.config.getBookBgType() == 3)
            setAdBg(ad_paerntview, R.drawable.bg_read_ad3);
        else if (this.config.getBookBgType() == 4)
            setAdBg(ad_paerntview, R.drawable.bg_read_ad4);
        else
            setAdBg(ad_paerntview, R.drawable.bg_read_ad);
        LinearLayout.LayoutParams adparentllp = (LinearLayout.LayoutParams) ad_paerntview.getLayoutParams();
        // 46 px above and below separate the ad from the paragraphs around it.
        adparentllp.setMargins(0, 46, 0, 46);
        adparentllp.height = application.getScreen().width() * 500 / 720;
        ad_paerntview.setLayoutParams(adparentllp);
        LinearLayout.LayoutParams adrllp = (LinearLayout.LayoutParams) ad_rl.getLayoutParams();
        adrllp.width = application.getScreen().width() * 620 / 720;
        ad_rl.setLayoutParams(adrllp);
        thirdad.ad_chaptercontent(ad_rl, false, adwidth, adheight, this.chapter.getReadSex());
        return view;
    }


    @Override
    public void initListener() {
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping the ring area while any ring is full stops the counter and opens the FuLi
        // screen; otherwise a short popup is shown.
        read_progresscontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A ring counts as full only at exactly minutes*60.
                if (progress_1.getProgress() == minutes * 60 || progress_2.getProgress() == minutes * 60 || progress_3.getProgress() == minutes * 60) {
                    threadProgress.interrupt();
                    helper.ToFuLiActivity();
                } else
                    new LightClickPopUp(ReadActivity.this).ShowPopupFromButton(ReadActivity.this);
            }
        });
        // Reaching the bottom loads the next chapter, unless there is none ("0"), and reaching the
        // top loads the previous one.
        // isup records which way the reader went so scrollToPos can land at the matching edge.
        // startdate is reset first so ThreadProgress keeps counting.
        read_scrollview.setOnScrollTopAndBottomScrollListener(new CustomScrollView.OnScrollTopAndBottomScrollListener() {
            @Override
            public void onScrollTopAndBottomScroll(boolean onTop, boolean onBottom) {
                startdate = new Date();
                if (onBottom && !nextchapterid.equalsIgnoreCase("0")) {
                    chapterid = nextchapterid;
                    loadchapterinfo();
                    isup = false;
                }
                if (onTop) {
                    chapterid = prechapterid;
                    loadchapterinfo();
                    isup = true;
                }
            }
        });
        // Moves back one chapter using the id copied in HandlePageData; isup makes scrollToPos
        // land at the chapter's end.
        read_prechapter_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chapterid = prechapterid;
                startdate = new Date();
                loadchapterinfo();
                isup = true;
            }
        });
        read_nextchapter_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" marks the last chapter, so the button does nothing there.
                if (nextchapterid.equalsIgnoreCase("0"))
                    return;
                chapterid = nextchapterid;
                startdate = new Date();
                loadchapterinfo();
                isup = false;
            }
        });
        tv_catalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                // Blocks repeat requests while one is pending. The flag is set back to true once the
                // list is shown or the request has ended without one.
                if (isclickchapterlist) {
                    isclickchapterlist = false;
                    getbookchapterlist();
                }
            }
        });
        // The more-options popup needs a book id, and it shares callback so its settings choice
        // arrives as message 10000007.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtility.isNotNull(bookid))
                    new ReadMorePopUp(ReadActivity.this, callback, helper, bookid).ShowPopupFromCenter(ReadActivity.this);
            }
        });
        read_scrollview.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScrollListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the offset is kept, saved later by LogBookLastReadInfo.
                lastpos = scrollY;
            }
        });
        // Opens the free-ad video; after completion onResume stores the close time and redraws the
        // chapter with ads off.
        tv_read_toad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isclickfreead = true;
                helper.OpenVideo(chapter.getReadSex());
            }
        });
        // Restyles the tabs, redraws through updateUI in the new language without counting a
        // chapter read, and then saves the choice.
        rb_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                rb_tab1.setBackgroundResource(R.drawable.drawable_toptabselected);
                rb_tab1.setTextColor(getResources().getColor(R.color.white_color));
                rb_tab2.setTextColor(getResources().getColor(R.color.color_333333));
                rb_tab2.setBackground(null);
                languagetype = 1;
                updateUI();
                LocalData.getInstance(ReadActivity.this).setLanguage(1);
            }
        });
        rb_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                rb_tab2.setBackgroundResource(R.drawable.drawable_toptabselected);
                rb_tab2.setTextColor(getResources().getColor(R.color.white_color));
                rb_tab1.setTextColor(getResources().getColor(R.color.color_333333));
                rb_tab1.setBackground(null);
                languagetype = 2;
                updateUI();
                LocalData.getInstance(ReadActivity.this).setLanguage(2);
            }
        });
    }

    /**
     * A code of 0 caches the chapter under its own id and continues to loadadinfo; any other code
     * only shows the server message and leaves the previous chapter on screen.
     */
    @Override
    public void onSuccess(BaseObjectBean<BookChapter> responseInfo) {
        if (responseInfo.getCode() == 0) {
            chapter = responseInfo.getData();
            BookChapter.CacheBookChapterInfo(this, this.bookid, chapter.getChapterID(), chapter);
            loadadinfo();
        } else
            CustomToAst.ShowToast(this, responseInfo.getMessage());
    }

    /**
     * Reapplies ring styling, theme and language to the shown chapter. It runs after a tab switch
     * or the updateui broadcast.
     */
    private void updateUI() {
        InItProgressUI(progress_1, progress_1.getProgress());
        InItProgressUI(progress_2, progress_2.getProgress());
        InItProgressUI(progress_3, progress_3.getProgress());
        configPageUI();
        refreshCurrentPageUI();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both presenters report failures here. Setting isclickchapterlist back to true lets the
     * catalogue button work again after a failed list request.
     */
    @Override
    public void onError(Throwable e) {
        CustomToAst.ShowToast(this, e.getMessage());
        isclickchapterlist = true;
    }

    /**
     * Counts reading seconds in the background and posts each value to callback as message
     * 10000010. A second is only counted while fewer than 10 seconds have passed since startdate,
     * which every chapter change or top/bottom scroll resets, so the count pauses when the reader
     * stops interacting. Every pass waits a second, so an idle reader costs no spinning. The loop
     * ends once seconds reaches totalProgress, and interrupt() ends it early by breaking out of
     * wait().
     */
    class ThreadProgress extends Thread {
        /**
         * Starts at 1 so the first tick posts 1; initProgressData and upDateProgressUI overwrite
         * it with the saved total when that total is nonzero.
         */
        private int seconds = 1;

        public void run() {
            System.out.println(getName() + " is running");
            try {
                while (seconds < totalProgress) {
                    // Waits on the thread's own monitor for up to a second. Nothing in this class
                    // calls notify, so the wait acts as a sleep that interrupt() can end.
                    synchronized (this) {
                        wait(1000);
                    }
                    if (isstartthread) {
                        // Seconds since startdate; at 10 or more the tick is skipped and seconds
                        // stays put.
                        int idleseconds = DateUtility.calLastedTime(startdate);
                        if (idleseconds < 10) {
                            Message msg = Message.obtain();
                            msg.what = 10000010;
                            msg.obj = seconds;
                            callback.sendMessage(msg);
                            seconds++;
                        }
                    }
                }
                // After the loop, one last message posts the end count so the third ring reaches
                // full: with 5 minutes the loop's last tick posts 899 and this posts 900. If the
                // saved value already reaches totalProgress, the loop is skipped and only this
                // message goes out.
                Message msg = Message.obtain();
                msg.what = 10000010;
                msg.obj = seconds;
                callback.sendMessage(msg);
            } catch (InterruptedException e) {
                System.out.println("week up from blcok...");
            }
            System.out.println(getName() + " is exiting...");
        }
    }

    /**
     * Every theme branch sets ad backgrounds through this method, except theme 3, which calls
     * setBackgroundResource directly.
     */
    private void setAdBg(LinearLayout ll, int bgresid) {
        ll.setBackgroundResource(bgresid);
    }

    private RadioButton rb_tab1, rb_tab2;

    private PushUtility pushutility = null;

    /**
     * -1 means no ad-free chapters remain; the value comes from application and HandlePageData
     * writes it back.
     */
    private int freechapters = -1;

    /**
     * 0 follows the system language, 1 and 2 follow the tabs; LocalData restores it in
     * dealBeforeInitView.
     */
    private int languagetype = 0;


    /**
     * Sets isclickchapterlist back to true first, so every return below leaves the catalogue
     * button usable. A non-empty list is cached under the key that getbookchapterlist reads
     * offline, then opened with selectedchapterid marked.
     */
    @Override
    public void onSuccessChapterList(BaseObjectBean<BookChapterList> responseInfo) {
        this.isclickchapterlist = true;
        if (responseInfo == null || responseInfo.getCode() != 0 || responseInfo.getData() == null)
            return;
        BookChapterList chapterlistinfo = responseInfo.getData();
        if (chapterlistinfo == null || chapterlistinfo.getChapterList() == null || chapterlistinfo.getChapterList().size() <= 0)
            return;
        List<ChapterListItem> chapters = chapterlistinfo.getChapterList();
        cachehelper.CacheIndexData("commonpage", "bookid=" + bookid, chapterlistinfo, 1);
        if (chapters != null && chapters.size() > 0) {
            helper.ToChapterListStyle1Activity(bookinfo, chapterlistinfo, selectedchapterid);
            this.isclickchapterlist = true;
        }
    }

    /**
     * Keeps direct references to both presenters inside the one MultiPresenter, so
     * getbookchapterinfo and getbookchapterlist can call each one.
     */
    @Override
    protected MultiPresenter createPresenter() {
        MultiPresenter multiPresenter = new MultiPresenter(this);
        this.readPresenter = new ReadPresenter();
        this.chapterListPresenter = new ChapterListPresenter();
        multiPresenter.addPresenter(readPresenter);
        multiPresenter.addPresenter(chapterListPresenter);
        return multiPresenter;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests bound with this converter are disposed once the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Saves the last read chapter and scroll offset, stops the counter, unregisters the receiver
     * and stores the ring values. Reading time is reported only when onPause has summed at least
     * 60 seconds, and onPause always runs before this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.chapter != null)
            LogBookLastReadInfo();
        if (threadProgress != null)
            threadProgress.interrupt();
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        LocalData.getInstance(this).setProgress1(progress_1.getProgress());
        LocalData.getInstance(this).setProgress2(progress_2.getProgress());
        LocalData.getInstance(this).setProgress3(progress_3.getProgress());
        application.setFulineedrefresh(true);
        if (readtime >= 60) {
            UserReportReadTime();
        }
    }

    /**
     * Writes the shown chapter, the last scroll offset and the current time into bookinfo and
     * persists them through Update, so the next open starts there.
     */
    public void LogBookLastReadInfo() {
        if (this.chapter != null) {
            this.bookinfo.setLastReadChapterID(this.chapter.getChapterID());
            this.bookinfo.setLastReadPostion(String.valueOf(this.lastpos));
            this.bookinfo.setLastReadDate(new Date(System.currentTimeMillis()));
            this.bookinfo.Update(this.bookinfo);
        }
    }

    /**
     * Adds the seconds since the last onResume to readtime: resuming at 1000 ms and pausing at
     * 91500 ms adds 90500/1000 = 90.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalData.getInstance(this).setProgress1(progress_1.getProgress());
        LocalData.getInstance(this).setProgress2(progress_2.getProgress());
        LocalData.getInstance(this).setProgress3(progress_3.getProgress());
        Long endreadtime = System.currentTimeMillis();
        readtime += (int) (endreadtime - beginreadtime) / 1000;
    }

    /**
     * Set when the activity is created and reset by every onResume, so each pause counts only its
     * own visible period.
     */
    private Long beginreadtime = System.currentTimeMillis();

    /**
     * Total visible seconds, compared with 60 in onDestroy and sent by UserReportReadTime.
     */
    private Integer readtime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The progress.update broadcast only sets the flag, and the rings reload here once the
        // screen is back.
        if (isupdateprogress == true) {
            upDateProgressUI();
            isupdateprogress = false;
        }
        // isvideocomplete comes from message 10000012. A free-ad video stores the close time so
        // isShowAd hides ads for the following window; a chapter-turn video only releases the
        // held-back chapter.
        if (isvideocomplete) {
            if (isclickfreead) {
                application.setChaptercontentadclosetime(System.currentTimeMillis());
                HandlePageData();
                isclickfreead = false;
            }
            if (readchaptervideo) {
                HandlePageData();
                readchaptervideo = false;
            }
            isvideocomplete = false;
        }
        // Restarts the visible-time measurement that onPause closes.
        beginreadtime = System.currentTimeMillis();
        // When the application flags a refresh, the free-chapter count is read again before the
        // chapter reloads, so loadadinfo uses the new value.
        if (application.getReadactivityneedrefresh()) {
            freechapters = application.getFreechapters();
            loadchapterinfo();
            application.setReadactivityneedrefresh(false);
        }
    }

    /**
     * Reloads the ring values saved in LocalData, restyles the rings and starts a new counter from
     * their sum. threadProgress is replaced by the new thread.
     */
    private void upDateProgressUI() {
        InItProgressUI(progress_1, LocalData.getInstance(this).getProgress1());
        InItProgressUI(progress_2, LocalData.getInstance(this).getProgress2());
        InItProgressUI(progress_3, LocalData.getInstance(this).getProgress3());
        threadProgress = new ThreadProgress();
        if ((LocalData.getInstance(this).getProgress1() + LocalData.getInstance(this).getProgress2() + LocalData.getInstance(this).getProgress3()) != 0) {
            threadProgress.seconds = LocalData.getInstance(this).getProgress1() + LocalData.getInstance(this).getProgress2() + LocalData.getInstance(this).getProgress3();
        }
        threadProgress.start();
    }

    /**
     * A close time of 0 leaves isshowad as it is. Otherwise ads stay off until 15 minutes have
     * passed since the close: at a distance of 10 isshowad is false, and at 15 or more the close
     * time is cleared and ads return.
     */
    private void isShowAd() {
        long lasttime = application.getChaptercontentadclosetime();
        if (lasttime > 0) {
            String closedminutes = DateUtility.getDistanceTime(lasttime, System.currentTimeMillis());
            if (Integer.parseInt(closedminutes) >= 15) {
                application.setChaptercontentadclosetime(0l);
                isshowad = true;
            } else
                isshowad = false;
        }
    }

    /**
     * Sends the book id and summed readtime in seconds as a signed GET from an AsyncTask;
     * onPostExecute does nothing with the reply.
     */
    private void UserReportReadTime() {
        String params = "bookid=" + bookid + "&readtime=" + readtime;
        Boolean needsign = true;
        String strSign = SignUtility.GetRequestParams(this, needsign, "userreportreadtime", params);
        String requesturl = LeDuUtility.getcommonRequestUrl(this, "book", needsign, strSign);
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return NetUtility.request_get(requesturl);
            }

            @Override
            protected void onPostExecute(Object jsonObject) {
                super.onPostExecute(jsonObject);
            }
        }.execute();
    }

    /**
     * Reports the chapter id to the server as a signed GET from an AsyncTask, after every
     * HandlePageData render; the reply is not used.
     */
    private void UserReportReadChapter() {
        if (StringUtility.isNotNull(bookid)) {
            String params = "bookid=" + bookid + "&chapterid=" + chapterid;
            Boolean needsign = true;
            String strSign = SignUtility.GetRequestParams(this, needsign, "userreportreadchapter", params);
            String requesturl = LeDuUtility.getcommonRequestUrl(this, "book", needsign, strSign);
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    return NetUtility.request_get(requesturl);
                }

                @Override
                protected void onPostExecute(Object jsonObject) {
                    super.onPostExecute(jsonObject);
                }
            }.execute();
        }
    }

    /**
     * Posted to the scroll view so the scroll runs after the new paragraphs are laid out. The
     * first chapter returns to the saved offset. Later chapters land at the bottom when moving
     * back, unless there is no previous chapter, and at the top when moving forward.
     */
    private void scrollToPos() {
        read_scrollview.post(new Runnable() {
            public void run() {
                if (bookinfo == null)
                    return;
                if (chapter == null)
                    return;
                if (isfirstopen) {//第一次打开
                    // Cleared on the first chapter shown, whether or not a saved position exists.
                    isfirstopen = false;
                    if (StringUtility.isNullOrEmpty(bookinfo.getLastReadPostion()))
                        return;
                    // The saved position is the string LogBookLastReadInfo stored from lastpos.
                    read_scrollview.scrollTo(0, Integer.parseInt(bookinfo.getLastReadPostion()));
                } else {
                    if (isup) {
                        if (prechapterid.equalsIgnoreCase("0"))
                            return;
                        read_scrollview.fullScroll(View.FOCUS_DOWN);
                    } else
                        read_scrollview.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Redraws the current chapter for a theme or language change without counting it as a new
     * chapter read or reporting it. Converts text as HandlePageData does, languagetype 0 by the
     * system language.
     */
    private void refreshCurrentPageUI() {
        if (bookinfo == null)
            return;
        if (chapter == null)
            return;
        // Shows the raw book title, whereas HandlePageData shows the converted bookname.
        center_title.setText(bookinfo.getBookTitle());
        this.prechapterid = chapter.getPreChapterID();
        this.nextchapterid = chapter.getNextChapterID();
        String chapter_title = chapter.getChapterTitle();
        String chapter_contents = chapter.getChapterContent();

        String prechapterlabel = raad_prechapter_text.getText().toString();
        String nextchapterlabel = raad_nextchapter_text.getText().toString();

        // Same mapping as HandlePageData, with fewer branches: mode 1, or 0 with a Chinese system
        // language, converts with 1; mode 2, or 0 otherwise, converts with 0.
        if (languagetype == 1 || (languagetype == 0 && LeDuUtility.isChinese(this))) {
            chapter_title = application.converter.convert(this, chapter_title, 1);
            chapter_contents = application.converter.convert(this, chapter_contents, 1);
            tv_catalogue.setText(application.converter.convert(this, tv_catalogue.getText().toString(), 1));
            tv_right.setText(application.converter.convert(this, tv_right.getText().toString(), 1));
            tv_read_toad.setText(application.converter.convert(this, tv_read_toad.getText().toString(), 1));
            tv_zanshang_intro.setText(application.converter.convert(this, tv_zanshang_intro.getText().toString(), 1));
            raad_prechapter_text.setText(application.converter.convert(this, prechapterlabel, 1));
            raad_nextchapter_text.setText(application.converter.convert(this, nextchapterlabel, 1));
        } else if (languagetype == 2 || languagetype == 0) {
            chapter_title = application.converter.convert(this, chapter_title, 0);
            chapter_contents = application.converter.convert(this, chapter_contents, 0);
            tv_catalogue.setText(application.converter.convert(this, tv_catalogue.getText().toString(), 0));
            tv_right.setText(application.converter.convert(this, tv_right.getText().toString(), 0));
            tv_read_toad.setText(application.converter.convert(this, tv_read_toad.getText().toString(), 0));
            tv_zanshang_intro.setText(application.converter.convert(this, tv_zanshang_intro.getText().toString(), 0));
            raad_prechapter_text.setText(application.converter.convert(this, prechapterlabel, 0));
            raad_nextchapter_text.setText(application.converter.convert(this, nextchapterlabel, 0));
        }

        // Ad visibility is not changed here, but createContentView still adds the middle ad when
        // ads are on and isshowad holds.
        String[] paragraphs = chapter_contents.split("\r\n");
        List<String> paragraphlist = java.util.Arrays.asList(paragraphs);
        this.createContentView(chapter_title, paragraphlist);
        this.selectedchapterid = this.chapter.getChapterID();
        this.scrollToPos();
        addpushTopic();
    }

    /**
     * Subscribes to the push topic for the reading language: mode 1 gives "zh-cn", mode 2 gives
     * "zh-tw", and mode 0 chooses by system language. Exceptions are only printed.
     */
    private void addpushTopic() {
        try {
            if (languagetype == 1) {
                pushutility.addTopic(this, "zh-cn");//简体中文
            } else if (languagetype == 2) {
                pushutility.addTopic(this, "zh-tw");//繁体中文
            } else if (languagetype == 0) {
                if (LeDuUtility.isChinese(this)) {
                    pushutility.addTopic(this, "zh-cn");//简体中文
                } else {
                    pushutility.addTopic(this, "zh-tw");//繁体中文
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles the five actions registered in dealBeforeInitView, running on the main thread, so it
     * can touch views and fields directly.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.read.progress.update")) {
                // Only sets the flag; the rings reload in the next onResume.
                isupdateprogress = true;
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.hidead.received")) {
                // Runs the ad and chapter-turn check again for the current chapter, which may show
                // it right away.
                loadadinfo();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.read.updateui")) {
                updateUI();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.read.loadchapter")) {
                // The chapter picked from the list arrives as an extra. initData then reloads it,
                // and isup false lands it at its top.
                chapterid = intent.getStringExtra("chapterid");
                if (StringUtility.isNullOrEmpty(chapterid)) {
                    return;
                }
                initData();
                isup = false;
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.chapterturn.goread.received")) {
                // Shows the chapter that loadadinfo held back for the chapter-turn screen, and
                // counts it as read.
                HandlePageData();
            }
        }
    };
}
