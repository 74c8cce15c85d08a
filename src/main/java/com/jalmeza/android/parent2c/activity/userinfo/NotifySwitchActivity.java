/*
 * Lets the user turn message notifications on or off with one switch. The setting stored through
 * SPTools, as 1 for on and 0 for off, gives the switch its initial state. Each change writes the
 * new value back and starts or stops the push service through PushManager.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.SwitchView;
import com.jalmeza.android.parent2c.utils.PushManager;
import com.jalmeza.android.parent2c.utils.SPTools;

// 消息通知

public class NotifySwitchActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.notify_toggle)
    SwitchView toggleButton;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notify_toggle;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        tvHeadMiddle.setText(R.string.common_str_message_notify);

        setDividerVisibility(View.VISIBLE);
        toggleButton.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
                // Saves 1 for checked and 0 for unchecked, the same encoding that is read back
                // when the screen opens, before PushManager is called.
                SPTools.saveNotifySwitch(isChecked?1:0);

                if (isChecked) PushManager.openPushService(NotifySwitchActivity.this);
                else
                    PushManager.closePushService(NotifySwitchActivity.this);

            }
        });
        // Only a stored value of exactly 1 shows the switch as on; any other value shows it off.
        toggleButton.setChecked(SPTools.getNotifySwitch()==1);

    }

    @Override
    public void onClick(View v) {
        // Finishes on any click; in this class the listener is set only on the header's left
        // image.
        finish();
    }
}
