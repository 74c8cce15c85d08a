/*
 * Shows the outcome of adding a record. A note id passed in the launching intent decides whether
 * the screen takes its success look or its failure look, and the same two buttons then act
 * differently in each. openActivity packs the id into the extras, and onCreate reads it back,
 * styles the header and applies taskSuccess or taskFailed. onViewClicked and the header back arrow
 * later read the taskStatus flag set there. Returning from the share screen with a confirmed
 * result also closes this screen.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.app.Activity;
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
import com.jalmeza.android.parent2c.activity.common.ShareRecordActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.ui.HeadTabView;

public class RecordResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.favorite_result_iv)
    ImageView favoriteResultIv;  //添加是否成功的图片显示
    @BindView(R.id.favorite_tv)
    TextView favoriteTv;        //添加是否成功的文本显示
    @BindView(R.id.punch_task_tv)
    TextView punchTaskTv;       //打卡任务按钮
    @BindView(R.id.record_tv)
    TextView recordTv;          //记录并且分享按钮

    private int mNoteId;        //传递进来的记录id

    private boolean taskStatus; //用来标记任务的成功和失败的状态

    /**
     * Callers pass the id of the saved note. Passing 0 makes the screen show failure, because
     * onCreate treats 0 as meaning there is no record.
     */
    public static void openActivity(Context context,int note_id){
        Intent intent = new Intent(context,RecordResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("noteId",note_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without a "noteId" extra also reads the default 0, so it lands in the failure
        // state.
        mNoteId = getIntent().getIntExtra("noteId",0);     //将返回的note_id赋值
        initView();
        // Example: noteId 57 gives taskStatus true and the success look, while noteId 0 gives
        // false and the failure look.
        taskStatus = mNoteId != 0 ;   //当mNoteId != 0 的时候 将status标记为true  代表任务成功
        if (taskStatus){
            taskSuccess();
        }else {
            taskFailed();
        }
    }

    private void initView(){
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }


    /**
     * Success look: the header back arrow is shown and routed to onClick, the first button becomes
     * a confirm that closes the screen, and the second button offers sharing the note.
     */
    private void taskSuccess(){
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setOnClickListener(this);
        favoriteResultIv.setImageResource(R.drawable.icon_favorite_success);
        favoriteTv.setText(R.string.common_str_record_get_success);
        punchTaskTv.setText(R.string.common_str_confirm_ok);
        punchTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_1));
        recordTv.setText(R.string.common_str_share_baby_status);
    }

    private void taskFailed(){
        // INVISIBLE hides the back arrow but keeps its space in the header, and no click listener
        // is attached in this state.
        iv_head_left.setVisibility(View.INVISIBLE);
        favoriteResultIv.setImageResource(R.drawable.icon_favorite_faild);
        favoriteTv.setText(R.string.common_str_record_get_failure);
        punchTaskTv.setText(R.string.common_str_receive_record);
        recordTv.setText(R.string.common_str_back);
    }

    @OnClick({R.id.punch_task_tv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In the failure state this button does nothing, because the if has no else branch.
            case R.id.punch_task_tv: //成功时关闭当前界面
                if (taskStatus){
                    finish();
                }
                break;
            case R.id.record_tv: //分享记录或者返回
                if (taskStatus){
                    // Opens the share screen for the same note, and taskStatus being true means
                    // the id passed is non-zero.
                    ShareRecordActivity.open(this,mNoteId);
                }else {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * 作用 :标题栏返回按钮的点击 返回上一个界面
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both the header arrow and, on failure, the second button lead to onBackPressed, so they
        // match the system back key.
        onBackPressed();
    }

    /**
     * 作用 在activity的回调中进行处理 结束掉当前的界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished share (ShareRecordActivity's request code with RESULT_OK) closes this screen.
        // Other codes and cancelled results leave it open.
        if (requestCode == ShareRecordActivity.SHARERESULT_FLAG_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
