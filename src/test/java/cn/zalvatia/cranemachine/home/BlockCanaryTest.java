/*
 * Checks that BlockCanary, installed at app start, logs a main-thread block longer than 200 ms and
 * ignores a shorter one. block posts a task to the main looper that advances Robolectric's
 * SystemClock in 10 ms steps while really sleeping, so emulated and real time move together. The
 * test thread waits on a latch, then gives the log time to appear.
 */
package cn.zalvatia.cranemachine.home;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.github.moduth.blockcanary.BlockCanaryInternals;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

/** BlockCanary as the app's start installs it: a main-thread block of over 200 ms is logged, a shorter one is not. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class BlockCanaryTest {
    private static int logs() {
        // A null list of log files counts as zero.
        return BlockCanaryInternals.getLogFiles() == null ? 0 : BlockCanaryInternals.getLogFiles().length;
    }

    /** Blocks the main thread for ms, the clock going on as real time does, and waits for BlockCanary's log. */
    private static void block(int ms) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Runs ceil(ms / 10) steps, so 50 gives 5 steps and 400 gives 40.
            for (int i = 0; i < ms; i += 10) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            done.countDown();
        });
        // Under INSTRUMENTATION_TEST the main looper has its own thread, so the test thread can
        // block here while the posted task runs.
        done.await();
        // Gives BlockCanary a second to write its file before the count is taken.
        Thread.sleep(1000);
    }

    @Test
    public void blocksOverTheThresholdAreReported() throws Exception {
        int before = logs();
        block(50);
        // Both counts are compared with before, so log files left by earlier runs do not matter.
        assertEquals(before, logs());
        block(400);
        assertEquals(before + 1, logs());
    }
}
