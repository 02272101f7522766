/*
 * Mounts Robolectric's external storage before App.onCreate runs, so the BlockCanary logging set
 * up at start has storage to write to.
 */
package cn.zalvatia.cranemachine;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/** The app with its external storage mounted, so that BlockCanary writes its log there. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
