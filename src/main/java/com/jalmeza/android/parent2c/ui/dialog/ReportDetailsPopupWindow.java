/*
 * Centered, full-width dialog that shows a ReportDetailsDataItem's name as a title and its comment
 * strings as lines of text. It closes when the close image is tapped or a touch lands outside.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;

public class ReportDetailsPopupWindow extends Dialog implements View.OnClickListener {
    private TextView title_tv;
    private TextView comment_tv;
    private ImageView pop_close_iv;

    /**
     * May be null; onCreate then shows an empty title and no comment text.
     */
    private ReportDetailsDataItem dataItem;

    public ReportDetailsPopupWindow(Context context
            , ReportDetailsDataItem dataItem) {
        super(context, R.style.center_dialog_transparentbg);
        this.dataItem = dataItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_report_details_pop);

        // Same sizing as the other dialogs: the full display width, applied through setAttributes.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(null != dataItem ? dataItem.getName() : "");
        comment_tv =  (TextView) findViewById(R.id.comment_tv);
        // Each comment is followed by a newline, including the last one, so ["a", "b"] becomes
        // "a\nb\n"; a null or empty list leaves the text empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (null != dataItem && null != dataItem.getComment() && ! dataItem.getComment().isEmpty()){
            for ( String item : dataItem.getComment()){
                stringBuilder.append(item).append("\n");
            }
        }
        comment_tv.setText(stringBuilder.toString());


        pop_close_iv   = (ImageView) findViewById(R.id.pop_close_iv);
        pop_close_iv.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Only the close image is registered with this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.pop_close_iv: {
                dismiss();
            }
            break;
        }

    }
}
