/*
 * Centered, full-width confirmation dialog with two actions that it reports to a listener as the
 * int codes 1 (top) and 2 (bottom). The listener comes in through the constructor and can be
 * replaced later. onCreate inflates the layout, sizes the window and routes both views' clicks to
 * the shared onClick, which switches on the view id.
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
 * 登录确认提示pop up
 */

public class NeedLoginPopupWindow extends Dialog implements View.OnClickListener {


    private View confirm_exit_tv;
    private View login_tv;


    private TextView toolbar_bottom_tv;
    private LinearLayout toolbar_top_llay;


    private NeedLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener;
    /**
     * The codes are 1, 2 and 3, so none of them is zero.
     */
    public final static int action_top = 0x00 + 1;
    public final static int action_bottom = 0x01 + 1;
    public final static int action_cancel = 0x02 + 1;


    public NeedLoginPopupWindow(Context context
            , NeedLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.center_dialog);
        setOnPopwindowClickListener(onPopwindowClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.need_pop_up_submit);

        Window dialogWindow = getWindow();
        // The width is set to the full default-display width and applied through setAttributes; a
        // touch outside the window closes the dialog without any code being reported.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);

        login_tv = findViewById(R.id.login_tv);
        login_tv.setOnClickListener(this);
        confirm_exit_tv = findViewById(R.id.confirm_exit_tv);
        confirm_exit_tv.setOnClickListener(this);

        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    /**
     * For the login view the dialog is dismissed first and the listener then gets action_top. For
     * the other view the listener gets action_bottom while the dialog is still showing, and the
     * dismissal follows. Any other id falls through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv: {
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_top);
                }
            }
            break;
            case R.id.confirm_exit_tv: {
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_bottom);
                }
                dismiss();
            }
            break;
        }

    }

    public void setOnPopwindowClickListener(NeedLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void action(int ACTION);
    }
}
