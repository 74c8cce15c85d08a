/*
 * Shows a full-screen popup with a title, the child's age and scrollable content, plus a close
 * button and a test button. The constructor inflates the layout, wires both buttons and fills the
 * texts. show places the popup at the top-left of rootView's window. The test button calls the
 * listener from setOnTestClickListener, if one is set, and then dismisses the popup.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class MainMaskingPopupWindow extends PopupWindow {
    private TextView titleTv;
    private TextView childAgeTv;
    private TextView contentTv;
    private TextView testTv;
    private ImageView closeIv;

    private IOnTestClickListener mListener;

    public MainMaskingPopupWindow(Context context, String content, String age, String title) {

        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_main_masking,null);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        childAgeTv = (TextView) view.findViewById(R.id.child_age_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        testTv = (TextView) view.findViewById(R.id.start_test_tv);
        closeIv = (ImageView) view.findViewById(R.id.close_iv);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        testTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after construction.
                if (mListener != null) {
                    mListener.onTestClickListener();
                }
                dismiss();
            }
        });

        titleTv.setText(title);
        childAgeTv.setText(age);
        contentTv.setText(content);
        // Lets long content scroll inside its TextView.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        setContentView(view);//内容

        //宽高为屏幕尺寸
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height come from the display metrics, so the popup covers the whole screen.
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels);

        setFocusable(true);    //可获得焦点
        setOutsideTouchable(true);  //设置点击PopupWindow之外的地方可消除
    }
    public void show(View rootView){
        showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnTestClickListener(IOnTestClickListener listener){
        this.mListener = listener;
    }

    public interface IOnTestClickListener{
        void onTestClickListener();
    }
}
