/*
 * Shows a full-width sheet pinned to the bottom of the screen with three tappable text views, and
 * hands the chosen share channel to a registered listener as an int code. onCreate inflates the
 * layout and sizes the window, then initView looks up the views and wires their clicks. Each of
 * the two choices reports its code before the dialog closes, while the cancel view only closes it,
 * so the listener hears nothing in that case.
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

/**
 * Description : 邀请家人 选择分享方式
 */
public class InviteSharePickerWayDialog extends Dialog {

    private TextView fmember_named_share_weichat_tv;
    private TextView fmember_named_share_sms_tv;
    private TextView fmember_named_share_cancel_tv;

    /**
     * Optional; when it is null, taps still close the dialog but no code is reported.
     */
    private InviteSharePickerWayDialog.OnPopwindowClickListener onPopwindowClickListener;
    public final static int shareWay_WEIXIN = 0;
    public final static int shareWay_WXCIRCLE = 1;
    /**
     * These three codes work out to 251, 252 and 253, well apart from the codes 0 and 1 above.
     */
    public final static int shareWay_QQ = 0xff - 4;
    public final static int shareWay_SINA = 0xff - 3;
    public final static int shareWay_SMS = 0xff - 2;

    public InviteSharePickerWayDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_family_member_share);

        Window dialogWindow = getWindow();
        // Bottom gravity plus the width of the default display make the window span the screen
        // along its bottom edge; the attributes must be written back with setAttributes for the
        // new width to take effect.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; the
     * listener field is read at click time, so it may be set before or after the dialog is shown.
     */
    private void initView() {
        fmember_named_share_weichat_tv = (TextView) findViewById(R.id.fmember_named_share_weichat_tv);
        fmember_named_share_weichat_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.onSelectBackData(shareWay_WEIXIN);
                }
                dismiss();
            }
        });
        fmember_named_share_sms_tv = (TextView) findViewById(R.id.fmember_named_share_sms_tv);
        fmember_named_share_sms_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.onSelectBackData(shareWay_WXCIRCLE);
                }
                dismiss();
            }
        });
        fmember_named_share_cancel_tv = (TextView) findViewById(R.id.fmember_named_share_cancel_tv);
        fmember_named_share_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnPopwindowClickListener(InviteSharePickerWayDialog.OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void onSelectBackData(int shareWay);
    }

}
