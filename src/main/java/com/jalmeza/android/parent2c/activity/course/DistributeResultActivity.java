/*
 * Shows the outcome of dispatching or redispatching a task: an icon, a headline, a member line on
 * success, and two buttons whose labels and actions depend on isSuccess. openActivity packs the
 * type, task id, success flag, member, executor id and first-dispatch flag into the Intent.
 * onCreate reads them back, sets the title through initView, and draws the state through
 * setResultStatus. On failure the first button reopens MyFamilyActivityForPick to pick again, and
 * onActivityResult redraws the screen from an isSuccess extra returned under request code 101.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.ShareResultActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;

public class DistributeResultActivity extends BaseActivity {


    @BindView(R.id.favorite_result_iv)
    ImageView favoriteResultIv;
    @BindView(R.id.favorite_tv)
    TextView favoriteTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.punch_task_tv)
    TextView punchTaskTv;
    @BindView(R.id.record_tv)
    TextView recordTv;

    private String type;
    private String userTaskId;
    private boolean isSuccess;
    private String member;
    private boolean isFirstDistribute;
    private String executorId;

    public static void openActivity(Context context, String type, String user_task_id, boolean isSuccess, String member, String executorId, boolean isFirstDistribute) {
        Intent intent = new Intent(context, DistributeResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("userTaskId", user_task_id);
        bundle.putBoolean("success", isSuccess);
        bundle.putString("member", member);
        bundle.putString("executorId", executorId);
        bundle.putBoolean("isFirstDistribute", isFirstDistribute);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_distribute_result;
    }

    /**
     * Nothing is loaded here; the screen is built only from Intent extras in onCreate.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        userTaskId = getIntent().getStringExtra("userTaskId");
        isSuccess = getIntent().getBooleanExtra("success", false);
        member = getIntent().getStringExtra("member");
        executorId = getIntent().getStringExtra("executorId");
        // A missing isFirstDistribute extra defaults to true and shows the first-dispatch wording.
        // A missing success extra defaults to false and shows the failure state.
        isFirstDistribute = getIntent().getBooleanExtra("isFirstDistribute", true);
        initView();
        setResultStatus();
    }

    /**
     * Runs from onCreate and again from onActivityResult. Each branch therefore sets every view it
     * touches, namely the icon, headline, description visibility and both buttons, so that a
     * redraw replaces the earlier state completely.
     */
    private void setResultStatus() {
        if (isSuccess) {
            distributeSuccess();
        } else {
            distributeFailed();
        }
    }

    private void initView() {
        if (isFirstDistribute) {
            tvHeadMiddle.setText(R.string.common_str_dispatch_task);
        } else {
            tvHeadMiddle.setText(R.string.common_str_redispatch_task);
        }
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }

    private void distributeFailed() {
        favoriteResultIv.setImageResource(R.drawable.icon_favorite_faild);
        if (isFirstDistribute) {
            favoriteTv.setText(R.string.common_str_task_dispatch_failure);
        } else {
            favoriteTv.setText(R.string.common_str_task_redispatch_failure);
        }
        // INVISIBLE rather than GONE keeps the space the description occupies in the layout.
        descTv.setVisibility(View.INVISIBLE);
        punchTaskTv.setText(R.string.common_str_task_redispatch);
        punchTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_1));
        punchTaskTv.setBackgroundResource(R.drawable.yellow_rectangle_round_bg2);
        recordTv.setText(R.string.common_str_back);
        recordTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_E5C));
        recordTv.setBackgroundResource(R.drawable.stroke_yellow_rectangle_round_bg);
    }

    private void distributeSuccess() {
        favoriteResultIv.setImageResource(R.drawable.icon_favorite_success);
        if (isFirstDistribute) {
            favoriteTv.setText(R.string.common_str_task_dispatch_success);
        } else {
            favoriteTv.setText(R.string.common_str_task_redispatch_success);
        }
        descTv.setVisibility(View.VISIBLE);
        // The member name passed to openActivity fills the format string of
        // common_str_task_distribute_member.
        descTv.setText(String.format(getString(R.string.common_str_task_distribute_member), member));
        punchTaskTv.setText(R.string.common_str_confirm);
        punchTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_1));
        punchTaskTv.setBackgroundResource(R.drawable.yellow_rectangle_round_bg2);
        recordTv.setText(R.string.common_str_share_status);
        recordTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_E5C));
        recordTv.setBackgroundResource(R.drawable.stroke_yellow_rectangle_round_bg);
    }


    /**
     * The two buttons swap meaning with isSuccess. On success, the first leaves through
     * onBackPressed and the second opens ShareResultActivity for executorId. On failure, the first
     * reopens member picking with the same type, task id and first-dispatch flag, and the second
     * finishes.
     */
    @OnClick({R.id.punch_task_tv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.punch_task_tv:
                if (isSuccess) {
                    onBackPressed();
                } else {
                    MyFamilyActivityForPick.openUpdate(this, type, userTaskId, isFirstDistribute,false);
                }
                break;
            case R.id.record_tv:
                if (isSuccess) {
                    ShareResultActivity.open(this, executorId);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 with RESULT_OK carries a new isSuccess, and the screen is redrawn in
        // place; a null Intent leaves it unchanged. Request code 1001 with RESULT_OK closes this
        // screen. Any other result is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                isSuccess = data.getBooleanExtra("isSuccess", false);
                setResultStatus();
            }

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
