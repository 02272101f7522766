/*
 * Covers two screens backed by a StandInServer started fresh for each test. On
 * InputInvitationCodeActivity a user enters another user's invitation code once, and the form then
 * stays locked. InvitationCodeActivity shows the user's own code as text and QR image, exchanges
 * another code, and shares a link carrying a code. submit types a code, clicks and waits for the
 * toast. openInvitationCode signs in and waits until the server's reply has filled the screen.
 */
package cn.zalvatia.cranemachine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvatia.cranemachine.Host;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.mine.activity.InputInvitationCodeActivity;
import cn.zalvatia.cranemachine.mine.activity.InvitationCodeActivity;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Entering an invitation code, the user's own code and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private InvitationCodeActivity openInvitationCode(String user, int isCodeVisibility) throws Exception {
        Host.signIn(server, user);
        InvitationCodeActivity activity = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        // The screen counts as loaded only when the message text is non-empty and isCode has the
        // expected visibility, both set from the reply.
        Host.await(() -> ((TextView) activity.findViewById(R.id.msg)).length() > 0
                && activity.findViewById(R.id.isCode).getVisibility() == isCodeVisibility);
        return activity;
    }

    private void submit(Activity activity, int edit, int button, String code) throws Exception {
        // Clears earlier toasts, so the await below waits for the toast from this click.
        ShadowToast.reset();
        ((EditText) activity.findViewById(edit)).setText(code);
        activity.findViewById(button).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void enteringACodeLocksTheForm() throws Exception {
        Host.signIn(server, "101");
        InputInvitationCodeActivity activity = Robolectric.buildActivity(InputInvitationCodeActivity.class).setup().get();
        Button submit = activity.findViewById(R.id.btn_submit);
        submit(activity, R.id.et_invitation, R.id.btn_submit, "");
        assertEquals(activity.getString(R.string.input_txt_4), ShadowToast.getTextOfLatestToast());
        submit(activity, R.id.et_invitation, R.id.btn_submit, "AMY101");
        // The signed-in user's own code is refused, and the button stays enabled for another try.
        assertEquals("You cannot enter your own invitation code", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isEnabled());

        submit(activity, R.id.et_invitation, R.id.btn_submit, "BOB102");
        assertEquals("Invitation code of Bob accepted", ShadowToast.getTextOfLatestToast());
        // Acceptance relabels the button with input_txt_5, disables both the button and the field,
        // and stores the code in UserHelper.
        assertEquals(activity.getString(R.string.input_txt_5), submit.getText().toString());
        assertFalse(submit.isEnabled() || activity.findViewById(R.id.et_invitation).isEnabled());
        assertEquals("BOB102", UserHelper.get().getInputCode());

        // A new instance reads the stored code back and starts disabled, so the lock survives
        // reopening the screen.
        activity = Robolectric.buildActivity(InputInvitationCodeActivity.class).setup().get();
        assertEquals("BOB102", ((EditText) activity.findViewById(R.id.et_invitation)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void showsTheUsersCodeAndExchangesAnother() throws Exception {
        InvitationCodeActivity activity = openInvitationCode("101", View.VISIBLE);
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels with a stride equal to the width yields ARGB pixels row by row, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // Decoding the bitmap with ZXing proves the image encodes the same code as the text view.
        assertEquals("AMY101", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        assertEquals("AMY101", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("Invite a friend with your code: you both get 20 coins.", ((TextView) activity.findViewById(R.id.msg)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.isCode).getVisibility());

        submit(activity, R.id.edit_exchange, R.id.tv_exchange, "");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        submit(activity, R.id.edit_exchange, R.id.tv_exchange, "NOPE");
        assertEquals("No such invitation code", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the screen open; only a successful exchange finishes it.
        assertFalse(activity.isFinishing());
        submit(activity, R.id.edit_exchange, R.id.tv_exchange, "BOB102");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Signing in user 102 replaces the stored user, and that user's reply leaves isCode
        // INVISIBLE.
        activity = openInvitationCode("102", View.INVISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.isCode).getVisibility());
    }

    @Test
    public void sharesALinkWithTheStoredCode() throws Exception {
        InvitationCodeActivity activity = openInvitationCode("102", View.INVISIBLE);
        activity.findViewById(R.id.weixin_share).performClick();
        activity.findViewById(R.id.pengyou_share).performClick();
        List<String> shared = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            // Keeps the part before " |", which is the platform and the link; a message without
            // that separator would make substring throw.
            shared.add(item.msg.substring(0, item.msg.indexOf(" |")));
        }
        // Both share clicks log in click order, WEIXIN first, with the same link and code.
        assertEquals("[WEIXIN http://203.0.113.10/share/html/qr_code.html?code=BOB102,"
                + " WEIXIN_CIRCLE http://203.0.113.10/share/html/qr_code.html?code=BOB102]", shared.toString());
    }
}
