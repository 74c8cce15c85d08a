/*
 * Centered, full-width confirmation dialog whose text and buttons depend on a type chosen at
 * construction; it reports the pressed button to a listener as code 1 or 2. The two-argument
 * constructor leaves the type at TYPE_LOGING, and the three-argument one stores the given type.
 * onCreate reads the type once, after inflating the layout, to adjust the views. Clicks on both
 * buttons go through the shared onClick.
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
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class QuitLoginPopupWindow extends Dialog implements View.OnClickListener {


    private View confirm_continue_tv;
    private TextView notice_tv;
    private View line2;


    private TextView continue_eva_tv;
    /**
     * Read only in onCreate, so it must be set through the constructor before the dialog is first
     * shown; any value other than 1 or 2 keeps the layout's own text and buttons.
     */
    private int mType = 0;
    public static final int TYPE_LOGING = 0;
    public static final int TYPE_CRITICAL_PERIOD = 1;
    public static final int TYPE_DELETE_GROW_UP = 2;

    private QuitLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener;
    public final static int action_top = 0x00 + 1;
    public final static int action_bottom = 0x01 + 1;
    public final static int action_cancel = 0x02 + 1;


    public QuitLoginPopupWindow(Context context
            , QuitLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener) {
        super(context, R.style.center_dialog);
        setOnPopwindowClickListener(onPopwindowClickListener);
    }
    public QuitLoginPopupWindow(Context context
            , QuitLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener, int type) {
        super(context, R.style.center_dialog);
        setOnPopwindowClickListener(onPopwindowClickListener);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.quit_login_pop_up_submit);

        // The width is taken from the default display and applied through setAttributes, with the
        // window centered.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);

        continue_eva_tv = (TextView) findViewById(R.id.continue_eva_tv);
        continue_eva_tv.setOnClickListener(this);
        confirm_continue_tv = findViewById(R.id.confirm_continue_tv);
        confirm_continue_tv.setOnClickListener(this);
        notice_tv = (TextView) findViewById(R.id.notice_tv);
        line2 = findViewById(R.id.line2);

        setOnPopwindowClickListener(onPopwindowClickListener);
        // For TYPE_CRITICAL_PERIOD the confirm view is removed and the divider is hidden but keeps
        // its space, so only continue_eva_tv remains and only action_bottom can be reported; the
        // notice text is centered horizontally.
        if(mType == TYPE_CRITICAL_PERIOD){
            confirm_continue_tv.setVisibility(View.GONE);
            line2.setVisibility(View.INVISIBLE);
            notice_tv.setText(R.string.common_str_over_task_notice);
            notice_tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }else if (mType == TYPE_DELETE_GROW_UP){
            notice_tv.setText(R.string.btg_quick_signin_del);
        }

    }

    @Override
    public void onClick(View v) {
        // confirm_continue_tv dismisses before reporting action_top; continue_eva_tv reports
        // action_bottom before dismissing. A touch outside closes the dialog with no report.
        switch (v.getId()) {
            case R.id.confirm_continue_tv: {
                dismiss();
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_top);
                }
            }
            break;
            case R.id.continue_eva_tv: {
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.action(action_bottom);
                }
                dismiss();
            }
            break;
        }

    }

    public void setOnPopwindowClickListener(QuitLoginPopupWindow.OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void action(int ACTION);
    }
}
