/*
 * Shows the selected child's growth page: a collapsing header with the child's avatar, name and
 * age, a record count, up to six avatar slots, and three tabs of BabyStatusFragment pages. As the
 * app bar scrolls, a compact title with the same avatar, name and age appears once the bar is
 * nearly collapsed. The camera button opens MagicMgr's camera with the baby-status flag. The
 * result comes back through EventBus to onEventResult, which forwards the images to
 * GrowUpRecordActivity. The subscription is registered in onCreate and removed in onDestroy.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.growup.GrowUpRecordActivity;
import com.jalmeza.android.parent2c.adapter.BabyStatusFragmentAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BabyStatusBean2;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.fragment.BabyStatusFragment;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.pagerslidetab.PagerSlidingTabStrip;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.bean.ImageBean;
import com.zero.magicshow.bean.TakenResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyStatusActivity2 extends BaseActivity{
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.title_ts)
    PagerSlidingTabStrip mTitleTs;
    @BindView(R.id.title_parent_ctl)
    CollapsingToolbarLayout mTitleParentCtl;
    @BindView(R.id.avatar_civ)
    CircleImageView mAvatarCiv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.baby_avatar_civ)
    CircleImageView mBabyAvatarCiv;
    @BindView(R.id.baby_nickname_tv)
    TextView mBabyNicknameTv;
    @BindView(R.id.baby_birthday_tv)
    TextView mBabyBirthdayTv;
    @BindView(R.id.recording_number_tv)
    TextView mRecordingNumberTv;
    @BindView(R.id.avatar_parent)
    FrameLayout mAvatarParent;
    @BindView(R.id.title_parent)
    RelativeLayout mTitleParent;
    @BindView(R.id.detail_image)
    ImageView mDetailImage;
    @BindView(R.id.avatar_civ1)
    CircleImageView mAvatarCiv1;
    @BindView(R.id.avatar_civ2)
    CircleImageView mAvatarCiv2;
    @BindView(R.id.avatar_civ3)
    CircleImageView mAvatarCiv3;
    @BindView(R.id.avatar_civ4)
    CircleImageView mAvatarCiv4;
    @BindView(R.id.avatar_civ5)
    CircleImageView mAvatarCiv5;
    @BindView(R.id.avatar_civ6)
    CircleImageView mAvatarCiv6;
    private ChildInfoBean mChildInfo;
    /**
     * Computed once in onCreate with Utils.dip2px. It is the collapse threshold the offset
     * listener compares against.
     */
    private int dp88;
    /**
     * Set by setData and read through isFillData, so callers can tell whether the header has been
     * filled yet.
     */
    private boolean isFillData;
    /**
     * The six small avatar slots in display order. setData fills them by index.
     */
    private ImageView[] imageViews;

    public static void openActivity(Context context){
        context.startActivity(new Intent(context, BabyStatusActivity2.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baby_status2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy. The child and the threshold
        // must be set before initView reads them.
        EventBus.getDefault().register(this);
        mChildInfo = AppContext.getInstance().getCurrentChoosedChild();
        dp88 = Utils.dip2px(this, 88f);
        initView();
    }

    private void initView() {
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {//添加偏移监听
            // verticalOffset is 0 when the bar is expanded and grows more negative as it
            // collapses, so height plus offset is the part still visible. With a height of 600 and
            // dp88 of 264, an offset of -340 leaves 260. That is at or below the threshold, so the
            // bar turns white and the compact title shows.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //调整透明度
                if(appBarLayout.getHeight()+verticalOffset <= dp88){
                    mTitleParent.setBackgroundColor(getResources().getColor(R.color.white));
                    showTitleContent();
                }else{
                    // Above the threshold the bar is transparent and the compact title is hidden,
                    // the same state initView sets.
                    mTitleParent.setBackgroundColor(getResources().getColor(R.color.transparent));
                    hideTitleContent();
                }
            }
        });

        mNicknameTv.setText(mChildInfo.getNickname());
        mBabyNicknameTv.setText(mChildInfo.getNickname());
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mAvatarCiv, mChildInfo.getGender(),mChildInfo.getHead());
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mBabyAvatarCiv, mChildInfo.getGender(),mChildInfo.getHead());
        mBabyBirthdayTv.setText(mChildInfo.getAge());
        mBirthdayTv.setText(mChildInfo.getAge());

        // The compact title starts hidden until the offset listener shows it.
        hideTitleContent();

        // A fixed count and placeholder images show until setData supplies the real count and head
        // images.
        mRecordingNumberTv.setText(String.format(getResources().getString(R.string.common_str_recording_number), Integer.valueOf(1234)));
        imageViews = new ImageView[]{mAvatarCiv1,mAvatarCiv2,mAvatarCiv3,mAvatarCiv4,mAvatarCiv5,mAvatarCiv6};
        ImageLoadTool.getInstance().loadImageDefaultPicture(mAvatarCiv1, "", R.drawable.icon_common_course_pack_placeholder);
        ImageLoadTool.getInstance().loadImageDefaultPicture(mAvatarCiv2, "", R.drawable.icon_common_course_pack_placeholder);
        ImageLoadTool.getInstance().loadImageDefaultPicture(mAvatarCiv3, "", R.drawable.icon_common_course_pack_placeholder);
        ImageLoadTool.getInstance().loadImageDefaultPicture(mAvatarCiv4, "", R.drawable.icon_common_course_pack_placeholder);
        ImageLoadTool.getInstance().loadImageDefaultPicture(mAvatarCiv5, "", R.drawable.icon_common_course_pack_placeholder);
        ImageLoadTool.getInstance().loadImageDefaultPicture(mAvatarCiv6, "", R.drawable.icon_common_course_pack_placeholder);

        // Titles and fragments are paired by index, so tab 0 is baby status with getFragment(0),
        // and so on. Both lists must keep the same order.
        String[] titles = new String[]{getResources().getString(R.string.common_str_baby_status),getResources().getString(R.string.common_str_memorabilia),getResources().getString(R.string.common_str_activity_record)};
        List<BabyStatusFragment> fragments = new ArrayList<>();
        fragments.add(BabyStatusFragment.getFragment(0));
        fragments.add(BabyStatusFragment.getFragment(1));
        fragments.add(BabyStatusFragment.getFragment(2));
        mContentVp.setAdapter(new BabyStatusFragmentAdapter(getSupportFragmentManager(),titles, fragments));

        mTitleTs.setViewPager(mContentVp);

    }

    private void showTitleContent(){
        changeTitleContentStatus(View.VISIBLE);
    }
    private void hideTitleContent(){
        changeTitleContentStatus(View.INVISIBLE);
    }
    /**
     * Shows or hides the avatar, nickname, birthday and divider of the compact title together.
     * INVISIBLE keeps their space in the layout.
     */
    private void changeTitleContentStatus(int visible ){
        mAvatarCiv.setVisibility(visible);
        mNicknameTv.setVisibility(visible);
        mBirthdayTv.setVisibility(visible);
        mLine.setVisibility(visible);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected void initData() {

    }

    public boolean isFillData(){
        return this.isFillData;
    }
    /**
     * Marks the header as filled, shows recordId in the count text, and loads at most six head
     * images into the slots by index. For example, 8 images fill all six and drop the last two,
     * while 3 images fill slots 0 to 2 and leave 3 to 5 as they were. A null list only updates the
     * count.
     */
    public void setData(List<BabyStatusBean2.CurrentUserListBean> images , long recordId){
        isFillData = true;
        mRecordingNumberTv.setText(String.format(getResources().getString(R.string.common_str_recording_number), recordId));
        if (images != null){
            if (images.size() > imageViews.length){
                //只显示前6张图片
                int size = imageViews.length;
                for (int i = 0; i < size; i++) {
                    ImageLoadTool.getInstance().loadImageDefaultPicture(imageViews[i],images.get(i).getHead(),R.drawable.icon_common_course_pack_placeholder);
                }
            }else {
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    ImageLoadTool.getInstance().loadImageDefaultPicture(imageViews[i],images.get(i).getHead(),R.drawable.icon_common_course_pack_placeholder);
                }
            }
        }
    }

    @OnClick({R.id.left_back_iv, R.id.camera_fab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
            case R.id.camera_fab://拍摄功能

                // The SET opt type and the baby-status flag sent here come back in TakenResultBean
                // and choose the handling in onEventResult.
                MagicMgr.getInstance().openCamera(mContext, MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA, MagicMgr.MAGICMGR_OPT_TYPE_SET, MainActivity.CAMERA_OPT_FLAG_BABYSTATUS);//成长记录
                break;
            default:
                break;
        }
    }
    //需要注册，不然收不到图片数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(TakenResultBean takenResult) {
        GLogger.dSuper(TAG,"onEventResult: "+takenResult);
        if (takenResult != null) {
            // Results from camera sessions opened with any other opt flag are logged and ignored.
            int optType = takenResult.getOptType();
            int optFlag = takenResult.getOptFlag();

            //只处理图片数据
            if (optFlag != MainActivity.CAMERA_OPT_FLAG_BABYSTATUS) {
                GLogger.dSuper(TAG, "optFlag: " + optFlag + " returned ");
            } else {
                //图片
                ImageBean images = takenResult.getTakenResult();
                // Each captured image is converted to a NoteResourceModel, and its original and
                // compressed paths are logged. Only the SET opt type then opens
                // GrowUpRecordActivity with the whole ImageBean.
                List<ImageBean> imglist = images.getReslist();

                List<NoteResourceModel> temp = new ArrayList<>();
                for (ImageBean image : imglist) {
                    GLogger.dSuper("onEventResult", "getOriginalPath: " + image.getOriginPath());
                    GLogger.dSuper("onEventResult", "getCompressPath: " + image.getCompressPath());
                    temp.add(NoteResourceModel.getModelFromImageBean(image));
                }
                if (optType == MagicMgr.MAGICMGR_OPT_TYPE_SET) {
                    //成长记录
                    GrowUpRecordActivity.openActivity(mContext, images);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops event delivery to the destroyed activity and must match the register
        // call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
