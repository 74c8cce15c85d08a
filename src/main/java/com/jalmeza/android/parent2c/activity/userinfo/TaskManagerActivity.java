/*
 * Screen with a single switch whose state is kept in SPTools through getSelectPeople and
 * saveSelectPeople. Every change of the switch is written at once, and onResume reads the stored
 * value back, so the switch shows the saved state each time the screen becomes visible.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.SwitchView;
import com.jalmeza.android.parent2c.utils.SPTools;

public class TaskManagerActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toggle_desc_tv)
    TextView toggleDescTv;
    @BindView(R.id.notify_toggle)
    SwitchView notifyToggle;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        // The layout is shared with the notification toggle screen, so onCreate replaces its title
        // text.
        return R.layout.activity_notify_toggle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTv.setText(R.string.common_str_add_select_people);
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        iv_head_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskManagerActivity.this.finish();
            }
        });
        tvHeadMiddle.setVisibility(View.VISIBLE);
        tvHeadMiddle.setText(R.string.common_str_task_manager);

        setDividerVisibility(View.VISIBLE);

        notifyToggle.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView view, boolean checked) {
                // Saves every change immediately. There is no separate save step.
                SPTools.saveSelectPeople(checked);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the value on each resume, not once in onCreate, makes the switch start from
        // whatever was saved last.
        notifyToggle.setChecked(SPTools.getSelectPeople());
    }
}
