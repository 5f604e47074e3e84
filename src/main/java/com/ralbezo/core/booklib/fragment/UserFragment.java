/*
 * Shows the user-center screen: a header with the user's avatar and name, three data slots, a
 * banner, a horizontal category list and a row of menu entries. initData loads categories from the
 * network, or from the cache when offline, and fills the header from the application's stored user
 * info. It then requests the user-center data. Replies come back through the contract view
 * callbacks, which fill the views, cache the categories or open follow-up screens.
 * onHiddenChanged, onResume and onPause send visibility changes to onVisible and onHidden. These
 * reload when the application flag asks, manage the floating button, and send a deferred report
 * after the Handler marks a video as complete.
 */
package com.ralbezo.core.booklib.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.ralbezo.core.R;
import com.ralbezo.core.base.BaseMvpFragment;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.adapter.ReadLikeAdapter;
import com.ralbezo.core.booklib.bean.BannerDataBean;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BindInviteCodeInfo;
import com.ralbezo.core.booklib.bean.CategoryBean;
import com.ralbezo.core.booklib.bean.CategoryListInfo;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.bean.UserCenterDataBean;
import com.ralbezo.core.booklib.contract.BindInviteCodeInfoContract;
import com.ralbezo.core.booklib.contract.CategoryContract;
import com.ralbezo.core.booklib.contract.ReportActionContract;
import com.ralbezo.core.booklib.contract.ReportAdClickContract;
import com.ralbezo.core.booklib.contract.UserCenterDataContract;
import com.ralbezo.core.booklib.presenter.BindInviteCodeInfoPresenter;
import com.ralbezo.core.booklib.presenter.CategoryPresenter;
import com.ralbezo.core.booklib.presenter.MultiPresenter;
import com.ralbezo.core.booklib.presenter.ReportActionPresenter;
import com.ralbezo.core.booklib.presenter.ReportAdClickPresenter;
import com.ralbezo.core.booklib.presenter.UserCenterDataPresenter;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FloatingButton;
import com.ralbezo.core.booklib.utility.GlideUtils;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.widget.imageflash.SlideShowView;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.ralbezo.core.booklib.widget.listview.HorizontialListView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for five contracts at once, so every response from the combined MultiPresenter
 * arrives at one of the callbacks below.
 */
public class UserFragment extends BaseMvpFragment<MultiPresenter> implements UserCenterDataContract.View, ReportAdClickContract.View, BindInviteCodeInfoContract.View, ReportActionContract.View, CategoryContract.View {
    /**
     * Built in dealBeforeInitView with the callback Handler and shared with the floating button,
     * the category adapter and the banner. All three can post messages back to callback.
     */
    private CommandHelper helper = null;
    private TextView datavalue1,datavalue2,datavalue3,dataname1,dataname2,dataname3;
    private RoundedImageView user_head;
    private TextView user_name,user_intro;
    private RelativeLayout rl_userinfo;
    private RelativeLayout user_aboutus,user_kefu,user_setting,user_help;
    private LinearLayout user_goldexchange,user_moneywithdrawal,user_invite,user_golds,user_moneys,user_yongjin,user_rhzq,user_fuli;
    private RelativeLayout imageflash_parentview;
    private SlideShowView imageflash;
    private RelativeLayout user_bindinvitecode;
    private FloatingButton floatingButton;
    /**
     * Set only by Handler message 10000012. onVisible reads it and clears it, so each completion
     * sends at most one report, the next time the fragment becomes visible.
     */
    private boolean isvideocomplete = false;
    private List<BannerDataBean> bannerdata;
    private RadioButton rb_tab1,rb_tab2,rb_tab3,rb_tab4;
    private ReportAdClickPresenter reportAdClickPresenter;
    private UserCenterDataPresenter userCenterDataPresenter;
    private BindInviteCodeInfoPresenter bindInviteCodeInfoPresenter;
    private ReportActionPresenter reportActionPresenter;
    private CategoryPresenter categoryPresenter;
    /**
     * Opened under the name "indexdata". It holds the category list keyed by "commonpage" and
     * "listtype=v5.getcategory", which onSuccess writes and initData reads when offline.
     */
    private IndexDataCache<CategoryListInfo> cachehelper;

    private HorizontialListView listView;
    private ReadLikeAdapter adapter = null;
    /**
     * Starts empty and is then loaded from the application. HandleCategory replaces it with the
     * first category id when it is still empty.
     */
    private String readsex = "";
    private List<CategoryBean> category;
    private View toolbar;
    @Override
    public void dealBeforeInitView() {
        // Must run before the FloatingButton constructor on the next line, because that
        // constructor receives helper.
        helper = new CommandHelper(getActivity(),callback);
        floatingButton = new FloatingButton(getActivity(),helper);
        cachehelper = new IndexDataCache<CategoryListInfo>(getActivity(),"indexdata");
        readsex = application.GetReadSex(getActivity());
    }
    @Override
    protected void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        user_head = (RoundedImageView) view.findViewById(R.id.user_head);
        user_name = (TextView) view.findViewById(R.id.user_name);
        user_intro = (TextView) view.findViewById(R.id.user_intro);
        // Assigns the public refreshLayout field declared further down. onError and
        // onSuccessUserCenterData call finishRefresh on it.
        refreshLayout =(SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        datavalue1 = (TextView) view.findViewById(R.id.datavalue1);
        datavalue2 = (TextView) view.findViewById(R.id.datavalue2);
        datavalue3 = (TextView) view.findViewById(R.id.datavalue3);

        dataname1 = (TextView) view.findViewById(R.id.dataname1);
        dataname2 = (TextView) view.findViewById(R.id.dataname2);
        dataname3 = (TextView) view.findViewById(R.id.dataname3);

        imageflash_parentview = view.findViewById(R.id.imageflash_parentview);

        imageflash = (SlideShowView) view.findViewById(R.id.imageflash);


        rl_userinfo = view.findViewById(R.id.rl_userinfo);
        user_aboutus = view.findViewById(R.id.user_aboutus);
        user_goldexchange = (LinearLayout) view.findViewById(R.id.user_goldexchange);
        user_moneywithdrawal = (LinearLayout) view.findViewById(R.id.user_moneywithdrawal);
        user_bindinvitecode = (RelativeLayout) view.findViewById(R.id.user_bindinvitecode);
        user_kefu = (RelativeLayout) view.findViewById(R.id.user_kefu);
        rb_tab1 = view.findViewById(R.id.rb_tab1);
        rb_tab2 = view.findViewById(R.id.rb_tab2);
        rb_tab3 = view.findViewById(R.id.rb_tab3);
        rb_tab4 = view.findViewById(R.id.rb_tab4);
        user_invite = view.findViewById(R.id.user_invite);
        user_setting = view.findViewById(R.id.user_setting);
        user_golds = view.findViewById(R.id.user_golds);
        user_moneys = view.findViewById(R.id.user_moneys);
        user_yongjin = view.findViewById(R.id.user_yongjin);
        user_rhzq = (LinearLayout)view.findViewById(R.id.user_rhzq);
        user_help = (RelativeLayout)view.findViewById(R.id.user_help);
        user_fuli = view.findViewById(R.id.user_fuli);


        listView = (HorizontialListView)view.findViewById(R.id.listview);
    }
    @Override
    public void dealAfterInitView() {

        // Makes room for the status bar above the toolbar, which the immersive settings in
        // initImmersionBar draw over.
        ImmersionBar.setTitleBar(getActivity(), toolbar);

        // Creates the float view once. ShowRightFloat and onHidden later only update or hide it.
        floatingButton.createFloatView();

        // One HasFuLi result decides the visibility of both user_rhzq and user_fuli together.
        if(application.HasFuLi(getActivity())){
            user_rhzq.setVisibility(View.VISIBLE);
            user_fuli.setVisibility(View.VISIBLE);
        }else {
            user_rhzq.setVisibility(View.GONE);
            user_fuli.setVisibility(View.GONE);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }


    /**
     * Signs a "commonpage" request with cache=false, so the user-center data is fetched fresh each
     * time. The reply arrives in onSuccessUserCenterData, or in onError on failure.
     */
    private void getusercenterdata(){
        String params = SignUtility.GetRequestParams(getActivity(),true,"commonpage", "listtype=v5.getusercenterdata&cache=false");
        userCenterDataPresenter.getusercenterdata(getActivity(),true,params);
    }




    /**
     * Does nothing when no categories are loaded. The adapter is built only on the first call,
     * with the readsex value of that moment; later calls only swap its list and notify it.
     */
    private void HandleCategory(){
        if(category == null || category.size() == 0){
            return;
        }
        // For example, if readsex is empty and the first category's id is "2", readsex becomes "2"
        // and the adapter starts with it.
        if(StringUtility.isNullOrEmpty(readsex)){
            readsex = category.get(0).getCategoryid();
        }
        if(adapter == null){
            adapter = new ReadLikeAdapter(getActivity(),callback,helper,readsex);
            adapter.setList(category);
            listView.setAdapter(adapter);
        }else{
            adapter.setList(category);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Runs on first load, on pull-to-refresh and through LoadUserCenter, so it resets every part
     * of the page it touches.
     */
    @Override
    protected void initData() {

        // When offline, only the cached category list is used. If nothing is cached, or the cached
        // list is empty, the current list and adapter stay as they are.
        if(!NetUtility.isNetworkAvailable(getActivity())){
            CategoryListInfo categoryListInfo = cachehelper.GetCacheData("commonpage","listtype=v5.getcategory");
            if(categoryListInfo != null && categoryListInfo.getCategory() != null && categoryListInfo.getCategory().size() > 0){
                category = categoryListInfo.getCategory();
                HandleCategory();
            }
        }else {
            getcategory();
        }
        if(application.GetUserInfo(getActivity()) != null){
            // An empty user id or the id "0" both count as not logged in. Only user_intro is shown
            // then, and the avatar and name keep whatever they held before.
            if(StringUtility.isNullOrEmpty(application.GetUserInfo(getActivity()).getUserID()) || application.GetUserInfo(getActivity()).getUserID().equalsIgnoreCase("0")){
                user_intro.setVisibility(View.VISIBLE);
            }else {
                user_intro.setVisibility(View.GONE);
                GlideUtils.load(application.GetUserInfo(getActivity()).getHeadImg(), user_head);
                user_name.setText(application.GetUserInfo(getActivity()).getNickName());
            }
        }

        // The banner container is shown only when the ad info's showad equals "1", ignoring case.
        // HandleBanner can still hide it again if the reply has no banners.
        if(application.GetThirdAdInfo(getActivity()) != null && StringUtility.isNotNull(application.GetThirdAdInfo(getActivity()).getShowad()) && application.GetThirdAdInfo(getActivity()).getShowad().equalsIgnoreCase("1")){
            imageflash_parentview.setVisibility(View.VISIBLE);
        }else {
            imageflash_parentview.setVisibility(View.GONE);
        }
        // Requested whether or not the network is up, so an offline refresh still ends through
        // onError, which stops the refresh animation.
        getusercenterdata();
    }
    @Override
    protected void initListener() {
        // A pull reruns the whole initData. The spinner stops only when the user-center request
        // answers, in onSuccessUserCenterData or onError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();


            }
        });


        rl_userinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener first drops a click that FastClickUtility reports as a rapid
                // repeat, so a double tap does not open a screen twice.
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Only the profile row is gated by CheckLogin. The other entries open their
                // screens without it.
                if(helper.CheckLogin()){
                    helper.ToUserUpdateActivity();
                }
            }
        });
        user_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToAboutUsActivity();
            }
        });
        user_goldexchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToGoldExchangeActivity();
            }
        });
        user_moneywithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToGoldExchangeActivity();
            }
        });
        // Does not open a screen directly. It first requests the bind info, and BindInviteCodeInfo
        // decides what to show from the reply.
        user_bindinvitecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                getbindinvitecodeinfo();
            }
        });
        user_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToKeFuActivity();
            }
        });
        user_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToInviteActivity();
            }
        });
        user_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToSettingActivity();
            }
        });


    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Dark status-bar text, a white navigation bar with dark icons, and keyboardEnable off so the
     * bar does not react to the soft keyboard.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * One error callback is shared by every presenter, so any failed request ends a running
     * pull-to-refresh.
     */
    @Override
    public void onError(Throwable t) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(BaseObjectBean<CategoryListInfo> object) {
        // Requires code 0, non-null data and at least one category. The list is written to the
        // cache first, so a later offline initData can rebuild the page from it.
        if(object.getCode() == 0 && object.getData() != null && object.getData().getCategory().size() > 0){
            cachehelper.CacheIndexData("commonpage", "listtype=v5.getcategory", object.getData(), 1);
            category = object.getData().getCategory();
            HandleCategory();
        }
    }

    @Override
    public void onSuccessReportAdClick(BaseObjectBean<String> object) {

    }

    @Override
    public void onSuccessReportAction(BaseObjectBean<ReportActionInfo> object) {
        // A null reply is ignored. Only code 0 opens the reward screen with the returned data, and
        // other codes show nothing.
        if(object == null){
            return;
        }
        if(object.getCode() == 0){
            helper.ToRewardActivity(object.getData());
        }
    }

    @Override
    public void BindInviteCodeInfo(BaseObjectBean<BindInviteCodeInfo> object) {
        // On code 0 the bind screen opens with the returned info. Any other code shows the
        // server's message as a toast.
        if(object == null){
            return;
        }
        if(object.getCode() == 0){
            helper.ToInviteCodeBindActivity(object.getData());
        }else {
            CustomToAst.ShowToast(getActivity(),object.getMessage());
        }
    }

    public SmartRefreshLayout refreshLayout;
    /**
     * Reads the three money-data entries without null checks, so it expects a complete reply. The
     * five listeners are set again on each call and capture this data, so taps always act on the
     * latest reply. An entry whose recom is null makes its tap do nothing.
     */
    private void HandlePageData(UserCenterDataBean data){
        datavalue1.setText(data.getMoneydata().getData1().getDatavalue());
        datavalue2.setText(data.getMoneydata().getData2().getDatavalue());
        datavalue3.setText(data.getMoneydata().getData3().getDatavalue());

        dataname1.setText(data.getMoneydata().getData1().getDataname());
        dataname2.setText(data.getMoneydata().getData2().getDataname());
        dataname3.setText(data.getMoneydata().getData3().getDataname());

        bannerdata = data.getBannerdata();
        HandleBanner();

        user_golds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if(data.getMoneydata().getData1().getRecom() == null){
                    return;
                }
                helper.HandleOp(data.getMoneydata().getData1().getRecom());
            }
        });
        user_moneys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if(data.getMoneydata().getData2().getRecom() == null){
                    return;
                }
                helper.HandleOp(data.getMoneydata().getData2().getRecom());
            }
        });
        user_yongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if(data.getMoneydata().getData3().getRecom() == null){
                    return;
                }
                helper.HandleOp(data.getMoneydata().getData3().getRecom());
            }
        });
        user_rhzq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if(data.getGoldrecom() == null){
                    return;
                }
                helper.HandleOp(data.getGoldrecom());
            }
        });
        user_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if(data.getHelprecom() == null){
                    return;
                }
                helper.HandleOp(data.getHelprecom());
            }
        });
    }
    /**
     * With no banners the container is hidden and no slideshow starts. Otherwise the height is
     * screen height × 170 / 1280 in integer math; for a screen height of 1920 that gives 255, and
     * for 1280 it gives 170.
     */
    private void HandleBanner(){
        if(bannerdata == null || bannerdata.size() == 0){
            imageflash_parentview.setVisibility(View.GONE);
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageflash.getLayoutParams();
        lp.height = DisplayUtility.getScreenHeight(getActivity()) * 170/1280;
        imageflash.setLayoutParams(lp);
        imageflash.startPlay(getActivity(),helper,callback,bannerdata);
    }
    /**
     * A null reply shows the generic error toast, and a non-zero code is ignored silently. In
     * every case the refresh is finished.
     */
    @Override
    public void onSuccessUserCenterData(BaseObjectBean<UserCenterDataBean> object) {
        if(object == null){
            CustomToAst.ShowToast(getActivity(),getActivity().getResources().getString(R.string.text_info_error));
        }else {
            if(object.getCode() == 0){
                HandlePageData(object.getData());
            }
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests bound with this converter are disposed when the fragment reaches ON_DESTROY, so
        // late replies do not reach destroyed views.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Keeps each sub-presenter in its own field as well as adding it to the MultiPresenter. The
     * request methods call those fields, so this must have run before initData.
     */
    @Override
    protected MultiPresenter createPresenter() {
        MultiPresenter presenter = new MultiPresenter(this);
        userCenterDataPresenter = new UserCenterDataPresenter();
        reportAdClickPresenter = new ReportAdClickPresenter();
        bindInviteCodeInfoPresenter = new BindInviteCodeInfoPresenter();
        reportActionPresenter = new ReportActionPresenter();
        categoryPresenter = new CategoryPresenter();
        presenter.addPresenter(userCenterDataPresenter);
        presenter.addPresenter(reportAdClickPresenter);
        presenter.addPresenter(bindInviteCodeInfoPresenter);
        presenter.addPresenter(reportActionPresenter);
        presenter.addPresenter(categoryPresenter);
        return presenter;
    }
    private void LoadUserCenter(){
        initData();
    }

    /**
     * Called when the fragment is shown or hidden within its container, which onResume and onPause
     * do not report.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onHidden();
        }
    }

    /**
     * The application flag is cleared before the reload, so one request to refresh causes exactly
     * one initData. After that the float button is updated and any pending video report is sent.
     */
    private void onVisible(){
        if(application.getUsercenterneedrefresh()){
            application.setUsercenterneedrefresh(false);
            LoadUserCenter();
        }
        ShowRightFloat();
        if(isvideocomplete){
            videoreportaction();
            isvideocomplete = false;
        }
    }
    /**
     * Hides the float view and unregisters from EventBus only when registered, so calling it more
     * than once is harmless.
     */
    private void onHidden(){
        floatingButton.hideFloatView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        // Checks isVisible so that a fragment already hidden through onHiddenChanged does not run
        // onHidden again.
        if(isVisible()){
            onHidden();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a fragment that is added but hidden behind another one, so its reload and reports
        // wait until it is actually shown.
        if(isAdded() && !isHidden()){
            onVisible();
        }
    }
    /**
     * A close time of 0 means the button was not closed, so it is shown. Otherwise the minutes
     * since closing are compared with the configured minutes. For example, with 30 configured, 12
     * minutes keeps it hidden, while 30 shows it and resets the close time to 0. Integer.parseInt
     * throws NumberFormatException if DateUtility returns text that is not a whole number.
     */
    private void ShowRightFloat(){
        long dragfloatclosetime = application.getDragfloatclosetime();
        if(dragfloatclosetime > 0){
            int min = Integer.parseInt(DateUtility.getDistanceTime(dragfloatclosetime, System.currentTimeMillis()));
            if(min >= application.GetDragfloatMinutes(getActivity())){
                floatingButton.updateFloatView();
                application.setDragfloatclosetime(0);
            }else {
                floatingButton.hideFloatView();
            }
        }else {
            floatingButton.updateFloatView();
        }
    }


    private void getbindinvitecodeinfo(){
        // Passes null for the extra parameters, as this request has no query string.
        String params = SignUtility.GetRequestParams(getActivity(),true,"getbindinvitecodeinfo", null);
        bindInviteCodeInfoPresenter.getbindinvitecodeinfo(getActivity(),true,params);
    }

    private void videoreportaction(){
        // The result arrives in onSuccessReportAction, which opens the reward screen on success.
        String params = SignUtility.GetRequestParams(getActivity(),true,"reportaction", "actiontype=3");
        reportActionPresenter.reportaction(getActivity(),true,params);
    }

    private void getcategory(){
        // Passes false to both the signing and the presenter call, where the other requests in
        // this class pass true.
        String params = SignUtility.GetRequestParams(getActivity(),false,"commonpage", "listtype=v5.getcategory");
        categoryPresenter.getcategory(getActivity(),false,params);
    }





    /**
     * Created without a Looper, so it handles messages on the looper of the thread that builds the
     * fragment. Message 10000012 only sets isvideocomplete; 10000028 and any other code are
     * ignored.
     */
    public Handler callback = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 10000012:
                    isvideocomplete = true;
                    break;
                case 10000028:
                    break;

            }

        }
    };
}
