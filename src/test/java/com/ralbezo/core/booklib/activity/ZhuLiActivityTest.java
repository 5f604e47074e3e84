/*
 * Robolectric tests for ZhuLiActivity, the invite screen. It fills a notice text and a QR image,
 * and links to the invite pages or to login. open() shows that the notice stays empty until the
 * window gains focus: the content loads asynchronously after focus, so the helper waits for text
 * to appear. A signed-in user and a guest get different notices, and the right-hand button leads
 * to different places.
 */
package com.ralbezo.core.booklib.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.user.UserLoginActivity;
import com.ralbezo.core.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.startServer;
import static com.ralbezo.core.support.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhuLiActivityTest {
    private ZhuLiActivity activity;
    private TextView notice;

    @Before
    public void setUp() {
        startServer();
    }

    private void open() {
        ActivityController<ZhuLiActivity> controller = Robolectric.buildActivity(ZhuLiActivity.class).setup();
        activity = controller.get();
        notice = activity.findViewById(R.id.zhuli_notice);
        // Checked before focus, to prove that creating the activity alone does not load the
        // notice.
        assertEquals("", notice.getText().toString());
        // Gaining window focus is what starts loading the notice.
        controller.windowFocusChanged(true);
        waitUntil(() -> notice.length() > 0);
    }

    @Test
    public void signedInUserGetsTheQrCodeAndNotice() {
        signIn("zhuli-user");
        open();
        assertTrue(notice.getText().toString().contains("你的邀请码："));
        ImageView qrcode = activity.findViewById(R.id.zhuli_qrcode);
        // The QR image arrives later than the notice, so it is waited for separately.
        waitUntil(() -> qrcode.getDrawable() != null);
        assertEquals("邀请好友", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        // For a signed-in user, the right-hand button opens the invite web page.
        Ui.tap(activity.findViewById(R.id.ll_right));
        assertTrue(Ui.webUrl(activity).contains("page?method=invite&"));
        // The notice is cleared so the wait below can show that tapping zhuli_gzxyg fills it
        // again.
        notice.setText("");
        Ui.tap(activity.findViewById(R.id.zhuli_gzxyg));
        waitUntil(() -> notice.length() > 0);
        Ui.tap(activity.findViewById(R.id.zhuli_inviterecord));
        assertTrue(Ui.webUrl(activity).contains("page?method=inviterecord&"));
    }

    @Test
    public void guestGetsTheLoginNoticeAndHelpOpensLogin() {
        open();
        assertEquals("登录后即可获得你的专属助力二维码。", notice.getText().toString());
        // A guest gets no QR code.
        assertNull(((ImageView) activity.findViewById(R.id.zhuli_qrcode)).getDrawable());
        Ui.tap(activity.findViewById(R.id.ll_right));
        // For a guest, the same right-hand button opens login instead of the invite page.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
