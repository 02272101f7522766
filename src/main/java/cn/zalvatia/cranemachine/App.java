/*
 * Prepares process-wide services before any screen runs: first UserHelper's preferences store,
 * which UserHelper.get needs, then BlockCanary watching the main thread for stalls.
 */
package cn.zalvatia.cranemachine;

import android.app.Application;

import cn.zalvatia.cranemachine.home.AppBlockCanaryContext;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import com.github.moduth.blockcanary.BlockCanary;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UserHelper.init(this);
        BlockCanary.install(this, new AppBlockCanaryContext()).start();
    }
}
