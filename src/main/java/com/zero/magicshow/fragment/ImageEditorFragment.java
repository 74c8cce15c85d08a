/*
 * Shows one picked image in an editing page, applies filters, beauty level and stickers, and saves
 * the composite to the gallery. The image loads when the page becomes visible and its bitmap is
 * released when it is hidden. MagicEngine is built only after a successful load, so filter changes
 * before that are ignored. Saving draws the displayed bitmap and then the sticker overlay onto one
 * canvas sized to the image view.
 */
package com.zero.magicshow.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zero.magicshow.R;
import com.zero.magicshow.bean.ImageBean;
import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.common.utils.BaseUtil;
import com.zero.magicshow.common.utils.CommonStatusListener;
import com.zero.magicshow.common.utils.SimpleImageLoader;
import com.zero.magicshow.core.MagicEngine;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.sticker.Addon;
import com.zero.magicshow.sticker.EffectUtil;
import com.zero.magicshow.sticker.MyImageViewDrawableOverlay;

import java.io.IOException;

public class ImageEditorFragment extends Fragment {
    private ViewGroup image_edit_fragment;
    private ImagePickerTile imagePickerTile;
    private MagicImageView image_edit_magicimageview;
    private MagicEngine magicEngine;//美颜等功能调用入口
    private FrameLayout drawing_view_container;
    private MyImageViewDrawableOverlay drawable_overlay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        image_edit_fragment = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.image_edit_fragment, null);

        Bundle bundle = getArguments();
        if(bundle != null){
            // The tile's imageUri is read unguarded in initData, so the page expects this
            // argument.
            imagePickerTile = bundle.getParcelable("imgitem");
        }

        return image_edit_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        // A page made visible before it was attached loads its image now.
        if (getUserVisibleHint()) {
            // Views must be bound before initData, which sizes them in its callback.
            initData();
        }
    }

    public void initData(){
        try {
            // Skips loading once the host is finishing or the fragment is no longer added.
            if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                int screenWidth = BaseUtil.getScreenWidth(getActivity());

                // Screen width is the target for both sides; the image is scaled to screen width
                // and its height follows the aspect ratio.
                SimpleImageLoader.getBitmapBaseWidth(getActivity(),
                        imagePickerTile.imageUri, screenWidth, screenWidth,
                        new CommonStatusListener<Addon>() {
                            @Override
                            public void onSuccess(Addon commonresp) {

                                if(commonresp == null){
                                    return ;
                                }

                                // Image view and sticker overlay get the same height so sticker
                                // coordinates line up with the picture when saved.
                                image_edit_magicimageview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, commonresp.originHeight));
                                image_edit_magicimageview.setImageBitmap(commonresp.bitmap);

                                //原图滤镜类型默认为 MagicFilterType.NONE
                                image_edit_magicimageview.setFilter(MagicFilterType.NONE);
                                image_edit_magicimageview.reftreshDisplay();

                                drawable_overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, commonresp.originHeight));
                                //初始化美颜相关引擎
                                magicEngine = new MagicEngine.Builder().build(image_edit_magicimageview);
                                magicEngine.initBeauty();
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onError(Exception err) {

                            }
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initView(){
        image_edit_magicimageview = (MagicImageView) image_edit_fragment.findViewById(R.id.image_edit_magicimageview);
        drawing_view_container = (FrameLayout) image_edit_fragment.findViewById(R.id.drawing_view_container);
        drawable_overlay = (MyImageViewDrawableOverlay)image_edit_fragment.findViewById(R.id.drawable_overlay);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads the image; being hidden frees its bitmap and beauty state to
        // limit memory across pages.
        if(isVisibleToUser){
            initData();
        }else{
            releaseImageView();
        }
    }

    public void addStickerImage(final Addon sticker, EffectUtil.StickerCallback stickerCallback){
        if(isAdded() && !isDetached()) {
            EffectUtil.addStickerImage(drawable_overlay, drawable_overlay.getContext(), sticker, stickerCallback);
        }
    }

    public void processImages(final CommonStatusListener<ImageBean> commonStatusListener){

        // A filtered image is read back through the process listener after commit; an unfiltered
        // one is taken directly from the view. Failure callbacks are ignored, so the caller's
        // listener is not called on error.
        if(image_edit_magicimageview.getFilterType() != MagicFilterType.NONE){

            image_edit_magicimageview.commit();
            image_edit_magicimageview.setProcessListener(new CommonStatusListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap commonresp) {

                    stickerImages(commonresp, commonStatusListener);

                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }

                @Override
                public void onError(Exception err) {

                }
            });

        }else{
            Bitmap bitmap = image_edit_magicimageview.getBitmap();
            stickerImages(bitmap, commonStatusListener);
        }

    }

    private void stickerImages(Bitmap bitmap, CommonStatusListener<ImageBean> commonStatusListener){

        // The output matches the view's on-screen size, not the source bitmap's, so the bitmap is
        // stretched to fill it.
        Bitmap mutableBitmap = Bitmap.createBitmap(image_edit_magicimageview.getWidth(),
                image_edit_magicimageview.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(mutableBitmap);
        RectF dstF = new RectF(0, 0, image_edit_magicimageview.getWidth(),
                image_edit_magicimageview.getHeight());
        cv.drawBitmap(bitmap, null, dstF, null);

        // Stickers are painted over the image on the same canvas.
        EffectUtil.applyOnSave(cv, drawable_overlay);

        // A random name avoids overwriting earlier saves.
        String result = BaseUtil.getRandomStr() + ".jpg";
        Uri resultFileUri = BaseUtil.galleryAddPic(getActivity(), mutableBitmap, result);
        String resultFile = BaseUtil.getRealPathFromURI(getActivity(), resultFileUri);

        Log.d("processImages", "resultFile: "+resultFile);

        ImageBean imageBean = new ImageBean();
        imageBean.setRes_type("2");
        imageBean.setOriginPath(resultFile);
        // Both paths point to the same saved file.
        imageBean.setCompressPath(resultFile);

        if(commonStatusListener != null) {
            commonStatusListener.onSuccess(imageBean);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when no image was loaded, since the engine is created only in the load callback.
        if (magicEngine != null) {
            magicEngine.uninitBeauty();
        }
    }

    public void setFilterType(MagicFilterType filterType){

        if(magicEngine != null) {

            magicEngine.setFilter(filterType);
        }
    }

    public void setBeautyLevel(final int beautyLevel){

        // Each call starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (image_edit_magicimageview != null) {
                    image_edit_magicimageview.setWhiteSkin(beautyLevel);
                }
            }
        }).start();

    }

    /**
     * 释放ImageView等相关资源
     */
    public void releaseImageView(){

        if(image_edit_magicimageview != null) {
            // Beauty state and the view's bitmap are freed before the displayed bitmap is
            // recycled.
            image_edit_magicimageview.uninitMagicBeautify();
            image_edit_magicimageview.freeBitmap();

            releaseImageViewResouce(image_edit_magicimageview);

        }

    }

    public static void releaseImageViewResouce(MagicImageView imageView) {

        if (imageView == null)
            return;

        // Recycles only a bitmap not already recycled; System.gc only requests a collection.
        Bitmap bmp = imageView.getBitmap();
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        System.gc();
    }

}
