/*
 * Shows a full-width bottom-sheet dialog with two selectable time options and a cancel button.
 * When the dialog is created, it marks the option passed to the constructor with a check icon: 1
 * marks the top option, 2 marks the bottom one, and any other value marks neither. A tap on the
 * top row, the bottom text or cancel closes the dialog and reports action_top, action_bottom or
 * action_cancel to the listener. The marks are set only in onCreate, so they reflect the
 * constructor value as of the first show.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class GameTimeSelectPopupWindow extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to OnPopwindowClickListener.action(); 1 and 2 also match the choosedTime
     * values that mark an option.
     */
    public static final int action_top = 1;
    public static final int action_bottom = 2;
    public static final int action_cancel = 3;

    private OnPopwindowClickListener onPopwindowClickListener;

    private TextView toolbar_more_cancel_tv;
    private ImageView toolbar_top_iv;
    private RelativeLayout toolbar_top_rlay;
    private ImageView toolbar_bottom_iv;
    private TextView toolbar_bottom_tv;

    /**
     * Fixed at construction; for example, 0 or -1 leaves both icons empty.
     */
    private final int choosedTime;

    public GameTimeSelectPopupWindow(Context context, int choosedTime, OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.bottom_dialog);
        this.choosedTime = choosedTime;
        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_time_select_operation_pop);

        // 设置window显示位置
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度为屏幕宽度
        getWindow().setAttributes(p);
        // Closing by an outside tap or the back key goes through cancel and reports nothing,
        // unlike the cancel button, which reports action_cancel.
        setCanceledOnTouchOutside(true);
        // The whole top row is the click target for the top option, while the bottom option
        // listens on its text view.
        toolbar_top_rlay = (RelativeLayout) findViewById(R.id.toolbar_top_rlay);
        toolbar_top_rlay.setOnClickListener(this);
        toolbar_top_rlay.setVisibility(View.VISIBLE);


        // Both image views must be found before the choose methods below run, since those methods
        // set drawables on them.
        toolbar_top_iv = (ImageView) findViewById(R.id.toolbar_top_iv);
        toolbar_bottom_iv= (ImageView) findViewById(R.id.toolbar_bottom_iv);

        toolbar_bottom_tv = (TextView) findViewById(R.id.toolbar_bottom_tv);
        toolbar_bottom_tv.setOnClickListener(this);
        toolbar_more_cancel_tv = (TextView) findViewById(R.id.toolbar_cancel_tv);
        toolbar_more_cancel_tv.setOnClickListener(this);
        // Example: choosedTime 2 calls chooseBottom(), giving an empty top icon and a checked
        // bottom icon.
        if (choosedTime == 1){
            chooseTop();
        }else if (choosedTime == 2){
            chooseBottom();
        }else{
            choosedNothing();
        }


        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    /**
     * Clears both marks by giving each image view the empty drawable.
     */
    private void choosedNothing() {
        toolbar_top_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.empty_white_25));
        toolbar_bottom_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.empty_white_25));
    }

    /**
     * Checks the bottom icon and clears the top one, so at most one option shows as chosen.
     */
    private void chooseBottom() {
        Drawable femaledrawable = getContext().getResources().getDrawable(R.drawable.empty_white_25);
        toolbar_top_iv.setImageDrawable(femaledrawable);
        Drawable leftStar = getContext().getResources().getDrawable(R.drawable.icon_common_choosed);
        toolbar_bottom_iv.setImageDrawable(leftStar);
    }

    /**
     * Mirror of chooseBottom(): checks the top icon and clears the bottom one.
     */
    private void chooseTop() {
        Drawable leftStar = getContext().getResources().getDrawable(R.drawable.icon_common_choosed);
        toolbar_top_iv.setImageDrawable(leftStar);
        Drawable femaledrawable = getContext().getResources().getDrawable(R.drawable.empty_white_25);
        toolbar_bottom_iv.setImageDrawable(femaledrawable);
    }


    /**
     * The bottom option reports before dismissing, while cancel and top dismiss first; the icons
     * are not updated on tap.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_bottom_tv: // 选择bottom
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_bottom);
                }
                dismiss();
                break;
            case R.id.toolbar_cancel_tv: // 选择取消
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_cancel);
                }
                break;
            case R.id.toolbar_top_rlay: // 选择top
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_top);
                }
                break;
            default:
                break;
        }
    }

    public void setOnPopwindowClickListener(OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void action(int type);
    }
}
