/*
 * Checks under Robolectric what HeadTabView builds for the about-us layout in each head mode. With
 * HeadView.SHOW it must contain a header_bar view, and its content view must carry a
 * RelativeLayout BELOW rule anchored to that id. With HeadView.NONE no header_bar view may exist
 * at all.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.jalmeza.android.parent2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HeadTabViewTest {

    /** Every screen's content is laid out below the head bar that BaseActivity puts on top. */
    @Test
    public void contentSitsBelowTheHeadBar() {
        Context context = RuntimeEnvironment.getApplication();
        HeadTabView view = new HeadTabView(context, R.layout.activity_about_us, HeadTabView.HeadView.SHOW);
        assertNotNull(view.findViewById(R.id.header_bar));
        // The cast throws ClassCastException unless the content view's parent is a RelativeLayout.
        // getRules()[BELOW] holds the anchor's view id, or 0 when no BELOW rule is set.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getContentView().getLayoutParams();
        assertEquals(R.id.header_bar, lp.getRules()[RelativeLayout.BELOW]);

        HeadTabView bare = new HeadTabView(context, R.layout.activity_about_us, HeadTabView.HeadView.NONE);
        assertNull(bare.findViewById(R.id.header_bar));
    }
}
