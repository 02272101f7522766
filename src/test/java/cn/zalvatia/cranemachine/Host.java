/*
 * Gives the tests their shared setup steps. serve starts a StandInServer and hands its address to
 * WrapHttpProtocol through a system property. signIn copies one of that server's users into
 * UserHelper, so serve must come first. await pumps the Robolectric main looper until a condition
 * holds.
 */
package cn.zalvatia.cranemachine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.zalvatia.cranemachine.base.http.WrapHttpProtocol;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The host's part: the stand-in server, a signed-in user, and the main looper. */
public class Host {
    /** Starts a stand-in server and points the app at it. */
    public static StandInServer serve() throws Exception {
        StandInServer server = new StandInServer();
        // System properties are JVM-wide, so a later serve replaces this address for every request
        // that reads it afterwards.
        System.setProperty(WrapHttpProtocol.SERVER_PROPERTY, server.address());
        return server;
    }

    /** Stores the stand-in's user with that id as a login would. */
    public static void signIn(StandInServer server, String id) {
        // The user object must carry token, code and is_code; a missing field makes
        // get(...).getAsString() throw NullPointerException.
        JsonObject user = server.user(id);
        UserHelper.get().saveUser(user.get("token").getAsString(), id, user.get("code").getAsString());
        UserHelper.get().saveIsCode(user.get("is_code").getAsString());
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // idle runs every task queued on the main looper, including replies that background
            // threads posted there since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            // The deadline ends the wait without failing, so the caller's own assertion reports a
            // timeout; a condition that is never true always waits the full five seconds.
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }
}
