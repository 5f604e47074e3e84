package com.ralbezo.core.support;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.UserAutoLoginContract;
import com.ralbezo.core.booklib.presenter.UserAutoLoginPresenter;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import bookserver.BookServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in server on the app's base_url port, waiting for answers on the
 * main looper, a recording view for presenters and a signed-in user.
 */
public class TestSupport {
    /**
     * Starts the server once, on the port of the app's base_url setting.
     */
    public static void startServer() {
        try {
            BookServer.start(Uri.parse(app().getString(com.zalmelio.free.R.string.base_url)).getPort());
        } catch (RuntimeException e) {
            if (!(e.getCause() instanceof BindException)) {
                throw e;
            }
        }
    }

    public static CustumApplication app() {
        return (CustumApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, failing after 10 seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void installHmsCore() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.huawei.hwid";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * What a recording view received: the success argument or the error, and the loading calls.
     */
    public static class Recorded {
        public Object result;
        public Throwable error;
        public final List<String> loading = new ArrayList<>();
    }

    /**
     * Attaches a view of the given contract View type to the presenter, makes the call and waits
     * for the success or error callback.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> Recorded request(Class<? extends BaseView> viewType, P presenter, Consumer<P> call) {
        Recorded recorded = new Recorded();
        Object view = Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("bindAutoDispose")) {
                return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
            } else if (name.equals("showLoading") || name.equals("hideLoading")) {
                recorded.loading.add(name);
            } else if (name.equals("onError")) {
                recorded.error = (Throwable) args[0];
            } else if (args != null && args.length == 1) {
                recorded.result = args[0];
            }
            return null;
        });
        presenter.attachView((BaseView) view);
        call.accept(presenter);
        waitUntil(() -> recorded.result != null || recorded.error != null);
        return recorded;
    }

    /**
     * Signs in through the auto-login request, as the login screen does, and keeps the user.
     */
    @SuppressWarnings("unchecked")
    public static UserInfo signIn(String openid) {
        String params = SignUtility.GetRequestParams(app(), true, "userautologin",
                "opensite=hms&openid=" + openid + "&userpass=&nickname=" + openid + "&headimg=&sex=1&quicklogin=1&deviceid=test&phonebrand=test");
        Recorded login = request(UserAutoLoginContract.View.class, new UserAutoLoginPresenter(), p -> p.userautologin(app(), true, params));
        UserInfo user = ((BaseObjectBean<UserLoginBean>) login.result).getData().getUserInfo();
        app().SetUserInfo(user);
        return user;
    }
}
