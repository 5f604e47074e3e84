/*
 * Shows an invite page whose QR code, notice text and top-right action all come from one signed
 * "getgzhsubscribeinfo" request. The request goes out the first time the window gains focus, and
 * again on each tap of zhuli_gzxyg. GzhSubScribeInfoPresenter delivers the reply to onSuccess,
 * which passes its data to HandlePageData to fill the views. Requests need the presenter field set
 * in createPresenter, and HandlePageData needs the views found in initView.
 */
package com.ralbezo.core.booklib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.BaseMvpActivity;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.GzhSubScribeInfo;
import com.ralbezo.core.booklib.contract.GzhSubScribeInfoContract;
import com.ralbezo.core.booklib.presenter.GzhSubScribeInfoPresenter;
import com.ralbezo.core.booklib.presenter.MultiPresenter;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.GlideUtils;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.gyf.immersionbar.ImmersionBar;

public class ZhuLiActivity extends BaseMvpActivity<MultiPresenter> implements GzhSubScribeInfoContract.View
{
    private TextView center_title;
    private TextView tv_right;
    private LinearLayout ll_left;
    private LinearLayout ll_right;
    private TextView zhuli_notice;
    private TextView zhuli_inviterecord;
    private TextView zhuli_gzxyg;
    private ImageView zhuli_qrcode;
    private View toolbar;
    private LinearLayout bg_zhuli;
    private Boolean isload = true;
    /**
     * Kept apart from the MultiPresenter so getgzhsubscribeinfo can call its request method
     * directly; it stays null until createPresenter runs.
     */
    private GzhSubScribeInfoPresenter gzhSubScribeInfoPresenter;
    private CommandHelper helper = null;

    @Override
    protected MultiPresenter createPresenter()
    {
        // The MultiPresenter holds its child presenters; the subscribe-info presenter is added to
        // it and also stored in gzhSubScribeInfoPresenter.
        MultiPresenter multiPresenter = new MultiPresenter<>(this);
        gzhSubScribeInfoPresenter = new GzhSubScribeInfoPresenter();
        multiPresenter.addPresenter(gzhSubScribeInfoPresenter);
        return multiPresenter;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_zhuli;
    }

    @Override
    public void BeforeLayoutId()
    {

    }

    @Override
    public void dealBeforeInitView()
    {
        // Created before the views exist so the click handlers and HandlePageData can pass
        // navigation and server-sent operations to it.
        helper = new CommandHelper(this, null);
    }

    @Override
    public void initView()
    {
        toolbar = (View) findViewById(R.id.toolbar);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        center_title = (TextView) findViewById(R.id.center_title);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        zhuli_notice = (TextView) findViewById(R.id.zhuli_notice);
        zhuli_inviterecord = (TextView) findViewById(R.id.zhuli_inviterecord);
        zhuli_gzxyg = (TextView) findViewById(R.id.zhuli_gzxyg);
        zhuli_qrcode = (ImageView) findViewById(R.id.zhuli_qrcode);
        bg_zhuli = (LinearLayout) findViewById(R.id.bg_zhuli);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) zhuli_notice.getLayoutParams();
        int height = DisplayUtility.getHeight(this);
        // Scales the notice's top margin from a 1280-pixel reference height so it sits at the same
        // relative place on any screen; on a 1920-pixel-tall display it is 262 * 1920 / 1280 =
        // 393. Multiplying before dividing keeps the integer result from truncating, as 262 / 1280
        // alone would give 0.
        params.topMargin = 262 * height / 1280;
        zhuli_notice.setLayoutParams(params);
        // Picks the background by LeDuUtility.isChinese: bg_zhuli when it returns true,
        // bg_zhuli_fanti otherwise.
        if (LeDuUtility.isChinese(this))
        {
            bg_zhuli.setBackgroundResource(R.mipmap.bg_zhuli);
        }
        else
        {
            bg_zhuli.setBackgroundResource(R.mipmap.bg_zhuli_fanti);
        }
    }

    @Override
    public void dealAfterInitView()
    {
        ImmersionBar.setTitleBar(this, toolbar);
        ll_left.setVisibility(View.VISIBLE);
        ll_right.setVisibility(View.VISIBLE);
        center_title.setText("好友扫码关注赢金币");
        tv_right.setText("活动秘籍");
    }

    @Override
    protected void initData()
    {
        getgzhsubscribeinfo();
    }

    @Override
    public void initListener()
    {
        ll_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        zhuli_gzxyg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                getgzhsubscribeinfo();
            }
        });

        zhuli_inviterecord.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                helper.ToInviteRecordActivity();
            }
        });
    }

    @Override
    public void initImmersionBar()
    {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //修改状态栏字体颜色
                .navigationBarColor(R.color.white_color) //修改导航栏颜色
                .navigationBarDarkIcon(true)    //修改导航栏图标颜色
                .keyboardEnable(false)  //关闭软键盘适配
                .init();
    }

    //region mvp回调

    @Override
    public void onSuccess(BaseObjectBean<GzhSubScribeInfo> gzhSubScribeInfo)
    {
        // Only a non-null reply with code 0 updates the page; any other code, like anything
        // reaching onError, leaves the screen as it was and shows no message.
        if (gzhSubScribeInfo != null && gzhSubScribeInfo.getCode() == 0)
        {
            HandlePageData(gzhSubScribeInfo.getData());
        }
    }

    @Override
    public void onError(Throwable e)
    {

    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }
    //endregion

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // isload turns false on the first focus gain, so coming back to this screen later does not
        // resend the request.
        if (hasFocus && isload)
        {
            isload = false;
            initData();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void getgzhsubscribeinfo()
    {
        // needLogin is true, so the request is signed as a logged-in call; the only extra
        // parameter is dataversion=2.
        Boolean needLogin = true;
        String params = "dataversion=2";
        String paramsinfo = SignUtility.GetRequestParams(this, needLogin, "getgzhsubscribeinfo", params);
        gzhSubScribeInfoPresenter.getgzhsubscribeinfo(this, needLogin, paramsinfo);
    }

    private void HandlePageData(GzhSubScribeInfo subscribeInfo)
    {
        if (subscribeInfo == null)
        {
            return;
        }
        // Skips the image load when the QR address is empty.
        if (StringUtility.isNotNull(subscribeInfo.getQrcode()))
        {
            GlideUtils.load(subscribeInfo.getQrcode(), zhuli_qrcode);
        }
        zhuli_notice.setText(subscribeInfo.getGzhdata());
        // Keeps the label set in dealAfterInitView when the reply has no helprecom.
        if (subscribeInfo.getHelprecom() != null)
        {
            tv_right.setText(subscribeInfo.getHelprecom().getRecomText());
        }
        // Each reply replaces the earlier listener, so a tap acts on the latest data. The null
        // check inside is still needed because the listener is attached even when helprecom is
        // absent.
        ll_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                if (subscribeInfo.getHelprecom() == null)
                {
                    return;
                }
                helper.HandleOp(subscribeInfo.getHelprecom());
            }
        });
    }


}
