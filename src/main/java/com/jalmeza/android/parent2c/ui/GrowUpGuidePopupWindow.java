/*
 * Full-screen popup that inflates a guide layout, shifts its first image so it sits centered over
 * a span computed from the screen width, and closes on any tap on its content. The constructor
 * does all the layout work, and show(View) then places the popup at the top-left of the anchor
 * view's window.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.utils.Utils;

/**
 * 生长指导Popup
 */
public class GrowUpGuidePopupWindow extends PopupWindow {
	private Context mContext;
	
	public GrowUpGuidePopupWindow(Context context) {
		mContext = context;
		View mRootView = LayoutInflater.from(context).inflate(R.layout.popup_grow_up_guide, null);
		ImageView iv1 = (ImageView) mRootView.findViewById(R.id.iv1);
		ImageView iv2 = (ImageView) mRootView.findViewById(R.id.iv2);
		
		int screenWidth = Utils.getScreenWidth(context);
		int dp16 = dp2px(16);
		int dp38 = dp2px(38);
		int dp30 = dp2px(30);
		// Takes the 16dp and 38dp insets and two 30dp gaps off the screen width, then splits the
		// rest into three columns; at 1080px and density 3 that is (1080-48-180-114)/3 = 246.
		int eachWidth = (screenWidth - dp16 - dp30*2 - dp38)/3;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv1.getLayoutParams();
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// The image has not been laid out yet, so it is measured with unspecified specs to get its
		// natural width for centering.
		iv1.measure(unspecified, unspecified);
		// Centers the image over the first two columns after the insets; with a 120px image,
		// 48+114+(492-120)/2 = 348.
		params.leftMargin = dp16 + dp38 + (eachWidth*2 - iv1.getMeasuredWidth())/2;
		iv1.setLayoutParams(params);
		
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(mRootView);
		
		setWidth(screenWidth);
		setHeight(Utils.getScreenHeight(context));
		setOutsideTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable());
	}
	
	public void show(View v){
		showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
	}
	
	private int dp2px(int dp) {
		float density = mContext.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 30dp at density 1.33 gives
		// 39.9+0.5, which becomes 40.
		int px = (int) (dp * density + 0.5);
		return px;
	}
}
