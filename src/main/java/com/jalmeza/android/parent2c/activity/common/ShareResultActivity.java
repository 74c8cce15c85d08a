/*
 * Shows the current child's weekly and all-time check-in totals for one executor, renders that
 * summary as a PNG and lets the user send the image with ShareTools. onCreate reads the chosen
 * child and the executor id and builds the target file, then requests the totals from the network.
 * loadContent fills the text views and, once the avatar load ends in any outcome, copies the
 * summary layout into a bitmap that a worker thread writes to the file. The two share buttons
 * start disabled and are enabled on the UI thread only after that write returns. A ShareEvent from
 * the event bus reports the share outcome and closes the screen on success.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.shareresult.ShareTotalFinishBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.ShareEvent;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ImageUtils;
import com.jalmeza.android.parent2c.utils.PathUtils;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;
import com.jalmeza.android.parent2c.utils.screen.BarUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 本周看总结分享
 *
 */
public class ShareResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that open passes to startActivityForResult, so the opener can recognise this
     * screen's result; RESULT_OK is set only after a successful share.
     */
    public static final int SHARERESULT_FLAG_CODE = 1001;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    @BindView(R.id.share_result_llay)
    LinearLayout share_result_llay;
    @BindView(R.id.bottom_share_llay)
    LinearLayout bottom_share_llay;
    @BindView(R.id.conversation_tv)
    TextView conversation_tv;
    @BindView(R.id.life_circle_tv)
    TextView life_circle_tv;
    @BindView(R.id.parent_title_tv)
    TextView parent_title_tv;
    @BindView(R.id.conclusion_txt_tv)
    TextView conclusion_txt_tv;
    @BindView(R.id.conclusion_total_txt_tv)
    TextView conclusion_total_txt_tv;
    @BindView(R.id.bottom_share_tips_tv)
    TextView bottom_share_tips_tv;
    @BindView(R.id.share_reuslt_close_iv)
    ImageView share_reuslt_close_iv;
    @BindView(R.id.parent_head_iv)
    ImageView parent_head_iv;
    @BindView(R.id.space_top)
    Space space_top;
    /**
     * Read from the intent extra "executor_id"; if the extra is absent it stays null, which then
     * shows as "null" in the file name.
     */
    private String executor_id;
    private ChildInfoBean currentChild;
    /**
     * Set once in onCreate from shareFileName, so the same path is written, shared and added to
     * the gallery.
     */
    private File shareFile;
    private String shareFileName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_result;
    }

    //不要标题栏
    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }


    /**
     * Starts this screen for a result, passing the executor id under the "executor_id" key that
     * onCreate reads back.
     */
    public static void open(Activity mContext, String executor_id) {
        Intent intent = new Intent(mContext, ShareResultActivity.class);
        intent.putExtra("executor_id", executor_id);
        mContext.startActivityForResult(intent, SHARERESULT_FLAG_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the early finish below means onDestroy's unregister always has a
        // matching registration.
        EventBus.getDefault().register(this);
        currentChild = AppContext.getInstance().getCurrentChoosedChild();
        // Without a chosen child neither the file name nor the request can be built, so the screen
        // closes at once.
        if (currentChild == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
            return;
        }
        executor_id = getIntent().getStringExtra("executor_id");
        // The name must come after executor_id is read, because it embeds that id, and before the
        // file, which is built from it.
        shareFileName = getShareFileName();
        shareFile = getShareFile(shareFileName);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Sizes the top spacer to the status bar height so content starts below it, since this
        // screen shows no title bar.
        space_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        initView();
        initData();
    }

    private void initView() {
        conversation_tv.setOnClickListener(this);
        life_circle_tv.setOnClickListener(this);
        share_reuslt_close_iv.setOnClickListener(this);
        bg_iv.setOnClickListener(this);
        // Share buttons stay disabled until SaveBitmap has written shareFile.
        conversation_tv.setEnabled(false);
        life_circle_tv.setEnabled(false);
    }

    @Override
    protected void initData() {
        getShareResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.conversation_tv:
                shareToConversation();
                break;
            case R.id.life_circle_tv:
                shareToLifeCircle();
                break;
            case R.id.share_reuslt_close_iv:
            // Tapping the background or the close icon dismisses the screen without setting a
            // result.
            case R.id.bg_iv:
                finish();
                break;
            case R.id.iv_head_left:
                finish();
                break;
        }
    }


    /**
     * 分享到朋友圈
     */
    private void shareToLifeCircle() {
        // The first argument selects the destination: 1 here and 0 in shareToConversation; the two
        // methods differ only in this value.
        ShareTools.getInstance(mContext).sendImgFile(1, shareFile);
    }

    /**
     * 分享到会话
     */
    private void shareToConversation() {
        ShareTools.getInstance(mContext).sendImgFile(0, shareFile);
    }

    /**
     * 存储bitmap
     */
    private void saveDrawingCache() {
        // With the cache enabled, getDrawingCache returns a rendering of the laid-out summary; if
        // it returns null, nothing is saved and the share buttons stay disabled.
        share_result_llay.setDrawingCacheEnabled(true);
        share_result_llay.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap cache = share_result_llay.getDrawingCache();
        // The background write gets its own copy, since the view may free its cache meanwhile.
        Bitmap bitmap = cache != null ? cache.copy(cache.getConfig(), false) : null;
        if (bitmap != null) {
            SaveBitmap saveBitmap = new SaveBitmap(bitmap, shareFile);
            // The PNG write runs off the UI thread; SaveBitmap enables the buttons after it
            // finishes.
            new Thread(saveBitmap).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareResult(ShareEvent event) {
        // Success returns RESULT_OK to the opener and closes; failure keeps the screen open so the
        // user can try again.
        if (event.isSuccess()) {
            ToastUtils.showToast("分享成功!");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast("分享失败!");
        }
    }


    //存储线程
     class SaveBitmap implements Runnable {

        /**
         * Bitmap copy owned by this task; it is only read while writing.
         */
        private final Bitmap bit;
        private final File sfile;

        public SaveBitmap(Bitmap bitmap, File shareFile) {
            this.bit = bitmap;
            this.sfile = shareFile;
        }

        @Override
        public void run() {
            // Writes the bitmap to sfile; the UI work below is posted only after this call
            // returns.
            ImageLoadTool.getInstance().saveImage2LocalNoSample(bit, sfile);
            // View updates must run on the main thread, so enabling the buttons and registering
            // the file with the gallery are posted back to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    conversation_tv.setEnabled(true);
                    life_circle_tv.setEnabled(true);
                    ImageUtils.galleryAddPic(mContext, sfile.getPath(), shareFileName);
                    ToastUtils.showToast(R.string.common_str_img_has_saved2gallery);
                }
            });
        }
    }

    /**
     * Example: executor "7", child id 42 and a clock of 1000 seconds give
     * share2wx_eid7cid42t_1000.png; the seconds stamp separates files from different visits.
     */
    private String getShareFileName() {
        return "share2wx_eid" + executor_id +
                "cid" + currentChild.getClient_child_id() +
                "t_" + (int) (System.currentTimeMillis() / 1000) +
                ".png";
    }

    private File getShareFile(String name) {
        // Creates the image directory on first use; if the root path is null, the File is built
        // from the name alone, relative to the working directory.
        if (PathUtils.getInstance().getRootImageePath() != null && !PathUtils.getInstance().getRootImageePath().exists()) {
            PathUtils.getInstance().getRootImageePath().mkdirs();
        }
        return new File(PathUtils.getInstance().getRootImageePath(), name);
    }

    private SpannableStringBuilder getSpannableTxt1(ShareTotalFinishBean bean) {
        // Opens with a space and a curly opening quote; the role name that follows is closed with
        // a curly closing quote.
        SpannableStringBuilder builder = new SpannableStringBuilder(" \u201c");
        if (bean.getUser_info() != null) {
            builder.append(bean.getUser_info().getRole_name()).append("\u201D本周完成了");
            // head and tail bracket only the appended weekly count, so the orange colour and 17dp
            // size apply to the number alone; e.g. with a 10-char prefix and count 12, the spans
            // cover 10 to 12.
            int head = builder.length();
            builder.append(bean.getData().getTotal_week());
            int tail = builder.length();
            builder.append("次带娃打卡");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), head, tail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(17, true), head, tail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private SpannableStringBuilder getSpannableTxt2(ShareTotalFinishBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (bean.getUser_info() != null) {
            builder.append("历史完成了");
            int head = builder.length();
            // Same highlighting as getSpannableTxt1, applied here to the all-time total.
            builder.append(bean.getData().getTotal());
            int tail = builder.length();
            builder.append("次带娃打卡");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), head, tail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(17, true), head, tail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 获取分享结果
     */
    public void getShareResult() {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // Requests totals for this executor and child using the guest access-token map.
        Call<BaseBean<ShareTotalFinishBean>> call = userInfoService.getTotalFinished(HttpConfig.getAccessTokenMapForGuest(),
                executor_id, currentChild.getClient_child_id());
        call.enqueue(new ResponeCallBack<ShareTotalFinishBean>() {

            @Override
            public void onSuccess(BaseBean<ShareTotalFinishBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                ShareTotalFinishBean result = resultBaseBean.getResult();
                // If any part is missing, the layout keeps its placeholders and no snapshot is
                // taken, so the share buttons stay disabled.
                if (null == result || null == result.getUser_info() || null == result.getData()) {
                    return;
                }
                loadContent(result);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                e.printStackTrace();
            }

            @Override
            public void onFailure(int httpCode, String message) {
                super.onFailure(httpCode, message);
            }
        });
    }

    private void loadContent(ShareTotalFinishBean result) {
        // Joins the child nickname and the role name with no separator.
        parent_title_tv.setText(result.getUser_info().getChild_nickname() + result.getUser_info().getRole_name());
        conclusion_txt_tv.setText(getSpannableTxt1(result), TextView.BufferType.SPANNABLE);
        conclusion_total_txt_tv.setText(getSpannableTxt2(result), TextView.BufferType.SPANNABLE);
        bottom_share_tips_tv.setText("宝宝的成长，" + result.getUser_info().getRole_name() + "的陪伴一样重要！");
        // The snapshot is taken only once the avatar load settles, so the image includes it when
        // it loads; success, error and failure all go on to saving.
        ImageLoadTool.getInstance().loadParentCircleCrop(parent_head_iv, result.getUser_info().getHead(), new CommonStatusListener() {
            @Override
            public void onSuccess(Object commonresp) {
                saveDrawingCache();
            }

            @Override
            public void onError(Exception e) {
                //有异常也放行
                saveDrawingCache();
            }

            @Override
            public void onFailure(int httpCode, String message) {
                //有错误也放行
                saveDrawingCache();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, including the path where onCreate finished early.
        EventBus.getDefault().unregister(this);
    }
}
