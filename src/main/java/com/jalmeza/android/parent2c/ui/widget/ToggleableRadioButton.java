package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A radio button that a second click unchecks. Inside a RadioGroup the group is cleared, so the
 * group no longer reports it as the checked button.
 */
public class ToggleableRadioButton extends AppCompatRadioButton {

    public ToggleableRadioButton(Context context) {
        super(context);
    }

    public ToggleableRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleableRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        if (isChecked()) {
            if (getParent() instanceof RadioGroup) {
                ((RadioGroup) getParent()).clearCheck();
            } else {
                setChecked(false);
            }
        } else {
            super.toggle();
        }
    }
}
