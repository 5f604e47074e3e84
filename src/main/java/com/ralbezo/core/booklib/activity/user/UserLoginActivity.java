/*
 * Runs the sign-in screen, where a Huawei ID or Facebook account is turned into a login on the
 * app's own server. Each provider reports back by its own path: a ThirdLoginMessage posted on
 * EventBus, the Huawei result in onActivityResult under request code 1002, or the Facebook profile
 * sent to onCompleted after the SDK callback fetches it. All of them end in userautologin, which
 * signs the parameters and hands them to UserAutoLoginPresenter. onSuccessUserAutoLogin stores the
 * returned user, then either runs a server-sent operation or broadcasts the login-success action
 * and closes. The receiver and EventBus subscription are registered in dealBeforeInitView and
 * released in onDestroy.
 */
package com.ralbezo.core.booklib.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.BaseMvpActivity;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.Interface.ILoginProvider;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookShelfTopRecom;
import com.ralbezo.core.booklib.bean.UserFaceBook;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.callbacks.GetUserCallback;
import com.ralbezo.core.booklib.contract.UserAutoLoginContract;
import com.ralbezo.core.booklib.message.ThirdLoginMessage;
import com.ralbezo.core.booklib.net.UserRequest;
import com.ralbezo.core.booklib.presenter.UserAutoLoginPresenter;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.hms.ICallBack;
import com.ralbezo.core.booklib.utility.hms.IDTokenParser;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.net.URLEncoder;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLoginActivity extends BaseMvpActivity<UserAutoLoginPresenter> implements UserAutoLoginContract.View, GetUserCallback.IGetUserResponse {
    private LinearLayout ll_left;
    private TextView center_title;
    private ILoginProvider provider;
    private CustumApplication application = null;
    private CommandHelper helper = null;
    private TextView user_agreement;
    private TextView user_private;
    private View toolbar;
    private Boolean isload = true;
    private TextView text_newuser;
    private LinearLayout btn_login_google;
    private TextView user_facebook_login;
    private CallbackManager mCallbackManager;
    private ImageView pic_hb;

    private static final String TAG = "UserLoginActivity";
    /**
     * Read permissions requested from Facebook at login.
     */
    private static final String USER_POSTS = "user_posts";
    private static final String EMAIL = "email";
    private LinearLayout other_loogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void BeforeLayoutId() {

    }

    @Override
    public void dealBeforeInitView() {
        try {
            // All steps here share one catch, so an exception part way through skips the later
            // steps, such as EventBus registration or CallbackManager creation, and is only
            // printed.
            application = (CustumApplication) getApplication();
            helper = new CommandHelper(this, null);
            IntentFilter filter = new IntentFilter();
            // This activity listens for the same action it broadcasts after a successful login, so
            // every open instance closes when any login succeeds.
            filter.addAction("android.intent.action.userloginsuccess");
            this.registerReceiver(mReceiver, filter);
            // The provider class comes from the application and is instantiated by reflection,
            // which needs a public no-argument constructor; HmsLogin on it starts the Huawei
            // sign-in.
            Class<?> loginclass = application.GetThirdLoginProvider(this);
            provider = (ILoginProvider) loginclass.newInstance();
            if (provider instanceof ILoginProvider) {
                provider.InitLoginProvider(this, null, null, null);
            }
            EventBus.getDefault().register(this);
            // Facebook SDK results reach onActivityResult and are forwarded to this manager.
            mCallbackManager = CallbackManager.Factory.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        ll_left = findViewById(R.id.ll_left);
        center_title = findViewById(R.id.center_title);
        btn_login_google = findViewById(R.id.btn_login_google);
        user_facebook_login = findViewById(R.id.user_facebook_login);
        user_agreement = findViewById(R.id.user_agreement);
        user_private = findViewById(R.id.user_private);
        pic_hb = findViewById(R.id.pic_hb);
        text_newuser = findViewById(R.id.text_newuser);
        other_loogin = findViewById(R.id.other_loogin);
    }

    @Override
    public void dealAfterInitView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ll_left.setVisibility(View.VISIBLE);
        center_title.setText(getResources().getString((R.string.user_login_text)));

    }

    @Override
    protected void initData() {
        // initData runs once, on the first focus gain (see onWindowFocusChanged), and only then
        // are these login options made visible.
        btn_login_google.setVisibility(View.VISIBLE);
        pic_hb.setVisibility(View.VISIBLE);
        text_newuser.setVisibility(View.VISIBLE);
        other_loogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {

        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_login_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                provider.HmsLogin();
            }
        });

        user_facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                FaceBookLogin();
            }
        });

        user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                // A document is opened by wrapping its address in an "openweb" operation and
                // passing it to CommandHelper, the same route used for server-sent operations.
                BookShelfTopRecom bookShelfTopRecom = new BookShelfTopRecom();
                bookShelfTopRecom.setRecomOp("openweb");
                bookShelfTopRecom.setOpPara(application.GetAppAgreement(UserLoginActivity.this));
                helper.HandleOp(bookShelfTopRecom);
            }
        });

        user_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick())
                    return;
                BookShelfTopRecom bookShelfTopRecom = new BookShelfTopRecom();
                bookShelfTopRecom.setRecomOp("openweb");
                bookShelfTopRecom.setOpPara(application.GetAppPrivate(UserLoginActivity.this));
                helper.HandleOp(bookShelfTopRecom);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //修改状态栏字体颜色
                .navigationBarColor(R.color.white_color) //修改导航栏颜色
                .navigationBarDarkIcon(true)    //修改导航栏图标颜色
                .keyboardEnable(false)  //关闭软键盘适配
                .init();
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared ignoring case; any other action reaching this receiver is
            // ignored.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.userloginsuccess")) {
                finish();
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from dealBeforeInitView so the destroyed activity receives no
        // further events or broadcasts.
        EventBus.getDefault().unregister(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected UserAutoLoginPresenter createPresenter() {
        return new UserAutoLoginPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ThirdLogin(ThirdLoginMessage message) {

        // Only event code 1001 starts a server login; other codes are dropped. quicklogin is
        // passed as "1".
        if (message.eventcode == 1001) {
            Log.e("thirdlogin", message.toString());
            userautologin(message.opensite, message.unionid, message.nickname, message.headimg, message.sex, "1");
        }
    }

    private void userautologin(String openType, String openid, String nickname, String headimg, String sex, String quicklogin) {
        String params = null;
        try {
            // Builds a form-style query string. Only nickname and headimg are URL-encoded as
            // UTF-8, since they can hold spaces, ampersands or non-ASCII text, while the other
            // values go in as given; a nickname "A B" becomes "A+B". userpass comes from the user
            // info already stored in the application.
            params = "opensite=" + openType +
                    "&openid=" + openid +
                    "&userpass=" + application.GetUserInfo(this).getUserPass() +
                    "&nickname=" + URLEncoder.encode(nickname,"utf-8") +
                    "&headimg=" + URLEncoder.encode(headimg,"utf-8") +
                    "&sex=" + sex +
                    "&quicklogin=" + quicklogin +
                    "&deviceid=" + DeviceUtility.getIMEI(this) +
                    "&phonebrand=" + DeviceUtility.getDeviceBrand();
            String paramsinfo = SignUtility.GetRequestParams(this, true, "userautologin", params);
            mPresenter.userautologin(this, true, paramsinfo);
        }catch (Exception e)
        {
            // Any exception while building or sending, such as a null nickname or avatar passed to
            // URLEncoder.encode, ends in the generic login error toast.
            e.printStackTrace();
            CustomToAst.ShowToast(this, getResources().getString(R.string.text_login_error));
        }
    }

    //自动登录结果回调
    @Override
    public void onSuccessUserAutoLogin(BaseObjectBean<UserLoginBean> userLoginBeanBaseObjectBean) {
        if (userLoginBeanBaseObjectBean != null) {
            if (userLoginBeanBaseObjectBean.getCode() == 0) {
                // Records a "userlogin" entry under "commonpage" in the index-data cache.
                IndexDataCache commonpagecache = new IndexDataCache(this, "indexdata");
                commonpagecache.CacheIndexData("commonpage", "userlogin", null, 1);
                application.SetUserInfo(userLoginBeanBaseObjectBean.getData().getUserInfo());
                application.setUsercenterneedrefresh(true);
                // changduSeconds is a decimal string of seconds; "600" becomes 600000 ms, and the
                // end time is that many milliseconds after now. A non-numeric value makes
                // Long.parseLong throw here.
                long changDuMillis = Long.parseLong(userLoginBeanBaseObjectBean.getData().getChangduSeconds()) * 1000;

                long endTime = System.currentTimeMillis() + changDuMillis;
                application.setChangDuEndTime(endTime);
                application.setChangDuURL(userLoginBeanBaseObjectBean.getData().getChangduURL());
                // When the reply carries a user recommendation with an operation, that operation
                // runs and this screen stays open; otherwise the success broadcast closes every
                // login screen, this one included. The server message is shown as a toast in both
                // cases.
                if (userLoginBeanBaseObjectBean.getData().getUserRecom() != null && StringUtility.isNotNull(userLoginBeanBaseObjectBean.getData().getUserRecom().getRecomOp())) {
                    helper.HandleOp(userLoginBeanBaseObjectBean.getData().getUserRecom());
                } else {
                    Intent intent = new Intent("android.intent.action.userloginsuccess");
                    sendBroadcast(intent);
                    finish();
                }
                CustomToAst.ShowToast(this, userLoginBeanBaseObjectBean.getMessage());
            } else {
                CustomToAst.ShowToast(this, userLoginBeanBaseObjectBean.getMessage());
            }
        } else {
            CustomToAst.ShowToast(this, getResources().getString(R.string.text_login_error));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Uses the throwable's own message as the toast text.
        CustomToAst.ShowToast(this, e.getMessage());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && isload) {
            isload = false;
            initData();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: Huawei ID sign-in request
        if (requestCode == 1002) {
            // Reads the Huawei sign-in result from the returned intent; on success its union id,
            // display name, avatar URI and gender (as a string) become the login parameters with
            // opensite "hms".
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                AuthHuaweiId huaweiAccount = authHuaweiIdTask.getResult();
                userautologin("hms",huaweiAccount.getUnionId(),huaweiAccount.getDisplayName(),huaweiAccount.getAvatarUri().toString(),String.valueOf(huaweiAccount.getGender()),"1");
                Log.e(TAG, huaweiAccount.getDisplayName() + " signIn success ");
                // Only whether a token is present goes to the log, never the token itself.
                Log.e(TAG, "AccessToken: " + (huaweiAccount.getAccessToken() != null ? "***" : "null"));
            } else {
                // On failure the task exception is cast to ApiException to read its status code.
                Log.e(TAG, "signIn failed: " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }
        }else
        {
            // Every other request code goes to the Facebook CallbackManager, which drives the
            // callback registered in FaceBookLogin.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    //facebook登录回调
    @Override
    public void onCompleted(UserFaceBook userFaceBook) {
        // Reached through GetUserCallback once the Facebook profile request finishes; only id,
        // name and picture are used, so sex is sent empty. A null profile is ignored.
        if(userFaceBook!=null)
        {
            String name = userFaceBook.getName();
            Uri headimg_url = userFaceBook.getPicture();
            userautologin("facebook",userFaceBook.getId(),name,headimg_url.toString(),"","1");
        }
    }

    public void FaceBookLogin() {
        // Logging out first clears any current Facebook session, so each tap starts a fresh login
        // asking for the email and user_posts permissions.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(
                EMAIL, USER_POSTS));
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful Facebook login fetches the profile through UserRequest, and
                // GetUserCallback reports it to onCompleted on this activity. Cancelling does
                // nothing.
                UserRequest.makeUserRequest(new GetUserCallback(UserLoginActivity.this).getCallback());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {
                CustomToAst.ShowToast(UserLoginActivity.this, getResources().getString(R.string.text_login_error));
            }
        });
    }

    /**
     * Checks a Huawei ID token with IDTokenParser and only logs the outcome; it returns nothing
     * and changes no state. Exceptions and Errors from the verifier are both caught, and for an
     * Error the SDK version is also logged when it is below Android M.
     */
    private void validateIdToken(String token) {
        if (TextUtils.isEmpty(token)) {
            Log.i(TAG, "ID Token is empty");
        } else {
            IDTokenParser parser = new IDTokenParser();
            try {
                parser.verify(token, new ICallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            Log.i(TAG, "id Token Validate Success, verify signature: " + response);
                        } else {
                            Log.i(TAG, "Id token validate failed.");
                        }
                    }

                    @Override
                    public void onFailed() {
                        Log.i(TAG, "Id token validate failed.");
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            } catch (Exception e) {
                Log.i(TAG, "id Token validate failed." + e.getClass().getSimpleName());
            } catch (Error error) {
                Log.i(TAG, "id Token validate failed." + error.getClass().getSimpleName());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Log.i(TAG, "android SDK Version is not support. Current version is: " + Build.VERSION.SDK_INT);
                }
            }
        }
    }



}
