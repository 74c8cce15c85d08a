/*
 * Lets the user edit the first picked image with filters, beauty levels and stickers, then saves
 * one composited file and hands it back through MagicMgr. onCreate reads the intent extras and
 * creates a main-looper handler, then calls initView to wire clicks and initData to load the
 * bitmap and build the MagicEngine. Saving runs processImages(), then processImages(listener), an
 * optional filter commit, then stickerImages and BaseUtil.saveBitmap. A COUNT_DOWN message then
 * runs countDown on the main thread, and checkResult posts the result and finishes. Back presses
 * close the filter strip first, otherwise they reopen the camera or gallery that launched this
 * screen.
 */
package com.zero.magicshow.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.R;
import com.zero.magicshow.adapter.BeautyAdapter;
import com.zero.magicshow.adapter.FilterAdapter;
import com.zero.magicshow.bean.ImageBean;
import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.bean.TakenResultBean;
import com.zero.magicshow.common.base.BaseActivity;
import com.zero.magicshow.common.utils.BaseUtil;
import com.zero.magicshow.common.utils.CommonProcessListener;
import com.zero.magicshow.common.utils.CommonStatusListener;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.SimpleImageLoader;
import com.zero.magicshow.core.MagicEngine;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.core.widget.bottomsheet.BottomSheetLayout;
import com.zero.magicshow.core.widget.bottomsheet.ImagePickerSheetView;
import com.zero.magicshow.sticker.Addon;
import com.zero.magicshow.sticker.EffectUtil;
import com.zero.magicshow.sticker.MyImageViewDrawableOverlay;
import com.zero.zerolib.util.AnimationUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks: every clickable view registered in initView routes to onClick, which
 * dispatches by comparing view identity.
 */
public class ImageEditSingleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Images handed in by the caller. onCreate finishes the screen when this is null or empty, and
     * only element 0 is ever loaded.
     */
    private ArrayList<ImagePickerTile> pickerImgList;
    /**
     * 打开类型
     */
    private int openType;
    /**
     * 自定义类型
     */
    private int optType;
    /**
     * 自定义标识
     */
    private int optFlag;
    /**
     * Used as both the width and height bound when loading the image, so the decoded bitmap is
     * scaled against a square of the screen width.
     */
    private int screenWidth;
    // 贴纸选择器
    private BottomSheetLayout bottom_sheet_layout;

    private ImageView gallery_back_iv;
    private TextView title_indicator_tv;
    private View next_step_tv;

    private TextView beauty_tv;
    private TextView sticker_tv;
    private LinearLayout filterLayout;
    private RecyclerView filter_listView;
    private ImageView camera_closefilter;

    private MagicImageView image_edit_magicimageview;
    private RelativeLayout filter_rlay;
    private RelativeLayout beauty_rlay;
    private MyImageViewDrawableOverlay drawable_overlay;

    private BeautyAdapter beautyAdapter;
    private FilterAdapter filterAdapter;

    /**
     * Panel last shown in the filter strip: 0 until the user first opens it, then R.id.filter_rlay
     * or R.id.beauty_rlay, so reopening the strip restores the previous panel.
     */
    private int choosed_viewId = 0;

    /**
     * Shared by filterAdapter, so each tap on a filter tile applies that filter type straight to
     * the image view.
     */
    private FilterAdapter.onFilterChangeListener onFilterChangeListener = new FilterAdapter.onFilterChangeListener() {

        @Override
        public void onFilterChanged(MagicFilterType filterType) {
            image_edit_magicimageview.setFilter(filterType);
        }
    };
    /**
     * Stays null until the first image has loaded successfully in initData; nothing else in this
     * class reads it.
     */
    private MagicEngine magicEngine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_single_edit);
        pickerImgList = getIntent().getParcelableArrayListExtra(MagicMgr.MAGICMGR_IMG_LIST);

        // Without at least one image there is nothing to edit, so the screen shows a toast and
        // closes before any view lookup or handler setup.
        if (null == pickerImgList || pickerImgList.size() <= 0) {
            Toast.makeText(ImageEditSingleActivity.this,
                    "data error ", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // When extras are missing, the defaults are a camera open, a set operation and the default
        // flag; doFinishAction and checkResult pass these values on unchanged.
        openType = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPEN_TYPE, MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA);
        optType = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPT_TYPE, MagicMgr.MAGICMGR_OPT_TYPE_SET);
        optFlag = getIntent().getIntExtra(MagicMgr.MAGICMGR_OPT_FLAG, MagicMgr.MAGICMGR_OPT_FLAG_DEFAULT);

        screenWidth = BaseUtil.getScreenWidth(this);
        // Bound to the main looper so countDown and checkResult, which show a toast and finish the
        // activity, run on the UI thread whatever thread the save callback arrives on.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case COUNT_DOWN:
                        countDown((ImageBean) msg.obj);
                        break;
                }
                return false;
            }
        });

        // initView must run first because initData writes to title_indicator_tv and the image
        // view, which are only assigned there.
        initView();
        initData();
    }

    private void initData() {
        pickerImgList.size();
        title_indicator_tv.setText("");
        if (pickerImgList != null && pickerImgList.size() > 0) {
            try {
                // Loads the first image bounded by screenWidth on both sides; the callback
                // receives an Addon holding the bitmap and its height.
                SimpleImageLoader.getBitmapBaseWidth(this, pickerImgList.get(0).imageUri,
                        screenWidth, screenWidth, new CommonStatusListener<Addon>() {
                            @Override
                            public void onSuccess(Addon addon) {
                                if (addon != null) {
                                    // The image view and the sticker overlay both get the loaded
                                    // height and match-parent width, so sticker positions on the
                                    // overlay line up with the image when they are composited on
                                    // save.
                                    image_edit_magicimageview.setLayoutParams(new
                                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, addon.originHeight));
                                    image_edit_magicimageview.setImageBitmap(addon.bitmap);
                                    image_edit_magicimageview.reftreshDisplay();
                                    drawable_overlay.setLayoutParams(new
                                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, addon.originHeight));
                                    // The engine is built only after the bitmap is in the view, so
                                    // beauty processing starts with an image present.
                                    magicEngine = new MagicEngine.Builder()
                                            .build(image_edit_magicimageview);
                                    magicEngine.initBeauty();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onFailure(int result, String msg) {
                            }
                        });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        bottom_sheet_layout = (BottomSheetLayout) findViewById(R.id.bottom_sheet_layout);
        gallery_back_iv = (ImageView) findViewById(R.id.gallery_back_iv);
        title_indicator_tv = (TextView) findViewById(R.id.title_indicator_tv);
        next_step_tv = findViewById(R.id.next_step_tv);

        beauty_tv = (TextView) findViewById(R.id.beauty_tv);
        sticker_tv = (TextView) findViewById(R.id.sticker_tv);
        filterLayout = (LinearLayout) findViewById(R.id.layout_filter);
        filter_listView = (RecyclerView) findViewById(R.id.filter_listView);
        filter_rlay = (RelativeLayout) findViewById(R.id.filter_rlay);
        beauty_rlay = (RelativeLayout) findViewById(R.id.beauty_rlay);
        camera_closefilter = (ImageView) findViewById(R.id.camera_closefilter);
        image_edit_magicimageview = (MagicImageView) findViewById(R.id.image_edit_magicimageview);
        drawable_overlay = (MyImageViewDrawableOverlay) findViewById(R.id.drawable_overlay);

        gallery_back_iv.setOnClickListener(this);

        next_step_tv.setOnClickListener(this);

        beauty_tv.setOnClickListener(this);
        sticker_tv.setOnClickListener(this);

        filter_rlay.setOnClickListener(this);
        beauty_rlay.setOnClickListener(this);
        camera_closefilter.setOnClickListener(this);

        initFilterView();
    }

    /**
     * Horizontal layout, so filter and beauty tiles scroll sideways in one row.
     */
    private void initFilterView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filter_listView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Both panels share one RecyclerView. This swaps its adapter, creates each adapter lazily on
     * first use and keeps it afterwards, then updates the strip label and moves the underline to
     * the active tab. An id other than the two panel ids is still stored in choosed_viewId, but
     * nothing else changes.
     */
    public void chooseView(int viewId) {
        choosed_viewId = viewId;
        if (viewId == R.id.beauty_rlay) {
            if (beautyAdapter == null) {
                beautyAdapter = new BeautyAdapter(ImageEditSingleActivity.this,
                        new int[]{0, 1, 2, 3, 4, 5});
                beautyAdapter.setOnFilterChangeListener(new BeautyAdapter.onFilterChangeListener() {
                    @Override
                    public void onFilterChanged(final int beautyLevel) {
                        // Each level change starts its own background thread for the setWhiteSkin
                        // call.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (image_edit_magicimageview != null) {
                                    image_edit_magicimageview.setWhiteSkin(beautyLevel);
                                }
                            }
                        }).start();
                    }
                });
            }
            filter_listView.setAdapter(beautyAdapter);
            TextView filter_type_tv = (TextView) filterLayout.findViewById(R.id.filter_type_tv);
            filter_type_tv.setText(R.string.common_str_camera_beatuy);
            View filter_bottom_choosed_v = filterLayout.findViewById(R.id.filter_bottom_choosed_v);
            // Color 0 is fully transparent, which hides the filter tab underline while the beauty
            // tab is active.
            filter_bottom_choosed_v.setBackgroundColor(0);
            View beauty_bottom_choosed_v = filterLayout.findViewById(R.id.beauty_bottom_choosed_v);
            beauty_bottom_choosed_v.setBackground(getResources().getDrawable(R.drawable.camera_filter_bottom_bg));
        } else if (viewId == R.id.filter_rlay) {
            if (filterAdapter == null) {
                filterAdapter = new FilterAdapter(ImageEditSingleActivity.this, Constants.FILTER_TYPES);
                filterAdapter.setOnFilterChangeListener(onFilterChangeListener);
            }
            filter_listView.setAdapter(filterAdapter);
            TextView filter_type_tv = (TextView) filterLayout.findViewById(R.id.filter_type_tv);
            filter_type_tv.setText(R.string.common_str_camera_filter);
            View filter_bottom_choosed_v = filterLayout.findViewById(R.id.filter_bottom_choosed_v);
            filter_bottom_choosed_v.setBackground(getResources().getDrawable(R.drawable.camera_filter_bottom_bg));
            View beauty_bottom_choosed_v = filterLayout.findViewById(R.id.beauty_bottom_choosed_v);
            beauty_bottom_choosed_v.setBackgroundColor(0);
        }
    }

    /**
     * The strip is made visible before the slide-in starts, and its current height is the distance
     * it travels up from the bottom.
     */
    private void showFilters(int curChoosedView) {
        filterLayout.setVisibility(View.VISIBLE);
        chooseView(curChoosedView);
        AnimationUtils.doSlidingInFromBottom(filterLayout, filterLayout.getHeight(), false);
    }

    /**
     * The strip becomes INVISIBLE only when the slide-out ends. Until then it still counts as
     * VISIBLE for doFinishAction.
     */
    private void hideFilters() {
        AnimationUtils.doSlidingOutFromBottom(filterLayout, filterLayout.getHeight(),
                false, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        filterLayout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == gallery_back_iv) {
            doFinishAction();
        } else if (v == next_step_tv) {
            processImages();
        } else if (v == beauty_tv) {
            // The first time the strip is opened, it defaults to the filter panel.
            if (choosed_viewId == 0) {
                choosed_viewId = R.id.filter_rlay;
            }
            showFilters(choosed_viewId);
        } else if (v == sticker_tv) {
            showStickerBar();
        } else if (v == filter_rlay) {
            chooseView(R.id.filter_rlay);
        } else if (v == beauty_rlay) {
            chooseView(R.id.beauty_rlay);
        } else if (v == camera_closefilter) {
            hideFilters();
        }
    }

    private Handler mHandler;
    /**
     * Message code that routes a finished save result to countDown on the main thread.
     */
    private static final int COUNT_DOWN = 100;
    /**
     * Number of saves still pending. processImages sets it before starting them, and countDown
     * decrements it.
     */
    private int count;
    /**
     * Result holder collecting each saved image in its reslist; checkResult posts it to MagicMgr.
     */
    private ImageBean imageBean;

    /**
     * Counts one finished save and appends its bean to the result list. When the counter reaches
     * zero, the whole batch is done. Example: count=1, one message arrives, so count becomes 0 and
     * checkResult runs.
     */
    private synchronized void countDown(ImageBean imgItem) {
        --count;
        if (imageBean != null && imageBean.getReslist() != null) {
            imageBean.getReslist().add(imgItem);
        }
        if (count <= 0) {
            checkResult();
        }
    }

    /**
     * Wraps the collected images with optType and optFlag into a TakenResultBean, posts it through
     * MagicMgr, then closes the screen. It does nothing when processImages has not created the
     * holder.
     */
    private void checkResult() {
        if (imageBean != null && imageBean.getReslist() != null) {
            for (ImageBean img : imageBean.getReslist()) {
                Log.d("processImages", "img: " + img);
            }
            Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
            TakenResultBean resultBean = new TakenResultBean();
            resultBean.setTakenResult(imageBean);
            resultBean.setOptType(optType);
            resultBean.setOptFlag(optFlag);
            MagicMgr.getInstance().postTakenResult(resultBean);
            finish();
        }
    }

    private void processImages() {
        // Resets the counter and starts a fresh result holder sized to the single save started
        // below, so a second tap does not mix in earlier results.
        count = 1;
        imageBean = new ImageBean();
        List<ImageBean> resultList = new ArrayList<>(count);
        imageBean.setReslist(resultList);
        Log.d("processImages", "count: " + count);
        // Starts exactly one save, matching count = 1 above. onError and onFailure send no
        // message, so on those paths count stays at 1 and the screen does not close.
        for (int i = 0; i < 1; i++) {
            processImages(new CommonStatusListener<ImageBean>() {
                @Override
                public void onSuccess(ImageBean commonresp) {
                    Log.d("processImages", "commonresp: " + commonresp);
                    Message msg = Message.obtain();
                    msg.what = COUNT_DOWN;
                    msg.obj = commonresp;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(Exception e) {
                }

                @Override
                public void onFailure(int result, String msg) {
                }
            });
        }
    }

    private void showStickerBar() {
        // The sticker sheet shows at most 10 items in 4 columns from EffectUtil.addonList. Glide
        // loads each thumbnail center-cropped, with white shown while loading and on failure.
        ImagePickerSheetView sheetView = new ImagePickerSheetView.Builder(this)
                .setMaxItems(10)
                .setImageProvider(new ImagePickerSheetView.ImageProvider() {
                    @Override
                    public void onProvideImage(ImageView imageView, Uri imageUri, int size) {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.color.white)// 设置占位图
                                .error(R.color.white)//设置加载失败显示的图片
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(ImageEditSingleActivity.this)
                                .load(imageUri)
                                .apply(requestOptions)
                                .into(imageView);
                    }
                })
                .setOnTileSelectedListener(new ImagePickerSheetView.OnTileSelectedListener() {
                    @Override
                    public void onTileSelected(Addon selectedTile) {
                        // The sheet is dismissed before the sticker is placed, so the overlay is
                        // uncovered when the sticker appears.
                        bottom_sheet_layout.dismissSheet();
                        if (drawable_overlay != null) {
                            addStickerImage(selectedTile, new EffectUtil.StickerCallback() {
                                @Override
                                public void onRemoveSticker(Addon bitmap) {
                                    bottom_sheet_layout.dismissSheet();
                                }
                            });
                        }
                    }
                })
                .setColumnNums(4)
                .setDrawableList(EffectUtil.addonList)
                .create();
        bottom_sheet_layout.showWithSheetView(sheetView);
    }

    /**
     * Places the chosen sticker on drawable_overlay. These overlay stickers are the ones drawn
     * onto the saved image by EffectUtil.applyOnSave.
     */
    public void addStickerImage(Addon selectedTile, EffectUtil.StickerCallback callback) {
        EffectUtil.addStickerImage(drawable_overlay, drawable_overlay.getContext(), selectedTile, callback);
    }

    /**
     * With a filter active, the filtered bitmap is requested through commit() and delivered
     * asynchronously to the process listener, which then composites it. With no filter, the view's
     * current bitmap is composited immediately. Errors from the filter path are ignored, so the
     * caller's listener is never called in that case.
     */
    public void processImages(final CommonStatusListener<ImageBean> commonStatusListener) {
        if (image_edit_magicimageview.getFilterType() != MagicFilterType.NONE) {
            image_edit_magicimageview.commit();
            image_edit_magicimageview.setProcessListener(new CommonStatusListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap commonresp) {
                    stickerImages(commonresp, commonStatusListener);
                }

                @Override
                public void onError(Exception e) {

                }

                @Override
                public void onFailure(int result, String msg) {

                }
            });
        } else {
            stickerImages(image_edit_magicimageview.getBitmap(), commonStatusListener);
        }
    }

    /**
     * Composites the final image at the view's on-screen size: a new ARGB_8888 bitmap is filled by
     * drawing the source scaled to the full rect, then the overlay's stickers are drawn on top,
     * and the result is written to a file.
     */
    private void stickerImages(Bitmap commonresp, final CommonStatusListener<ImageBean> commonStatusListener) {
        Bitmap newBitmap = Bitmap.createBitmap(image_edit_magicimageview.getWidth(),
                image_edit_magicimageview.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        RectF dst = new RectF(0, 0, image_edit_magicimageview.getWidth(),
                image_edit_magicimageview.getHeight());
        // A null source rect draws the whole bitmap, stretched to dst. For example, a 1080×1620
        // source in a 1080×1440 view is scaled down vertically to fit exactly.
        cv.drawBitmap(commonresp, null, dst, null);
        // Stickers are drawn after the base image so they end up on top of it.
        EffectUtil.applyOnSave(cv, drawable_overlay);
        BaseUtil.saveBitmap(newBitmap, new CommonProcessListener<Void, Void, File>() {
            @Override
            public void onPreExecute(Void aVoid) {

            }

            @Override
            public File onProgressUpdate(Void aVoid) {
                return null;
            }

            @Override
            public void onReult(File resultFile) {
                Log.d("processImages", "resultFile: " + resultFile.getAbsolutePath());
                // A new local bean describes the saved file, with the same path as both the
                // original and the compressed path. It shadows the imageBean field, which
                // countDown fills later on the main thread.
                ImageBean imageBean = new ImageBean();
                imageBean.setRes_type("2");
                imageBean.setOriginPath(resultFile.getAbsolutePath());
                imageBean.setCompressPath(resultFile.getAbsolutePath());
                if (commonStatusListener != null) {
                    commonStatusListener.onSuccess(imageBean);
                }
            }
        });
    }

    @Override
    protected void doFinishAction() {
        // A back press while the strip is visible only slides the strip away and keeps the editor
        // open.
        if (filterLayout.getVisibility() == View.VISIBLE) {
            hideFilters();
        } else {
            // Reopens the screen this editor came from, keeping the same operation type and flag.
            // Any other openType just closes the editor.
            if (openType == MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA) {
                MagicMgr.getInstance().openCamera(mContext, openType, optType, optFlag);
            } else if (openType == MagicMgr.MAGICMGR_OPEN_TYPE_GALLERY) {
                MagicMgr.getInstance().openGallery(mContext, openType, optType, optFlag);
            }
            super.doFinishAction();
        }
    }

    /**
     * The currently shown progress dialog, if any; showLoadingDialog replaces it and dissMiss
     * closes it.
     */
    private ProgressDialog pd1;

    public void showLoadingDialog() {
        // An already showing dialog is dismissed first, so no more than one is ever on screen.
        if (pd1 != null && pd1.isShowing()) {
            pd1.dismiss();
        }
        pd1 = new ProgressDialog(mContext);
        pd1.setTitle(getString(R.string.img_processing));
        pd1.setMessage(getString(R.string.img_saving));
        // The dialog cannot be cancelled, so it stays up until dissMiss is called.
        pd1.setCancelable(false);
        pd1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd1.setIndeterminate(true);
        pd1.show();
    }

    public void dissMiss() {
        if (pd1 != null) {
            pd1.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null check is needed because onCreate may finish before initView runs when no images
        // were passed, leaving this view unassigned.
        if (image_edit_magicimageview != null) {
            image_edit_magicimageview.uninitMagicBeautify();
            image_edit_magicimageview.freeBitmap();
        }
        // The dialog is dismissed as the activity is destroyed, so it does not outlive its window.
        dissMiss();
    }
}
