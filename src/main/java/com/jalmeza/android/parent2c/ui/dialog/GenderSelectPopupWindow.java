/*
 * Shows a full-width bottom-sheet gender picker. The top row is male (action_male, 1), the bottom
 * row is female (action_female, 2), and cancel reports action_cancel (3). When the dialog is
 * created, it marks the current value given to the constructor. Tapping an option moves the mark,
 * closes the dialog and reports the choice. showTitleParent() can be called after the dialog is
 * shown, to reveal a title row and, for type 0, relabel both options.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class GenderSelectPopupWindow extends Dialog implements View.OnClickListener {

    public static final int action_male = 1;
    public static final int action_female = 2;
    public static final int action_cancel = 3;

    private OnPopwindowClickListener onPopwindowClickListener;

    private TextView toolbar_cancel_tv;
    private TextView toolbar_take_tv;
    /**
     * Replaced by the constructor argument; values other than action_male or action_female, like
     * this -1, leave both options unmarked.
     */
    private int currentChoose = -1;
    private ImageView toolbar_iv;
    private ImageView toolbar_bottom_iv;
    private TextView toolbar_female_tv;
    private TextView dialogTitleTv;
    private LinearLayout titleParent;

    public GenderSelectPopupWindow(Context context, int current, OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.bottom_dialog);
        currentChoose = current;
        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_select_operation_pop);

        // 设置window显示位置
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度为屏幕宽度
        getWindow().setAttributes(p);
        // An outside tap closes the dialog through cancel without reporting action_cancel.
        setCanceledOnTouchOutside(true);

        toolbar_take_tv = (TextView) findViewById(R.id.toolbar_take_tv);
        toolbar_take_tv.setOnClickListener(this);

        titleParent = (LinearLayout) findViewById(R.id.title_parent);
        dialogTitleTv = (TextView) findViewById(R.id.dialog_title_tv);
        toolbar_iv = (ImageView) findViewById(R.id.toolbar_iv);
        toolbar_bottom_iv = (ImageView) findViewById(R.id.toolbar_bottom_iv);
        // The female option is the view with the bottom toolbar id, which is why onClick matches
        // R.id.toolbar_bottom_tv for female.
        toolbar_female_tv = (TextView) findViewById(R.id.toolbar_bottom_tv);
        toolbar_female_tv.setOnClickListener(this);
        View toolbar_more_publish_line_view = findViewById(R.id.toolbar_more_publish_line_view);
        toolbar_more_publish_line_view.setVisibility(View.VISIBLE);
        toolbar_cancel_tv = (TextView) findViewById(R.id.toolbar_cancel_tv);
        toolbar_cancel_tv.setOnClickListener(this);

        // Reuses the action constants as selection values, so a caller can pass back a type it
        // received from action().
        if (currentChoose == action_male) {
            chooseMale();
        } else if (currentChoose == action_female) {
            choosefeMale();
        } else {
            chooseNothing();

        }


        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    /**
     * Reads views that are found in onCreate, so it must be called after the dialog is shown;
     * before that, dialogTitleTv is still null.
     */
    public void showTitleParent(int type) {
        // Type 0 sets the title and relabels both options from string resources; any other type
        // changes only the title and keeps the layout's option labels.
        if (type == 0) {
            dialogTitleTv.setText("选择宝宝性别");
            toolbar_take_tv.setText(R.string.common_str_boy_text);
            toolbar_female_tv.setText(R.string.common_str_girl_text);
        } else {
            dialogTitleTv.setText("选择性别");
        }
        // The title row is hidden until this method runs.
        titleParent.setVisibility(View.VISIBLE);

    }


    public void onClick(View v) {
        switch (v.getId()) {

            // Updating the mark matters if this instance is shown again, because onCreate runs
            // only on the first show and would not reapply currentChoose.
            case R.id.toolbar_bottom_tv: // 选择bottom
                choosefeMale();

                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_female);
                }

                break;
            // Cancel leaves the marks untouched and reports action_cancel after closing.
            case R.id.toolbar_cancel_tv: // 选择取消
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_cancel);
                }
                break;
            // Same sequence as the female case: mark, dismiss, then report action_male.
            case R.id.toolbar_take_tv: // 选择top
                chooseMale();

                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_male);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both options get the empty drawable.
     */
    private void chooseNothing() {
        toolbar_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.empty_white_25));
        toolbar_bottom_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.empty_white_25));
    }

    /**
     * Checks the male icon and clears the female one, so only one option shows as chosen.
     */
    private void chooseMale() {
        Drawable leftStar = getContext().getResources().getDrawable(R.drawable.icon_common_choosed);
        toolbar_iv.setImageDrawable(leftStar);
        Drawable femaledrawable = getContext().getResources().getDrawable(R.drawable.empty_white_25);
        toolbar_bottom_iv.setImageDrawable(femaledrawable);
    }

    /**
     * Mirror of chooseMale(): checks the female icon and clears the male one.
     */
    private void choosefeMale() {
        Drawable femaledrawable = getContext().getResources().getDrawable(R.drawable.empty_white_25);
        toolbar_iv.setImageDrawable(femaledrawable);
        Drawable leftStar = getContext().getResources().getDrawable(R.drawable.icon_common_choosed);
        toolbar_bottom_iv.setImageDrawable(leftStar);
    }

    public void setOnPopwindowClickListener(OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void action(int type);
    }
}
