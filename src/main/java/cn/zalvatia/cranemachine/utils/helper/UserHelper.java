/*
 * Process-wide access to the signed-in user's values in the private "user" preferences file.
 * App.onCreate calls init once; until then get returns null. Saves use apply, so a value reads
 * back at once while the disk write finishes later.
 */
package cn.zalvatia.cranemachine.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in the app's SharedPreferences.
 */
public class UserHelper {
    private static UserHelper sInstance;
    private final SharedPreferences mPrefs;

    private UserHelper(Context context) {
        mPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Keeping the application context means no activity that calls init stays referenced.
        sInstance = new UserHelper(context.getApplicationContext());
    }

    public static UserHelper get() {
        return sInstance;
    }

    /** Stores the user that signed in, with the invitation code shown as the user's QR code. */
    public void saveUser(String token, String id, String twoNumber) {
        // All three values go in one edit, so they are committed together.
        mPrefs.edit().putString("token", token).putString("id", id).putString("twoNumber", twoNumber).apply();
    }

    public String getToken() {
        // Each getter returns null for a key that was never saved, including one saved as null.
        return mPrefs.getString("token", null);
    }

    public String getId() {
        return mPrefs.getString("id", null);
    }

    public String getTwoNumber() {
        return mPrefs.getString("twoNumber", null);
    }

    public String getIsCode() {
        return mPrefs.getString("isCode", null);
    }

    public void saveIsCode(String isCode) {
        mPrefs.edit().putString("isCode", isCode).apply();
    }

    public String getInputCode() {
        return mPrefs.getString("inputCode", null);
    }

    public void saveInputCode(String inputCode) {
        mPrefs.edit().putString("inputCode", inputCode).apply();
    }
}
