/*
 * Shows a centered confirm dialog stretched to the screen width with two buttons. Each button
 * reports a type code to the listener passed to the constructor and closes the dialog.
 * Confirm-exit reports action_bottom, and continue reports action_top. Button handling is wired in
 * onCreate, which runs when the dialog is first shown.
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

public class EvalutationPopupWindow extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to OnPopwindowClickListener.action().
     */
    public static final int action_top = 1;
    public static final int action_bottom = 2;
    public static final int action_cancel = 3;

    private OnPopwindowClickListener onPopwindowClickListener;
    private TextView continue_eva_tv;
    private View confirm_exit_tv;
    private TextView toolbar_bottom_tv;
    private LinearLayout toolbar_top_llay;



    public EvalutationPopupWindow(Context context, OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.center_dialog);
        setOnPopwindowClickListener(onPopwindowClickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evalutation_pop_up_submit);

        // 设置window显示位置
        getWindow().setGravity(Gravity.CENTER);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is the full display width in pixels; it only takes effect because the attributes
        // are written back on the next line.
        p.width = d.getWidth(); // 宽度为屏幕宽度
        getWindow().setAttributes(p);
        // An outside tap closes the dialog through cancel, and no listener action is reported.
        setCanceledOnTouchOutside(true);

        // These views exist only after setContentView above, so the lookups must stay after it.
        continue_eva_tv = (TextView) findViewById(R.id.continue_eva_tv);
        continue_eva_tv.setOnClickListener(this);
        confirm_exit_tv = findViewById(R.id.confirm_exit_tv);
        confirm_exit_tv.setOnClickListener(this);
        setOnPopwindowClickListener(onPopwindowClickListener);

    }


    /**
     * The listener call and the dismissal run in different orders for the two buttons: exit
     * reports first, continue dismisses first.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            // Reports action_bottom, then closes; with no listener it just closes.
            case R.id.confirm_exit_tv: // 选择bottom
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_bottom);
                }
                dismiss();
                break;
            // Closes first, then reports action_top.
            case R.id.continue_eva_tv: // 选择top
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
