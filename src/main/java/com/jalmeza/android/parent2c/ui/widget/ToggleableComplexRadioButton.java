package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A radio button for rows built from several views, outside any RadioGroup: each click flips
 * it, so a second click unchecks it. Keeping one choice among several is left to the caller's
 * OnCheckedChangeListener.
 */
public class ToggleableComplexRadioButton extends AppCompatRadioButton {

    public ToggleableComplexRadioButton(Context context) {
        super(context);
    }

    public ToggleableComplexRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleableComplexRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
