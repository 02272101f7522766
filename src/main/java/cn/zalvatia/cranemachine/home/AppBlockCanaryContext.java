/*
 * Configures BlockCanary to report main-thread blocks lasting over 200 milliseconds.
 */
package cn.zalvatia.cranemachine.home;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockCanaryContext extends BlockCanaryContext {
    @Override
    public int provideBlockThreshold() {
        return 200;
    }
}
