/*
 * Lets the user pick one ability from a list passed in the intent, then open its evaluation.
 * openActivity packs the NextBean list and a title, and onCreate lays each bean onto a BallView,
 * wiring a click that highlights the chosen ball. onClick then starts EvalutationsActivity for the
 * selected bean or finishes. mSelectedBean holds the choice, while mPreView and mPreBackground
 * keep the last highlighted ball so its old background can be restored.
 */
package com.jalmeza.android.parent2c.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.known.EvalutationsActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.WeekAbilityBean;
import com.jalmeza.android.parent2c.ui.BallView;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAbilityActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.test_tv)  TextView mTestTv;
    @BindView(R.id.ball1) BallView mBall1;
    @BindView(R.id.ball2) BallView mBall2;
    @BindView(R.id.ball3) BallView mBall3;
    @BindView(R.id.ball4) BallView mBall4;
    @BindView(R.id.ball5) BallView mBall5;
    @BindView(R.id.ball6) BallView mBall6;
    @BindView(R.id.ball7) BallView mBall7;
    @BindView(R.id.ability_tv) TextView mAbilityTv;
    @BindView(R.id.desc_tv) TextView mDescTv;
    private WeekAbilityBean.RadarBean.ScoreBean.NextBean mSelectedBean;

    @Override protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    public static void openActivity(Context context, List<WeekAbilityBean.RadarBean.ScoreBean
            .NextBean> data,String ability) {
        Intent intent = new Intent(context, SelectAbilityActivity.class);
        // The list is cast to Serializable, so callers must pass a List type that implements it,
        // such as ArrayList.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("name", ability);
        context.startActivity(intent);
    }

    @Override protected int provideContentViewId() {
        return R.layout.activity_select_ability;
    }

    @Override protected void initData() {

    }

    private BallView[]  balls;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        // This order sets placement: bean 0 goes to mBall4, bean 1 to mBall3, and so on to bean 6
        // on mBall2.
        balls = new BallView[]{mBall4,mBall3,mBall5,mBall1,mBall7,mBall6,mBall2};
        mAbilityTv.setText(name);

        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable
                .icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        // The back arrow uses this activity as its listener, so the iv_head_left case in onClick
        // finishes the screen.
        iv_head_left.setOnClickListener(this);

        List<WeekAbilityBean.RadarBean.ScoreBean.NextBean> beans = (List<WeekAbilityBean.RadarBean.ScoreBean.NextBean>) getIntent().getSerializableExtra("data");
        //根据数据设置各个能力球
        int dp5 = Utils.dip2px(this, 5);
        if (beans != null) {
            Map<Integer, Integer> countMap = new HashMap<>();
            for (int i = 0,size = beans.size(); i < size; i++) {
                BallView ballView = balls[i];
                WeekAbilityBean.RadarBean.ScoreBean.NextBean bean = beans.get(i);
                ballView.setContent(i, bean.getName(), bean.getNum(),bean.getState() );
                ballView.setTag(bean);
                //名字长度相同的球 依次增加 padding
                Integer count = countMap.get(bean.getName().length()) == null? 0 :
                        countMap.get(bean.getName().length());
                GLogger.eSuper("count = " + count);
                int left = ballView.getPaddingLeft() + dp5 * count / 2;
                int right = ballView.getPaddingRight() + dp5 * count / 2;
                // Top and bottom padding are reset to 0 here.
                ballView.setPadding(left, 0, right, 0);

                countMap.put(bean.getName().length(),++count );

                ballView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Puts the previous ball's background back before highlighting the new
                        // one; on the first click there is none to restore.
                        if (mPreBackground != null) {
                            mPreView.setBackground(mPreBackground);
                        }
                        mPreView = v;
                        mPreBackground = v.getBackground();
                        v.setBackgroundResource(R.drawable.yellow_circle_bg2);
                        // The tag set above is the bean, so the selection follows the ball that
                        // was clicked.
                        mSelectedBean = (WeekAbilityBean.RadarBean.ScoreBean.NextBean)v.getTag();
                    }
                });
            }
        }
    }
    private Drawable mPreBackground;
    private View mPreView;



    @OnClick(R.id.test_tv)
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_tv:
                // With nothing selected, a toast is shown and the screen stays open.
                if (mSelectedBean == null) {
                    ToastUtils.showToast("选一个去测评");
                    return;
                }
                // The category id is sent as a string, and finish keeps this picker off the back
                // stack.
                EvalutationsActivity.open(this, "category", mSelectedBean.getCategory_id() + "",
                        mSelectedBean.getName());
                finish();
                break;
            case R.id.iv_head_left:
                finish();
                break;

            default:
                break;
        }

    }
}
