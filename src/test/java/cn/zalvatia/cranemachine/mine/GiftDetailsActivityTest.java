/*
 * Drives GiftDetailsActivity against a StandInServer. open starts the server, signs in a user, and
 * launches the screen with a gift id, plus an optional parcelled gift. It then waits for the
 * details or an error toast. The tests check the shown fields, switching between the two tag-named
 * fragments, the handling of a late reply, and the exchange flow. After an exchange they read the
 * server's data to see dolls taken and records added; tearDown stops the server each test started.
 */
package cn.zalvatia.cranemachine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zalvatia.cranemachine.Host;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.mine.activity.GiftDetailsActivity;
import cn.zalvatia.cranemachine.mine.bean.GetGiftListBean;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailsActivityTest {
    /**
     * Every test must assign this, either through open or directly, because tearDown stops it
     * unconditionally.
     */
    private StandInServer server;
    private GiftDetailsActivity activity;

    private void open(String user, String id, String parcelledId) throws Exception {
        server = Host.serve();
        Host.signIn(server, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailsActivity.class).putExtra(GiftDetailsActivity.ID, id);
        if (parcelledId != null) {
            GetGiftListBean.DataBean item = new GetGiftListBean.DataBean();
            item.id = parcelledId;
            // When present, this parcelled item's id decides the gift shown, ahead of the ID
            // extra, as parcelledGiftWinsAndWithoutImagesThePlaceholderStays checks with ids 7 and
            // 8.
            intent.putExtra("gift_deatile", item);
        }
        activity = Robolectric.buildActivity(GiftDetailsActivity.class, intent).setup().get();
        // Any toast also ends the wait, so an error reply returns at once instead of after five
        // seconds.
        Host.await(() -> activity.getGiftBean() != null || ShadowToast.getTextOfLatestToast() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text that the fragment with that tag shows. */
    private String fragmentText(String tag) {
        // findFragmentByTag gives null for a tag not yet added, which throws here. That is why the
        // tab test awaits the fragment before reading its text.
        return ((TextView) ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag(tag).getView()).getChildAt(0)).getText().toString();
    }

    private Dialog exchange() throws Exception {
        activity.findViewById(R.id.btn_now).performClick();
        // Each step waits for its result: the confirmation dialog after the click, then a reply
        // toast after confirming. Callers reset ShadowToast first, so the second wait is for a new
        // toast.
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    private int dolls(String user, int index) {
        // Reads num from the user's index-th entry in the server's dolls table, which is the count
        // the server holds after any exchange.
        return server.data.getAsJsonObject("dolls").getAsJsonArray(user).get(index).getAsJsonObject().get("num").getAsInt();
    }

    @Test
    public void showsTheGiftAndSwitchesTabs() throws Exception {
        open("101", "7", null);
        ImageView image = activity.findViewById(R.id.img_gift);
        // Glide loads asynchronously, so the bitmap drawable is awaited before its type is
        // asserted.
        Host.await(() -> image.getDrawable() instanceof GlideBitmapDrawable);
        assertTrue(image.getDrawable() instanceof GlideBitmapDrawable);
        assertEquals("Panda pillow", text(R.id.name));
        assertEquals("3", text(R.id.numble));
        // The description is the text36 string followed directly by the doll name.
        assertEquals(activity.getString(R.string.text36) + "Teddy", text(R.id.describe));
        assertEquals("A soft panda pillow, 40 cm, filled with cotton.", fragmentText("mGiftDetailsFragment"));

        ((RadioGroup) activity.findViewById(R.id.radio_group)).check(R.id.rb2);
        // Checking rb2 above adds the exchange fragment only then. Its records arrive by a later
        // request, hence a second wait for non-empty text.
        Host.await(() -> activity.getSupportFragmentManager().findFragmentByTag("mExchangeGiftFragment") != null);
        Host.await(() -> fragmentText("mExchangeGiftFragment").length() > 0);
        // A record line is the nickname and the time joined by two spaces.
        assertEquals("Bob  2026-12-01 20:15", fragmentText("mExchangeGiftFragment"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mGiftDetailsFragment").isHidden());

        ((RadioGroup) activity.findViewById(R.id.radio_group)).check(R.id.rb1);
        // An already-true condition idles the looper once, which is enough to apply the fragment
        // transaction.
        Host.await(() -> true);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mExchangeGiftFragment").isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("mGiftDetailsFragment").isHidden());
    }

    @Test
    public void detailsArrivingAfterTheScreenIsStoppedShowWhenItComesBack() throws Exception {
        server = Host.serve();
        Host.signIn(server, "101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailsActivity.class).putExtra(GiftDetailsActivity.ID, "7");
        ActivityController<GiftDetailsActivity> controller = Robolectric.buildActivity(GiftDetailsActivity.class, intent);
        synchronized (server) { // the stand-in answers only once the screen is stopped and saved
            // Once this block releases the lock the reply can come. The await below handles it
            // while the activity is still stopped with its state saved. The text is checked only
            // after the controller restarts the screen.
            activity = controller.setup().pause().stop().saveInstanceState(new Bundle()).get();
        }
        Host.await(() -> activity.getGiftBean() != null);
        controller.start().resume();
        assertEquals("A soft panda pillow, 40 cm, filled with cotton.", fragmentText("mGiftDetailsFragment"));
    }

    @Test
    public void parcelledGiftWinsAndWithoutImagesThePlaceholderStays() throws Exception {
        open("101", "7", "8");
        assertEquals("Bunny keyring", text(R.id.name));
        ImageView image = activity.findViewById(R.id.img_gift);
        // With no image to load, the ImageView keeps the default_cover drawable, and
        // getCreatedFromResId shows which resource it came from.
        assertEquals(R.drawable.default_cover, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownGiftShowsTheServersMessageAndLeavesTheScreenInert() throws Exception {
        open("101", "99", null);
        // Gift 99 is unknown to the server, whose error message becomes the toast.
        assertEquals("No such gift", ShadowToast.getTextOfLatestToast());
        ((RadioButton) activity.findViewById(R.id.rb2)).performClick();
        // The tab click above and this exchange click must have no effect without a gift: no
        // exchange fragment is added and no dialog opens.
        activity.findViewById(R.id.btn_now).performClick();
        Host.await(() -> true);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("mExchangeGiftFragment"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exchangeTakesTheUsersDollsForTheGift() throws Exception {
        open("101", "7", null);
        ShadowToast.reset();
        Dialog dialog = exchange();
        // On success the toast names the dolls spent and the gift.
        assertEquals("Exchanged 3 Teddy for Panda pillow", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The dialog is dismissed, and the server's count for user 101's first doll is now 2.
        assertEquals(2, dolls("101", 0));
        // The new record is appended at index 1, after the record that existed before.
        assertEquals("Amy", server.data.getAsJsonObject("records").getAsJsonArray("7").get(1).getAsJsonObject().get("user_nicename").getAsString());
    }

    @Test
    public void exchangeTheUserCannotAffordIsRefused() throws Exception {
        open("102", "7", null);
        ShadowToast.reset();
        Dialog dialog = exchange();
        RadioButton doll = (RadioButton) ((RadioGroup) dialog.findViewById(R.id.rg_body)).getChildAt(0);
        // User 102 holds 1 Teddy against the 3 the gift needs, so the server refuses. The dialog
        // stays open and the count remains 1.
        assertEquals("Teddy × 1", doll.getText().toString());
        assertEquals("You do not have enough Teddy dolls", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, dolls("102", 0));
    }
}
