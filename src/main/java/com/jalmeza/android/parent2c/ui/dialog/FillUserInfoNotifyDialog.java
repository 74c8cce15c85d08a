/*
 * Shows a centered dialog with a transparent background and two buttons, give up and go on. The
 * buttons are bound through ButterKnife. Each button calls the matching listener method and then
 * closes the dialog.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;

/**
 * Description:    获取家长或者宝宝信息提醒
 */
public class FillUserInfoNotifyDialog extends Dialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    private IUserInfoNotifyListener mListener;

    public FillUserInfoNotifyDialog(@NonNull Context context, IUserInfoNotifyListener listener) {
        super(context,R.style.center_dialog_transparentbg);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fill_user_info_notify);
        // Binding has to follow setContentView, because the annotated views and click targets are
        // looked up in the inflated layout.
        ButterKnife.bind(this);

    }


    /**
     * Both ids route here; the listener, if present, is called first, and dismiss() always runs
     * afterward, even when the listener is null.
     */
    @OnClick({R.id.give_up_tv, R.id.go_on_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.give_up_tv:
                if (mListener != null){
                    mListener.onGiveUpClick();
                }
                break;
            case R.id.go_on_tv:
                if (mListener != null){
                    mListener.onGoOnClick();
                }
                break;
        }
        dismiss();
    }

    public interface IUserInfoNotifyListener {
        void onGiveUpClick();
        void onGoOnClick();
    }

}
