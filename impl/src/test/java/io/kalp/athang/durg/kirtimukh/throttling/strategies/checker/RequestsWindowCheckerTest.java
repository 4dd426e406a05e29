/*
 * Drives isAllowed on both checkers: per-second debt outlives a window change, and a
 * per-millisecond burst recovers after a pause.
 */
package io.kalp.athang.durg.kirtimukh.throttling.strategies.checker;

import io.kalp.athang.durg.kirtimukh.throttling.strategies.checker.impl.RequestsPerMillisChecker;
import io.kalp.athang.durg.kirtimukh.throttling.strategies.checker.impl.RequestsPerSecondChecker;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RequestsWindowCheckerTest {

    @Test
    public void perSecondRefusesPastThresholdAndOwesTheExcess() throws Exception {
        // Waits until about 10 ms past the next second, so the next calls share one second. For
        // example, at a clock reading ending in 437 ms it sleeps 573 ms.
        Thread.sleep(1010 - System.currentTimeMillis() % 1000);
        var checker = RequestsPerSecondChecker.builder().threshold(1).build();
        assertTrue(checker.isAllowed());
        assertFalse(checker.isAllowed());
        Thread.sleep(1010 - System.currentTimeMillis() % 1000);
        // If the window change does not clear, requests drops from 2 to max(2 - 1, 0) = 1, and the
        // increment to 2 is refused.
        assertFalse(checker.isAllowed());
    }

    @Test
    public void perMillisRefusesBurstAndClearsAfterQuietGap() throws Exception {
        var checker = RequestsPerMillisChecker.builder().threshold(3).build();
        var refused = 0;
        for (int i = 0; i < 1000; i++) {
            refused += checker.isAllowed() ? 0 : 1;
        }
        assertTrue(refused > 0);
        // Spans several millisecond windows; the test expects that quiet gap to clear the owed
        // count.
        Thread.sleep(10);
        assertTrue(checker.isAllowed());
    }
}
