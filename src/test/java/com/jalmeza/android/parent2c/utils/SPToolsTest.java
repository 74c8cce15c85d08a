package com.jalmeza.android.parent2c.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SPToolsTest {

    /** The splash shows the intro once per app version: the flag is kept per version name. */
    @Test
    public void firstOpenIsKeptPerVersion() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SPTools.isCurrentVerFirstOpen(context, "1.0.0"));
        SPTools.setCurrentVerFirstOpen(context, "1.0.0");
        assertFalse(SPTools.isCurrentVerFirstOpen(context, "1.0.0"));
        assertTrue(SPTools.isCurrentVerFirstOpen(context, "1.1.0"));
    }
}
