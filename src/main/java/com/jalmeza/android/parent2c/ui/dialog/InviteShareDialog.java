/*
 * Shows a full-width bottom-sheet share dialog with a WeChat option and a cancel button. Tapping
 * WeChat reports shareWay_WEIXIN to the listener and then closes the dialog, while cancel only
 * closes it. The listener is not a constructor argument, so it must be set with
 * setOnPopwindowClickListener() before the tap, or the choice is not reported.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

/**
 * Description:    成员邀请分享dialog
 */
public class InviteShareDialog extends Dialog{

    /**
     * Share-way codes passed to onSelectBackData(); this dialog only sends shareWay_WEIXIN.
     */
    public static final int shareWay_WEIXIN = 0;
    public static final int shareWay_WXCIRCLE = 1;
    public static final int shareWay_QQ = 251;
    public static final int shareWay_SINA = 252;
    public static final int shareWay_SMS = 253;

    private OnPopwindowClickListener onPopwindowClickListener;
    private TextView fmember_named_share_weichat_tv;
    private TextView fmember_named_share_cancel_tv;


    public InviteShareDialog(Context context) {
        super(context, R.style.bottom_dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_family_member_share_wx);

        // 设置window显示位置
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度为屏幕宽度
        getWindow().setAttributes(p);
        // Closing by an outside tap, like the cancel button, sends no callback.
        setCanceledOnTouchOutside(true);
        // Runs after setContentView, because initView() looks up views in the inflated layout.
        initView();
    }

    private void initView() {
        fmember_named_share_weichat_tv = (TextView) findViewById(R.id.fmember_named_share_weichat_tv);
        fmember_named_share_weichat_tv.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  // The listener is called before dismiss(), so it
                                                                  // runs while the dialog is still showing.
                                                                  if(onPopwindowClickListener != null){
                                                                      onPopwindowClickListener.onSelectBackData(shareWay_WEIXIN);
                                                                  }
                                                                  dismiss();
                                                              }
                                                          });

                fmember_named_share_cancel_tv = (TextView) findViewById(R.id.fmember_named_share_cancel_tv);
        // Cancel does not notify the listener, so the caller cannot tell cancel apart from any
        // other way the dialog closes.
        fmember_named_share_cancel_tv.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  dismiss();
                                                              }
                                                          });

    }



    public void setOnPopwindowClickListener(OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

    public interface OnPopwindowClickListener {
        void onSelectBackData(int shareWay);
    }
}
