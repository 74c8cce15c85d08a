/*
 * Shows a full-width bottom-sheet dialog with a top row, a divider, a bottom option and a cancel
 * button. Tapping the bottom option reports action_bottom to the listener passed to the
 * constructor, and tapping cancel reports action_cancel. Both taps close the dialog. This class
 * attaches click handling only to those two views, so nothing in the top row reports an action
 * through onClick.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class GameTimeUnlockSelectPopupWindow extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to OnPopwindowClickListener.action(); onClick here produces only 2 and 3.
     */
    public static final int action_top = 1;
    public static final int action_bottom = 2;
    public static final int action_cancel = 3;

    private OnPopwindowClickListener onPopwindowClickListener;

    private TextView toolbar_more_cancel_tv;
    private LinearLayout toolbar_top_llay;
    private TextView toolbar_bottom_tv;


    public GameTimeUnlockSelectPopupWindow(Context context, OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.bottom_dialog);
        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_time_unlock_select_operation_pop);

        // 设置window显示位置
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Full display width in pixels, applied when the attributes are written back.
        p.width = d.getWidth(); // 宽度为屏幕宽度
        getWindow().setAttributes(p);
        // An outside tap cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

        toolbar_top_llay = (LinearLayout) findViewById(R.id.toolbar_top_llay);
        // Forced visible whatever the layout declares.
        toolbar_top_llay.setVisibility(View.VISIBLE);
        toolbar_bottom_tv = (TextView) findViewById(R.id.toolbar_bottom_tv);
        toolbar_bottom_tv.setOnClickListener(this);
        TextView view = (TextView) toolbar_top_llay.findViewById(R.id.toolbar_take_tv);
        View toolbar_more_publish_line_view = findViewById(R.id.toolbar_more_publish_line_view);
        // The divider is also forced visible in code rather than left to the layout.
        toolbar_more_publish_line_view.setVisibility(View.VISIBLE);

        toolbar_more_cancel_tv = (TextView) findViewById(R.id.toolbar_cancel_tv);
        toolbar_more_cancel_tv.setOnClickListener(this);
        setOnPopwindowClickListener(onPopwindowClickListener);

    }


    /**
     * Only the bottom option and cancel reach this switch; any other id falls to default and does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            // Reports action_bottom before closing; with no listener it only closes.
            case R.id.toolbar_bottom_tv: // 选择bottom
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_bottom);
                }
                dismiss();
                break;
            // Closes first, then reports action_cancel.
            case R.id.toolbar_cancel_tv: // 选择取消
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_cancel);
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
