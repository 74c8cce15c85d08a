/*
 * Shows a piece of analysis text, passed in by the caller, under a header bar.
 * openAnalyzeTestActivity puts an id and the text into the Intent, onCreate reads both back, and
 * initView sets up the header's back arrow and title and puts the text into contentTv. If the text
 * extra is absent, the screen shows a retry toast and closes instead of drawing anything. Taps on
 * both the header arrow and back_tv end in onClick, which finishes the activity.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

public class AnalyzeTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These keys are written by openAnalyzeTestActivity and read back in onCreate, so renaming one
     * without the other leaves onCreate reading null.
     */
    private static final String STRING_ID = "id";
    private static final String KEY_ANALYZE_STR = "analyzeStr";
    @BindView(R.id.content_tv)
    TextView contentTv;
    private String mId;
    private String mAnalyzeStr;

    public static void openAnalyzeTestActivity(Context context, String id, String analyzeStr) {
        Intent intent = new Intent(context, AnalyzeTestActivity.class);
        intent.putExtra(STRING_ID, id);
        intent.putExtra(KEY_ANALYZE_STR, analyzeStr);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_analyze_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(STRING_ID);
        mAnalyzeStr = getIntent().getStringExtra(KEY_ANALYZE_STR);
        // A null text means the activity was started without the analyzeStr extra or with a null
        // value. In that case the screen ends before initView runs, so contentTv is never filled.
        if (mAnalyzeStr == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            initView();
            initData();
        }
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        // iv_head_left and tvHeadMiddle are inherited fields, not bound here. Registering this
        // activity as the listener routes taps on the arrow to onClick.
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_analysis);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.white));
        tvHeadMiddle.setVisibility(View.VISIBLE);
        contentTv.setText(mAnalyzeStr);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back_tv})
    @Override
    public void onClick(View v) {
        // back_tv arrives through the @OnClick binding and iv_head_left through the listener set
        // in initView, and both just close the screen.
        switch (v.getId()) {
            case R.id.back_tv:
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }
}
