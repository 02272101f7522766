/*
 * Starts any activity named by system properties against a StandInServer, then prints its view
 * tree, any showing dialog and the latest toast to standard output. launch turns every extra.*
 * property into an Intent extra and lets the screen run for five seconds through Host.await. print
 * then walks the decor view, indenting each level by two spaces.
 */
package cn.zalvatia.cranemachine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/**
 * Starts one screen as the host would, against the stand-in server, and prints what it shows:
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dscreen=mine.activity.GiftDetailsActivity -Dextra.id=7
 * -Duser=ID signs in another user of the stand-in (101 by default). A bean extra is its class
 * followed by its JSON: -Dextra.data='home.bean.HomeHotBean$DataBean$SlideBean{"slide_url":"https://example.com"}'
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Prefix added to both the screen name and bean class names, so both are given relative to the
     * app package.
     */
    private static final String APP = "cn.zalvatia.cranemachine.";

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        StandInServer server = Host.serve();
        Host.signIn(server, System.getProperty("user", "101"));
        // Without -Dscreen the name ends in "null", and Class.forName throws
        // ClassNotFoundException.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(APP + System.getProperty("screen"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (!key.startsWith("extra.")) {
                continue;
            }
            // Dropping the six characters of "extra." makes -Dextra.id an extra named id.
            String name = key.substring(6);
            String value = System.getProperty(key);
            // A value is read as a bean only when at least one character comes before its first
            // '{'. For example, "7" gives -1 and "{...}" gives 0, and both go in as plain strings.
            int json = value.indexOf('{');
            if (json <= 0) {
                intent.putExtra(name, value);
                continue;
            }
            // For example, the prefix home.bean.HomeHotBean$DataBean$SlideBean becomes
            // cn.zalvatia.cranemachine.home.bean.HomeHotBean$DataBean$SlideBean, where $ is the
            // nested-class separator that Class.forName expects.
            Object bean = new Gson().fromJson(value.substring(json), Class.forName(APP + value.substring(0, json)));
            if (bean instanceof Parcelable) {
                intent.putExtra(name, (Parcelable) bean);
            } else {
                // A bean that is neither Parcelable nor Serializable throws ClassCastException
                // here.
                intent.putExtra(name, (Serializable) bean);
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition is never true, so the looper runs for the full five seconds and server
        // replies have time to arrive before printing.
        Host.await(() -> false);

        System.out.println("---- " + screen.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog:");
            print(dialog.getWindow().getDecorView(), "");
        }
        System.out.println("---- toast: " + ShadowToast.getTextOfLatestToast());
        server.stop();
    }

    private static void print(View view, String indent) {
        String text = "";
        if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        } else if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            // Shows the last URL loaded, else the HTML given to loadDataWithBaseURL, else nothing.
            text = web.getLastLoadedUrl() != null ? "url " + web.getLastLoadedUrl()
                    : web.getLastLoadDataWithBaseURL() != null ? "html " + web.getLastLoadDataWithBaseURL().data : "";
        } else if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            // Prints the drawable's class and intrinsic size, for example "BitmapDrawable 40x40";
            // drawables without an intrinsic size report -1.
            text = image == null ? "no image" : image.getClass().getSimpleName() + " " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight();
        }
        // Only ids whose top byte is 0x7f, the package id Android gives app resources, are looked
        // up by name. Framework ids and ids from View.generateViewId are skipped, and so cannot
        // make getResourceEntryName throw.
        String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Views with neither an id nor text are not printed, but their children still are.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + id + ": " + text + (view.getVisibility() == View.VISIBLE ? "" : " [hidden]")
                    + (view.isEnabled() ? "" : " [disabled]"));
        }
        // A hidden group is printed once with [hidden], and its children are not visited.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
