/*
 * Calls JniHelper.isRockchip twice under Robolectric and expects false both times. It also checks
 * the exact messages logged under the JniHelper tag.
 */
package com.dortenia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JniHelperTest {
    @Test
    public void answersFromThisMachineAndAsksTheLibraryOnce() {
        assertFalse(JniHelper.isRockchip());
        assertFalse(JniHelper.isRockchip());
        List<String> logged = ShadowLog.getLogsForTag("JniHelper").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        // The list must match exactly, so any extra log line from a repeated library lookup would
        // fail the test.
        assertEquals(List.of("not RK", "not RK not"), logged);
    }
}
