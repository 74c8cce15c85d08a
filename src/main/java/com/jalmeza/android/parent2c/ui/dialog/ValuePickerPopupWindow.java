/*
 * Shows a bottom-anchored dialog for entering a child's height, weight or head circumference with
 * one decimal place, and hands the value to an OnPopwindowClickListener. The constructor looks up
 * the type's range in type_scrop_mapping and splits the previous value into an integer part and a
 * tenths digit. initView builds an integer wheel over that range, a fixed "." wheel and a 0–9
 * tenths wheel, and change listeners keep finalFirst and finalSecond in step with them. OK joins
 * the two parts back into a float.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.wheelView.OnWheelChangedListener;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.adapter.ArrayWheelAdapter;
import com.jalmeza.android.parent2c.ui.widget.wheelView.adapter.NumericWheelAdapter;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ValuePickerPopupWindow extends Dialog {
    public final static int HEALTH_TYPE_HEIGHT = 1;
    public final static int HEALTH_TYPE_WEIGHT = 2;
    public final static int HEALTH_TYPE_HEADROUND = 3;

    private String title;
    private TextView cancel_tv, ok_tv;

    private WheelView valpicker_fisrt, valpicker_sec, valpicker_middle;
    private NumericWheelAdapter firstAdapter, secAdapter;
    private final int healthType;
    /**
     * Range pair for the chosen type, stored as (max, min): first is the highest integer on the
     * first wheel and second is the lowest.
     */
    private final Pair<Integer, Integer> healthTypeScrop;
    private int finalFirst;
    private int finalSecond;
    private String valUnit;
    private OnPopwindowClickListener onPopwindowClickListener;

    private HashMap<Integer, Pair<Integer, Integer>> type_scrop_mapping = new HashMap<>();
    /**
     * Integer-wheel ranges: height 40..149 cm, weight 0..44 kg, head circumference 30..59 cm.
     */
    private static final Pair<Integer, Integer> height_max_min = new Pair(149, 40);
    private static final Pair<Integer, Integer> weight_max_min = new Pair(44, 0);
    private static final Pair<Integer, Integer> headround_max_min = new Pair(59, 30);

    /**
     * healthType must be one of the three HEALTH_TYPE constants, because the range is read from
     * the map and then dereferenced. A lastVal of 0 means there is no previous value.
     */
    public ValuePickerPopupWindow(Context context, int healthType, float lastVal) {
        super(context, R.style.bottom_dialog);
        this.healthType = healthType;
        initScopMapping();

        this.healthTypeScrop = type_scrop_mapping.get(this.healthType);

        if (lastVal != 0) {
            this.finalFirst = (int) lastVal;
            // Gets the first decimal digit: 52.3 gives finalFirst 52 and 52.3 * 10 = 523, so 523 %
            // 10 = 3.
            this.finalSecond = (int) (lastVal * 10 % 10 % 10);
        } else {
            // With no previous value, the wheels open on the range's minimum with tenths 0.
            this.finalFirst = healthTypeScrop.second;
            this.finalSecond = 0;
        }

        // The title and unit label depend on the type: cm for height and head circumference, kg
        // for weight. Other types leave the unit empty.
        String title = "选择孩子当前";
        valUnit = "";
        if (healthType == HEALTH_TYPE_HEIGHT) {
            title += "身高";
            valUnit = "cm";
        } else if (healthType == HEALTH_TYPE_WEIGHT) {
            title += "体重";
            valUnit = "kg";
        } else if (healthType == HEALTH_TYPE_HEADROUND) {
            title += "头围";
            valUnit = "cm";
        }
        this.title = title;
    }

    private void initScopMapping() {
        // Clears the map before filling it so that the three entries are the only ones.
        type_scrop_mapping.clear();
        type_scrop_mapping.put(HEALTH_TYPE_HEIGHT, height_max_min);
        type_scrop_mapping.put(HEALTH_TYPE_WEIGHT, weight_max_min);
        type_scrop_mapping.put(HEALTH_TYPE_HEADROUND, headround_max_min);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valuepicker_pop);
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        valpicker_fisrt = (WheelView) ValuePickerPopupWindow.this.findViewById(R.id.valpicker_fisrt);
        valpicker_sec = (WheelView) ValuePickerPopupWindow.this.findViewById(R.id.valpicker_sec);
        valpicker_middle = (WheelView) ValuePickerPopupWindow.this.findViewById(R.id.valpicker_middle);
        valpicker_fisrt.setAlignmentType(1, Layout.Alignment.ALIGN_OPPOSITE);
        valpicker_sec.setAlignmentType(1, Layout.Alignment.ALIGN_NORMAL);

        List<String> arrdot = new ArrayList<>();
        arrdot.add(".");
        // The middle wheel holds only "." and cannot scroll, so it works as a fixed decimal point
        // between the integer and tenths wheels.
        valpicker_middle.setAdapter(new ArrayWheelAdapter(arrdot));
        valpicker_middle.setCanScroll(false);

        cancel_tv = (TextView) ValuePickerPopupWindow.this.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok_tv = (TextView) ValuePickerPopupWindow.this.findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onPopwindowClickListener != null) {
                    // Joins the parts again: finalFirst 52 and finalSecond 3 give 52 + 0.3 = 52.3.
                    // Without a listener, OK only dismisses.
                    onPopwindowClickListener.onSelectBackData(healthType, (float) (finalFirst + (float) finalSecond * 0.1));
                }
                dismiss();
            }
        });

        TextView title_tv = (TextView) ValuePickerPopupWindow.this.findViewById(R.id.title_tv);
        title_tv.setText(title);
        firstAdapter = new NumericWheelAdapter(healthTypeScrop.second, healthTypeScrop.first);
        valpicker_fisrt.setAdapter(firstAdapter);
        // Index = value − minimum. For example, a height of 52 with minimum 40 selects index 12.
        valpicker_fisrt.setCurrentItem(finalFirst - healthTypeScrop.second);

        valpicker_fisrt.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                GLogger.eSuper(" newValue " + newValue);
                // The reverse mapping: the wheel index plus the range minimum gives the integer
                // value.
                finalFirst = healthTypeScrop.second + newValue;
            }
        });

        secAdapter = new NumericWheelAdapter(0, 9);
        valpicker_sec.setAdapter(secAdapter);
        valpicker_sec.setCurrentItem(finalSecond);
        valpicker_sec.setLabel(valUnit);
        valpicker_sec.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                GLogger.eSuper(" newValue " + newValue);
                finalSecond = newValue;
            }
        });


    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Only stores the text. The constructor already built a title, and initView shows whatever is
     * stored when onCreate runs, so a call after creation has no visible effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 监听点击数值选择
     */
    public interface OnPopwindowClickListener {
        /**
         * value is the integer part plus tenths, and type is the HEALTH_TYPE constant that the
         * dialog was built with.
         */
        void onSelectBackData(int type, float value);
    }

    public void setOnPopwindowClickListener(OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Empties the range map when the dialog's window is detached.
        if (this.type_scrop_mapping != null) {
            this.type_scrop_mapping.clear();
        }
    }
}
