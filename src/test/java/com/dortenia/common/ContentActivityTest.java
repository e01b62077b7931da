/*
 * Robolectric test that checks ContentActivity is declared in the manifest, then starts it and
 * checks that it has an action bar and that exactly one FrameLayout sits in the content container.
 */
package com.dortenia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    @Test
    public void showsThePopupLayoutBelowTheActionBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // throws NameNotFoundException unless the manifest declares the activity
        app.getPackageManager().getActivityInfo(new ComponentName(app, ContentActivity.class), 0);
        // setupActivity drives the activity through create, start and resume, so the checks below
        // see the views its lifecycle has attached.
        ContentActivity activity = Robolectric.setupActivity(ContentActivity.class);
        assertNotNull(activity.getActionBar());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // Compares the exact class, so a subclass of FrameLayout here would fail the test.
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
    }
}
