/*
 * Bottom-docked, full-width menu with three rows that report the action codes 1, 2 and 3 to a
 * listener passed to the constructor. onCreate inflates the layout, sizes the window and makes the
 * top row and its divider visible. It then routes the top row, the bottom text and the cancel text
 * to the shared onClick, which switches on the clicked view's id.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

/**
 * Description : 头像选择pop up
 */

public class PhotoSelectPopupWindow extends Dialog implements View.OnClickListener {


    private LinearLayout toolbar_more_take_llay;
    private TextView toolbar_more_from_gallery_tv;
    private TextView toolbar_more_cancel_tv;

    private OnPopwindowClickListener onPopwindowClickListener;
    /**
     * The values are 1, 2 and 3.
     */
    public final static int action_take = 0x00 + 1;
    public final static int action_select = 0x01 + 1;
    public final static int action_cancel = 0x02 + 1;


    public PhotoSelectPopupWindow(Context context
            , OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.bottom_dialog);
        setOnPopwindowClickListener(onPopwindowClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.photo_select_opt_pop);

        Window dialogWindow = getWindow();
        // Full display width applied through setAttributes and bottom gravity dock the menu along
        // the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        toolbar_more_from_gallery_tv = (TextView) findViewById(R.id.toolbar_bottom_tv);
        toolbar_more_from_gallery_tv.setOnClickListener(this);
        toolbar_more_take_llay = (LinearLayout) findViewById(R.id.toolbar_top_llay);
        toolbar_more_take_llay.setOnClickListener(this);
        // Both the top row and its divider are forced to VISIBLE here, whatever the layout sets,
        // so all three choices show.
        toolbar_more_take_llay.setVisibility(View.VISIBLE);
        TextView   toolbar_take_tv = (TextView) toolbar_more_take_llay.findViewById(R.id.toolbar_take_tv);

        View  toolbar_more_publish_line_view = findViewById(R.id.toolbar_more_publish_line_view);
        toolbar_more_publish_line_view.setVisibility(View.VISIBLE);
        toolbar_more_cancel_tv = (TextView) findViewById(R.id.toolbar_cancel_tv);
        toolbar_more_cancel_tv.setOnClickListener(this);

        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    /**
     * Top row: dismiss, then action_take. Bottom text: action_select while the dialog is still
     * showing, then dismiss. Cancel: dismiss, then action_cancel, so the listener does hear about
     * a cancel tap, but a touch outside closes the dialog without any report.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_top_llay: {
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_take);
                }
            }
            break;
            case R.id.toolbar_bottom_tv: {
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_select);
                }
                dismiss();
            }
            break;
            case R.id.toolbar_cancel_tv:
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_cancel);
                }
                break;
        }

    }

    public void setOnPopwindowClickListener(OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void action(int ACTION);
    }
}
