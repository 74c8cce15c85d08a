/*
 * Inflates one tile of a growth header that shows an icon, a title, a value and a unit for one
 * measurement kind. The kind is chosen by the first styleable attribute and fixes the icon, title
 * and unit in init. After that, callers use setNumber to show a value, and showPoint or hidePoint
 * to switch the tile between a red warning state and its normal state. showPoint writes a warning
 * string into the unit field, and setNumber is what puts the unit text back.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class GrowUpHeadItemView extends FrameLayout {
    private static final int TYPE_HEIGHT = 1;
    private static final int TYPE_WEIGHT = 2;
    private static final int TYPE_LENGTH = 3;

    /**
     * Read from index 0 of R.styleable.GrowUpHeadItemView, defaulting to TYPE_HEIGHT. The
     * single-argument constructor never sets it, so there it stays 0.
     */
    private int mType;
    private ImageView imageView;
    private TextView titleTv;
    private TextView numberTv;
    private TextView unitTv;
    private View point;

    public GrowUpHeadItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public GrowUpHeadItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GrowUpHeadItemView);
        mType = typedArray.getInt(0, TYPE_HEIGHT);
        typedArray.recycle();
        init();
    }

    public GrowUpHeadItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GrowUpHeadItemView);
        mType = typedArray.getInt(0, TYPE_HEIGHT);
        typedArray.recycle();
        init();
    }

    private void init() {
        // The layout is inflated without being attached and is then added here, so it becomes the
        // only child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_grow_up_head, this, false);
        addView(view);
        point = findViewById(R.id.red_point);
        point.setVisibility(GONE);
        imageView = findViewById(R.id.icon_iv);
        titleTv = findViewById(R.id.title_tv);
        numberTv = findViewById(R.id.number_tv);
        unitTv = findViewById(R.id.unit_tv);
        // A type of 0, from the single-argument constructor, falls to default. In that case no
        // icon, title or unit is set.
        switch (mType) {
            case TYPE_HEIGHT:
                imageView.setImageResource(R.drawable.icon_baby_height);
                titleTv.setText(R.string.common_str_baby_height);
                unitTv.setText("cm");
                break;
            case TYPE_WEIGHT:
                imageView.setImageResource(R.drawable.icon_baby_weight);
                titleTv.setText(R.string.common_str_baby_weight);
                unitTv.setText("kg");
                break;
            case TYPE_LENGTH:
                imageView.setImageResource(R.drawable.icon_head_length);
                titleTv.setText(R.string.common_str_head_length);
                unitTv.setText("cm");
                break;
            default:
                break;
        }
    }

    public void setNumber(float number) {
        // Zero is treated as "no value" and shown as "--". This branch does not change the view's
        // visibility, so after showPoint the dashes stay invisible until hidePoint runs.
        if (number == 0 || number == 0.0) {
            numberTv.setTextColor(getResources().getColor(R.color.color_assist_2));
            numberTv.setText("--");
        } else {
            numberTv.setTextColor(getResources().getColor(R.color.color_text_1) );
            numberTv.setVisibility(VISIBLE);
            // String concatenation renders the float as Java prints it, so 75.5 becomes "75.5" and
            // 3 becomes "3.0".
            numberTv.setText("" + number);
        }
        unitTv.setTextColor(getResources().getColor(R.color.color_text_1));
        // The unit is rewritten on every call because showPoint replaces it with a warning
        // message. Any type other than weight, including 0, gets "cm".
        if (mType == TYPE_WEIGHT) {
            unitTv.setText("kg");
        } else {
            unitTv.setText("cm");
        }
    }

    public void showPoint() {
        point.setVisibility(VISIBLE);

        numberTv.setText("");
        // INVISIBLE rather than GONE keeps the number's space, so the warning text in unitTv does
        // not shift position.
        numberTv.setVisibility(INVISIBLE);
        unitTv.setTextColor(getResources().getColor(R.color.red));
        // This stays empty for a type outside the three constants, which leaves the unit field
        // blank.
        String content = "";
        switch (mType){
            case TYPE_HEIGHT:
                content = getResources().getString(R.string.common_str_red_height);
                break;
            case TYPE_WEIGHT:
                content = getResources().getString(R.string.common_str_red_weight);
                break;
            case TYPE_LENGTH:
                content = getResources().getString(R.string.common_str_red_length);
                break;
        }
        unitTv.setText(content);
    }

    public void hidePoint(){
        point.setVisibility(GONE);

        // The unit text is not restored here, so it keeps the warning string until setNumber is
        // called.
        numberTv.setVisibility(VISIBLE);
        unitTv.setTextColor(getResources().getColor(R.color.color_text_1));
    }
}
