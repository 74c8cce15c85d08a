/*
 * Shows a shareable card for one note of the currently chosen child, lets the user cycle through
 * the note's pictures, and shares a screenshot of the card as an image file. onCreate checks the
 * child and the "noteId" extra and fixes the target file name and path once. initView then fills
 * the header and disables the share buttons until the initData request returns and fillData fills
 * the card and enables them. A share click records the target in flag, copies the card's drawing
 * cache and hands it to SaveBitmap on a background thread, which writes the file and then, on the
 * UI thread, adds it to the gallery and sends it to the target chosen by flag. The share outcome
 * arrives as a ShareEvent through EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.ShareRecordBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.ShareEvent;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ImageUtils;
import com.jalmeza.android.parent2c.utils.PathUtils;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.child_head_civ)
    CircleImageView mChildHeadCiv;
    @BindView(R.id.share_content_tv)
    TextView mShareContentTv;
    @BindView(R.id.course_iv)
    ImageView mCourseIv;
    @BindView(R.id.course_tv)
    TextView mCourseTv;
    @BindView(R.id.filter_ffl)
    FilterFlowLayout mFilterFfl;
    @BindView(R.id.course_parent)
    RelativeLayout mCourseParent;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.left_qrcode_iv)
    ImageView mLeftQrcodeIv;
    @BindView(R.id.top_tv)
    TextView mTopTv;
    @BindView(R.id.middle_tv)
    TextView mMiddleTv;
    @BindView(R.id.middle_llay)
    LinearLayout mMiddleLlay;
    @BindView(R.id.bottom_tv)
    TextView mBottomTv;
    @BindView(R.id.bottom_rlay)
    RelativeLayout mBottomRlay;
    @BindView(R.id.conversation_tv)
    TextView mConversationTv;
    @BindView(R.id.life_circle_tv)
    TextView mLifeCircleTv;
    @BindView(R.id.bottom_share_llay)
    LinearLayout mBottomShareLlay;
    @BindView(R.id.share_parent)
    LinearLayout mShareParent;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    /**
     * Read once in onCreate from AppContext and used for the header, the file name and the title
     * text.
     */
    private ChildInfoBean currentChild;
    /**
     * Taken from the "noteId" extra; 0 means the extra was absent, and onCreate then closes the
     * activity.
     */
    private int mNoteId;
    private ShareRecordBean mResult;
    /**
     * Number of pictures in the loaded result; it stays 0 when there are none, which makes a
     * refresh click load nothing.
     */
    private int mPictureSize;
    /**
     * Counter advanced by each refresh click and taken modulo mPictureSize to pick a picture, so
     * with 3 pictures successive clicks show indexes 1, 2, 0, 1.
     */
    private int mIndex;
    @BindView(R.id.refresh_iv)
    ImageView mRefreshIv;
    /**
     * Fixed in onCreate, so every save in one activity instance writes to the same file.
     */
    private File shareFile;
    /**
     * 0 means no target chosen, 1 the conversation, 2 the life circle; it is set on the main
     * thread before the save thread starts and read after the file is written.
     */
    private int flag = 0;
    private String shareFileName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_record;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    /**
     * Request code for startActivityForResult; the caller gets RESULT_OK with it only after a
     * successful share.
     */
    public static final int SHARERESULT_FLAG_CODE = 1001;

    /**
     * Starts the screen for a result so the caller learns of a successful share; noteId must be
     * nonzero, because onCreate finishes on 0.
     */
    public static void open(Activity context, int noteId) {
        Intent shareIntent = new Intent(context, ShareRecordActivity.class);
        shareIntent.putExtra("noteId", noteId);
        context.startActivityForResult(shareIntent, SHARERESULT_FLAG_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the early finish checks, and onDestroy still runs after
        // finish, so it is always balanced.
        EventBus.getDefault().register(this);
        currentChild = AppContext.getInstance().getCurrentChoosedChild();
        // Without a chosen child the header, the file name and the title cannot be built, so a
        // retry toast is shown and the screen closes.
        if (currentChild == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
            return;
        }
        mNoteId = getIntent().getIntExtra("noteId", 0);
        if (mNoteId == 0) {
            finish();
            return;
        }
        // The name is computed once, so the file path and the gallery entry share the same name
        // and timestamp.
        shareFileName = getShareFileName();
        shareFile = getShareFile(shareFileName);
        initView();
        initData();
    }

    private void initView() {
        mConversationTv.setOnClickListener(this);
        mLifeCircleTv.setOnClickListener(this);
        // The share buttons stay disabled until fillData runs, so no screenshot is taken of an
        // empty card.
        mConversationTv.setEnabled(false);
        mLifeCircleTv.setEnabled(false);
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mChildHeadCiv, currentChild.getGender(),
                currentChild.getHead());
        mNicknameTv.setText(currentChild.getNickname());
    }

    @Override
    protected void initData() {
        // Fetches the share record for mNoteId with the access token map; onAfter dismisses the
        // loading dialog shown here.
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        showLoadingDialog();
        userInfoService.shareRecord(HttpConfig.getAccessTokenMap(), mNoteId)
                .enqueue(new ResponeCallBack<ShareRecordBean>() {
                    @Override
                    public void onSuccess(
                            BaseBean<ShareRecordBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        ShareRecordBean result = resultBaseBean.getResult();
                        fillData(result);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        // A dead refresh token leads to the login check; otherwise the token was
                        // renewed and the whole request is repeated through initData, which shows
                        // the dialog again.
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        } else {
                            initData();
                        }
                    }
                });
    }

    /**
     * Keeps the result for later refresh clicks. The picture, course, tags and title are filled
     * only when at least one picture exists, the course part also needs curriculum info, and the
     * title needs a role and a nonempty tag list, using the first tag. The buttons are enabled in
     * every case.
     */
    private void fillData(ShareRecordBean result) {
        mResult = result;
        if (!(result.getPictures() == null || result.getPictures().isEmpty())) {
            // 加载 图片
            ImageLoadTool.getInstance().loadImageRectCorner(mShareIv, result.getPictures().get(0), 8);
            mPictureSize = result.getPictures().size();
            // 是否显示刷新按钮
            if (result.getPictures().size() > 1) {
                mRefreshIv.setVisibility(View.VISIBLE);
            } else {
                mRefreshIv.setVisibility(View.INVISIBLE);
            }
            // 课程信息
            if (result.getCurriculum_info() != null) {
                ImageLoadTool.getInstance().loadImageRectCorner(mCourseIv, result.getCurriculum_info().getCover());
                mCourseTv.setText(result.getCurriculum_info().getTitle());
                // Old tags are cleared before loadItemTags adds the new set, so a repeated load
                // does not stack tags.
                mFilterFfl.removeAllViews();
                loadItemTags(mFilterFfl, result.getCurriculum_info().getTags());
                // 填入中间的 文本字段
                if (result.getUser_role()!= null && result.getCurriculum_info().getTags()!=null && !result.getCurriculum_info().getTags().isEmpty()) {
                    mTitleTv.setText(String.format(this.getString(R.string.common_str_share_record_bottom_content),
                            result.getUser_role().getRole_name(), currentChild.getNickname(), result.getCurriculum_info().getTitle(),
                            result.getCurriculum_info().getTags().get(0)));
                }
            }
        }

        mConversationTv.setEnabled(true);
        mLifeCircleTv.setEnabled(true);

    }

    /**
     * 加载标签
     */
    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay, List<String> entityTags) {
        // A null layout or tag list leaves the layout untouched; each tag gets its own TextView,
        // inflated without a parent and shown at text size 10 sp.
        if (main_home_filter_flowlay != null && entityTags != null) {
            main_home_filter_flowlay.removeAllViewsInLayout();

            for (String tag : entityTags) {
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext())
                        .inflate(R.layout.common_main_home_task_tag_lay, null);
                tagtv.setText(tag);
                tagtv.setTextSize(10);
                main_home_filter_flowlay.addView(tagtv);
            }
        }
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    @OnClick({ R.id.conversation_tv, R.id.life_circle_tv, R.id.refresh_iv, R.id.close_iv })
    @Override
    public void onClick(View v) {
        // Both share views are wired to this method by @OnClick and by setOnClickListener in
        // initView, and both paths run the same switch.
        switch (v.getId()) {
            case R.id.conversation_tv:
                // 朋友
                flag = 1;
                // flag must be set before the save starts, because SaveBitmap reads it only after
                // the file is written.
                saveDrawingCache();
                break;
            case R.id.life_circle_tv:
                // 朋友圈
                flag = 2;
                saveDrawingCache();
                break;
            case R.id.refresh_iv:
                // 刷新
                mIndex++;
                // The guard avoids a modulo by zero when no pictures were loaded, while mIndex
                // still advances.
                if (mPictureSize > 0) {
                    ImageLoadTool.getInstance().loadImageRectCorner(mShareIv,
                            mResult.getPictures().get(mIndex % mPictureSize), 8);
                }
                break;
            case R.id.close_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 分享到朋友圈
     */
    private void shareToLifeCircle() {
        // Passes 1 as the target argument, where shareToConversation passes 0; both send the file
        // written by SaveBitmap.
        ShareTools.getInstance(mContext).sendImgFile(1, shareFile);
    }

    /**
     * 分享到微信会话
     */
    private void shareToConversation() {
        ShareTools.getInstance(mContext).sendImgFile(0, shareFile);
    }

    /**
     * 保存截图
     */
    private void saveDrawingCache() {
        // Captures the whole card layout; the copy gives the background thread its own bitmap,
        // independent of the view's cache, and a null cache means nothing is saved or shared.
        mShareParent.setDrawingCacheEnabled(true);
        mShareParent
                .setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap cache = mShareParent.getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(cache.getConfig(), false);
        if (bitmap != null) {
            new Thread(new SaveBitmap(bitmap, shareFile)).start();
        }
    }

    /**
     * Runs on the main thread; success returns RESULT_OK to the caller and closes, while failure
     * only shows a toast and keeps the screen open for another try.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEventShareResult(ShareEvent shareEvent) {
        if (shareEvent.isSuccess()) {
            // 分享成功
            ToastUtils.showToast("分享成功!");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast("分享失败!");
        }
    }

    /**
     * Writes the bitmap off the main thread, then posts the gallery entry, toast and share back to
     * the UI thread so they run only after the file exists; as an inner class it reads the
     * activity's flag and shareFileName.
     */
    class SaveBitmap implements Runnable {

         private final Bitmap bit;
         private final File sfile;

        public SaveBitmap(Bitmap bitmap, File shareFile) {
            this.bit = bitmap;
            this.sfile = shareFile;
        }

        @Override
        public void run() {
            ImageLoadTool.getInstance().saveImage2LocalNoSample(bit, sfile);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 图片保存到相册
                    ImageUtils.galleryAddPic(mContext, sfile.getPath(), shareFileName);
                    ToastUtils.showToast(R.string.common_str_img_has_saved2gallery);
                    if (flag == 1) {
                        shareToConversation();
                    } else if (flag == 2) {
                        shareToLifeCircle();
                    }
                }
            });
        }
    }

    /**
     * With noteId 42, client child id 7 and 12345 seconds since the epoch, this gives
     * "share2wx_eid42cid7t_12345.png"; the seconds are cast to int.
     */
    private String getShareFileName() {
        return "share2wx_" + "eid" + mNoteId + "cid" + currentChild.getClient_child_id() + "t_" +
                (int) (System.currentTimeMillis() / 1000) + ".png";
    }

    /**
     * Creates the root image directory when it is missing; with a null root, new File(null, name)
     * gives a path relative to the working directory.
     */
    private File getShareFile(String imageName) {
        if (PathUtils.getInstance().getRootImageePath() != null && !PathUtils.getInstance().getRootImageePath()
                .exists()) {
            PathUtils.getInstance().getRootImageePath().mkdirs();
        }
        return new File(PathUtils.getInstance().getRootImageePath(), imageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
