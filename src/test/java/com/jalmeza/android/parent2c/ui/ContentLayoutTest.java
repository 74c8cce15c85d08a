/*
 * Checks where a content layout places a second child next to a text view, by reading the
 * relative-layout rules left on that child.
 */
package com.jalmeza.android.parent2c.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.AppRunner;
import com.jalmeza.android.parent2c.ui.widget.ContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The fixed 360dp by 640dp screen keeps text wrapping the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentLayoutTest {

    /** The second view sits right of a one-line text when both fit, otherwise below the text. */
    @Test
    public void secondViewSitsBesideTheTextOrBelowIt() {
        assertEquals(RelativeLayout.RIGHT_OF, placed("Short", 50));
        // A 2000-pixel minimum width exceeds the configured screen width, so nothing fits beside
        // the text.
        assertEquals(RelativeLayout.BELOW, placed("Short", 2000));
        assertEquals(RelativeLayout.BELOW, placed("A text long enough to wrap onto a second line on any phone screen, and then some more words", 50));
    }

    private static int placed(String text, int width) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentLayout layout = new ContentLayout(activity);
        activity.setContentView(layout);
        TextView textView = new TextView(activity);
        textView.setText(text);
        layout.addView(textView);
        AppRunner.idle(100);
        View second = new View(activity);
        second.setMinimumWidth(width);
        layout.addView(second);
        AppRunner.idle(100);
        // Confirms the second view stayed at index 1.
        assertSame(second, layout.getChildAt(1));
        // Each slot of getRules is indexed by rule verb and holds its anchor's id, so matching the
        // text's id shows the side.
        int[] rules = ((RelativeLayout.LayoutParams) second.getLayoutParams()).getRules();
        // Returns -1 when neither rule anchors to the text, making the caller's assertEquals fail.
        return rules[RelativeLayout.RIGHT_OF] == textView.getId() ? RelativeLayout.RIGHT_OF
                : rules[RelativeLayout.BELOW] == textView.getId() ? RelativeLayout.BELOW : -1;
    }
}
