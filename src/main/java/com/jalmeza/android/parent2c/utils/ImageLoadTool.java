/*
 * Wraps Glide so screens can load images with the app's default placeholder, error image, disk
 * cache strategy and crop or rounding transforms. Each method builds RequestOptions and then does
 * one of three things: loads straight into an ImageView, loads into a custom target that resizes
 * the view from the image's proportions, or preloads with a RequestListener that hands the result
 * back. One shared instance from getInstance holds the Context used by every Glide.with call.
 * Helpers read an image file's size without decoding pixels, run a blur on a serial AsyncTask with
 * results sent to CommonStatusListener, and write a Bitmap to disk as JPEG.
 */
package com.jalmeza.android.parent2c.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.glide.GlideRoundTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageLoadTool {
    /**
     * The res_ constants give callers the same default resource ids used below, for example to
     * pass as the placeholder of loadImageRectCornerPlaceHolder without reaching into R.
     */
    public static final int res_default_big_head = R.drawable.icon_default_big_head;
    public static final int res_course_default_place_holder = R.drawable.icon_course_default_img_small;
    public static final int res_parent_child_place_holder = R.drawable.icon_parent_child_place_holder_bg;
    public static final int res_child_def_male_small = R.drawable.icon_child_def_male_small;
    public static final int res_color_white = R.color.white;
    /**
     * volatile is required by the double-checked locking in getInstance: without it, another
     * thread could see a non-null reference before the constructor's write to context is visible.
     */
    private static volatile ImageLoadTool imageLoadTool;
    /**
     * Set once in the constructor and never reassigned, so it is the context of whichever call
     * first reached getInstance. Every Glide.with, GlideRoundTransform and dip2px call below uses
     * it rather than the ImageView's own context, so request lifetime follows this context.
     */
    private Context context;

    private ImageLoadTool(Context context) {
        this.context = context;
    }

    /**
     * Supplies AppContext.getInstance(); only if this is the very first call does that context
     * become the stored one.
     */
    public static ImageLoadTool getInstance() {
        return getInstance(AppContext.getInstance());
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each building an instance. The
     * context argument is ignored on every later call, so passing an Activity after creation does
     * not change the stored context.
     */
    public static ImageLoadTool getInstance(Context context) {
        if (imageLoadTool == null) {
            synchronized (ImageLoadTool.class) {
                if (imageLoadTool == null) {
                    imageLoadTool = new ImageLoadTool(context);
                }
            }
        }
        return imageLoadTool;
    }

    /**
     * 白色占位图片
     */
    public void loadImageDefaultPicture(ImageView imageView, String url) {
        // White is used for both placeholder and error, so a failed load looks the same as one
        // still in progress. DiskCacheStrategy.ALL stores both the fetched source data and the
        // transformed result on disk, so the same url loaded later with other transforms can skip
        // the network.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading into the ImageView lets Glide size the request to the view and replace any
        // earlier request made on the same view.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 白色占位图片，加载失败时显示指定图片
     */
    public void loadImageDefaultPicture(ImageView imageView, String url ,int def_image_Id) {
        // Only the error image is the caller's; the placeholder stays white.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .error(def_image_Id)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 无占位图片
     */
    public void loadImageNoDefaultPicture(ImageView imageView, String url) {
        // With no placeholder or error set, the view shows nothing while loading and stays empty
        // if the load fails.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * sexType 1 selects the small male default; any other value, including 0, selects the small
     * female default. model is an Object, so anything Glide's load accepts (url string, File, Uri,
     * resource id) can be passed.
     */
    public void loadChildHeadSmallDefaultCircleCrop(ImageView imageView, int sexType, Object model) {
        RequestOptions options;
        if (sexType == 1) {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_male_small)
                    .error(R.drawable.icon_child_def_male_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_female_small)
                    .error(R.drawable.icon_child_def_female_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // Each apply merges into the request: the first adds placeholder, error and cache
        // settings, the second only adds the circle crop, so the earlier settings stay in force.
        Glide.with(context).load(model).apply(options).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * The same big-head drawable serves as both placeholder and error image.
     */
    public void loadParentCircleCrop(ImageView imageView,Object model){
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_default_big_head)
                .error(R.drawable.icon_default_big_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(model).apply(options).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Unlike the two-argument overload, the result goes to a SimpleTarget so the listener can be
     * told the outcome, and the target sets the drawable on the view itself. A SimpleTarget
     * created this way is not tied to the view's size, so the image is requested at its original
     * size before the circle crop.
     */
    public void loadParentCircleCrop(final ImageView imageView, Object model, final CommonStatusListener commonStatusListener){
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_default_big_head)
                .error(R.drawable.icon_default_big_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(model).apply(options).apply(RequestOptions.circleCropTransform()).into(new SimpleTarget<Drawable>(){
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
                if(commonStatusListener != null){
                    // Success carries no payload; the listener only learns that the drawable is
                    // now on the view.
                    commonStatusListener.onSuccess(null);
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if(commonStatusListener != null){
                    // Failure is always reported as code -1 with a fixed message; Glide's
                    // exception detail is not forwarded.
                    commonStatusListener.onFailure(-1,"load failed");
                }
            }
        });
    }


    /**
     * Same choice as loadChildHeadSmallDefaultCircleCrop (1 is male, anything else female, small
     * drawables), but the source must be a String url.
     */
    public void loadChildHeadDefault200CircleCrop(ImageView imageView, int sex, String url) {
        RequestOptions options;
        if (sex == 1) {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_male_small)
                    .error(R.drawable.icon_child_def_male_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_female_small)
                    .error(R.drawable.icon_child_def_female_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        Glide.with(context).load(url).apply(options).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * sex comes first here, unlike the other head loaders. A value of 1 selects the uncle 200
     * drawable; any other value selects the female 200 drawable.
     */
    public void loadParentHeadDefault200CircleCrop(int sex, ImageView imageView, Object url) {
        //头像默认有差异
        RequestOptions options;
        if (sex == 1) {//uncle
            options = new RequestOptions().placeholder(R.drawable.icon_parent_default_uncle_200_2)
                    .error(R.drawable.icon_parent_default_uncle_200_2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions().placeholder(R.drawable.icon_parent_default_femaile_200_1)
                    .error(R.drawable.icon_parent_default_femaile_200_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        Glide.with(context).load(url).apply(options).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * @param imageView
     * @param sideWidthpx 达可最大宽度
     */
    public void loadChildHeadDefault750bg(ImageView imageView, int sexType, String url, final int sideWidthpx) {
        // sexType 1 selects the big male default, anything else the big female one. No transform
        // is applied, so the image is fitted only by the view's own scaleType.
        RequestOptions options;
        if (sexType == 1) {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_male_big)
                    .error(R.drawable.icon_child_def_male_big)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_female_big)
                    .error(R.drawable.icon_child_def_female_big)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * @param imageView
     * @param destwidth 达可最大宽度
     */
    public void loadKnowNoRectCornerBg(ImageView imageView, String url, final int destwidth) {
        // The final copy lets the anonymous target below reach the view.
        final ImageView view = imageView;
        // skipMemoryCache(true) together with DiskCacheStrategy.RESOURCE means only the decoded
        // result is kept on disk, not the source data, and every call decodes it again from there
        // instead of reusing a bitmap held in memory.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .error(R.color.white)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // A custom target is used instead of the view so the view's layout can be resized to the
        // image's proportions once the drawable arrives.
        Glide.with(context).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int resHeight = resource.getMinimumHeight();
                int resWidth = resource.getMinimumWidth();
                // Height keeps the drawable's aspect ratio at the requested width. For example,
                // destwidth 720 and a 1080×1920 drawable give 720 × 1920 / 1080 = 1280. The float
                // cast makes the arithmetic floating point, and the result is truncated toward
                // zero.
                int destheight = (int) ((float) destwidth * resHeight / resWidth);
                // The drawable's bounds are set to the computed destwidth × destheight box before
                // it is handed to the view.
                resource.setBounds(0, 0, destwidth, destheight);
                //调整ImageView的高度
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The view must already have LayoutParams (inflated or added to a parent), because
                // getLayoutParams is used directly. The size is written before setImageDrawable so
                // the next layout pass uses the computed box.
                layoutParams.width = destwidth;
                layoutParams.height = destheight;
                view.setLayoutParams(layoutParams);
                view.setImageDrawable(resource);
            }
        });
    }

    /**
     * The overload without a width loads straight into the view using the memory cache and
     * DiskCacheStrategy.ALL, and leaves the view's size unchanged.
     */
    public void loadKnowNoRectCornerBg(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url).apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public void loadImageRectCorner(ImageView imageView, String url) {
        // The rounded-rectangle placeholder serves for both loading and failure. A new
        // GlideRoundTransform with argument 5 is built on each call from the stored context.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.place_holder_round_rectangle_66_4dp)
                .error(R.drawable.place_holder_round_rectangle_66_4dp)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public void loadImageRectCornerHomeGamebar(ImageView imageView, String url) {
        // Identical to loadImageRectCorner(ImageView, String) apart from the placeholder and error
        // drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.place_holder_round_rectangle_f2f2_4dp)
                .error(R.drawable.place_holder_round_rectangle_f2f2_4dp)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                .into(imageView);
    }

    //控制圆角
    public void loadImageRectCorner(ImageView imageView, String url, int round_angle_dp) {
        // round_angle_dp is converted with Utils.dip2px before it reaches RoundedCorners.
        // transforms applies CenterCrop first, so the corners are cut from the already cropped
        // frame.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_course_default_img_small)
                .error(R.drawable.icon_course_default_img_small)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, round_angle_dp))))
                .into(imageView);
    }

    //控制圆角
    public void loadImageRectCorner2(ImageView imageView, String url, int round_angle_dp) {
        // Unlike the three-argument loadImageRectCorner, the value goes to GlideRoundTransform
        // unconverted, with no CenterCrop and the rounded-rectangle placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.place_holder_round_rectangle_66_4dp)
                .error(R.drawable.place_holder_round_rectangle_66_4dp)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, round_angle_dp)))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public void loadImageRectCornerParentChild(ImageView imageView, String url, int round_corner_px) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_parent_child_place_holder_bg)
                .error(R.drawable.icon_parent_child_place_holder_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // round_corner_px is already in pixels. A positive value adds RoundedCorners after
        // CenterCrop. Zero or a negative value uses CenterCrop alone, since Glide's RoundedCorners
        // rejects a radius that is not positive.
        if (round_corner_px > 0) {
            GLogger.dSuper("loadImageRectCornerParentChild ", "cornerpx: " + round_corner_px);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round_corner_px)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(imageView);
        }
    }

    /**
     * 根据不同占位图片加载圆角图片
     */
    public void loadImageRectCornerPlaceHolder(ImageView imageView, int place_holderId, String url, int round_corner_px) {
        // The caller's drawable is both placeholder and error image. The corner branching below
        // matches loadImageRectCornerParentChild, but here the radius is logged before the check
        // for every call.
        RequestOptions options = new RequestOptions()
                .placeholder(place_holderId)
                .error(place_holderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GLogger.dSuper("loadImageRectCorner ", "cornerpx: " + round_corner_px);
        if (round_corner_px > 0) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round_corner_px)))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(imageView);
        }
    }

    /**
     * A plain load with the course pack placeholder and no transform.
     */
    public void loadImageRectForCoursePack(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_common_course_pack_placeholder)
                .error(R.drawable.icon_common_course_pack_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same width-driven resizing as loadKnowNoRectCornerBg with a width, but this version keeps
     * the memory cache, uses DiskCacheStrategy.ALL and shows the course pack placeholder.
     */
    public void loadImageRectForCoursePackBigImage(ImageView imageView, String url, final int destwidth) {
        final ImageView view = imageView;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_common_course_pack_placeholder)
                .error(R.drawable.icon_common_course_pack_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int resHeight = resource.getMinimumHeight();
                        int resWidth = resource.getMinimumWidth();
                        // For example, destwidth 600 and a 400×300 drawable give 600 × 300 / 400 =
                        // 450.
                        int destheight = (int) ((float) destwidth * resHeight / resWidth);
                        resource.setBounds(0, 0, destwidth, destheight);
                        //调整ImageView的高度
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = destwidth;
                        layoutParams.height = destheight;
                        view.setLayoutParams(layoutParams);
                        view.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Same GlideRoundTransform(context, 5) as loadImageRectCorner, but with the course pack
     * placeholder.
     */
    public void loadImageRectCornerForCourseList(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_common_course_pack_placeholder)
                .error(R.drawable.icon_common_course_pack_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                .into(imageView);
    }

    /**
     * @param imageView
     * @param url
     * @param destwidth Imageview 需要设置宽
     */
    public void loadImageRectWithWH(ImageView imageView, String url, final int destwidth) {
        // Passes pager_bg as placeholder and cornerpx 0, so the load goes through the branch
        // without a corner transform.
        loadImageRectWithWHRound(imageView, url, R.color.pager_bg, destwidth, 0);
    }

    /**
     * @param imageView
     * @param url
     * @param destwidth Imageview 需要设置宽
     */
    public void loadImageRectWithWHRound(ImageView imageView, String url, int place_holder, final int destwidth, int cornerpx) {
        final ImageView view = imageView;
        // The width is applied before the request starts so the view takes destwidth at once; the
        // height is only set when the image arrives.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = destwidth;
        view.setLayoutParams(layoutParams);

        // override(destwidth, destwidth) sizes the decode against a destwidth-square box, since
        // the custom target below does not report the view's measured size. The error image is
        // always pager_bg, whatever placeholder is passed.
        RequestOptions options = new RequestOptions()
                .placeholder(place_holder)
                .error(R.color.pager_bg)
                .skipMemoryCache(true)//跳过内存缓存
                .override(destwidth,destwidth)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Both branches compute the height the same way. Only the positive-cornerpx branch adds
        // RoundedCorners, and it does so without CenterCrop.
        if (cornerpx > 0) {
            GLogger.dSuper("loadImageRectCornerParentChild ", "cornerpx: " + cornerpx);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .apply(new RequestOptions().transforms(new RoundedCorners(cornerpx)))
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int resHeight = resource.getMinimumHeight();
                            int resWidth = resource.getMinimumWidth();
                            // Height follows the decoded drawable's proportions. For example,
                            // destwidth 500 and a 500×250 result give 250.
                            int destheight = (int) ((float) destwidth * resHeight / resWidth);
                            //调整ImageView的高度
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = destwidth;
                            layoutParams.height = destheight;
                            view.setLayoutParams(layoutParams);

                            view.setImageDrawable(resource);
                        }
                    });
        } else {
            Glide.with(context).load(url).apply(options).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int resHeight = resource.getMinimumHeight();
                    int resWidth = resource.getMinimumWidth();
                    int destheight = (int) ((float) destwidth * resHeight / resWidth);
                    //调整ImageView的高度
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = destwidth;
                    layoutParams.height = destheight;
                    view.setLayoutParams(layoutParams);

                    view.setImageDrawable(resource);
                }

            });

        }
    }

    public void loadImageByBigImageActivity(final ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.common_system_6d_color)
                .error(R.color.common_system_6d_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // With asBitmap, a listener and preload, the listener itself puts the bitmap on the view.
        // Returning true from both callbacks marks the result as handled, so the preload target
        // does nothing further. preload() with no size requests the image at its original size.
        Glide.with(context).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure the view is set to the same color used as placeholder and error.
                imageView.setImageResource(R.color.common_system_6d_color);
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                GLogger.dSuper("loadImageRectCornerWidthRatioForToday", " resWidth: " + resource.getWidth() + " resHeight: " + resource.getHeight() + " radio : " + (float) resource.getWidth() / resource.getHeight());
                imageView.setImageBitmap(resource);
                return true;
            }
        }).preload();

    }
    /**
     * 获取图片的宽度和高度
     * @param imagePath 图片路径
     * @return 宽高数组，下标为0为宽，下标为1为高
     */
    public static int[] getImageWidthHeight(String imagePath) {
        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
        // outHeight without allocating pixels. The returned array holds width at index 0 and
        // height at index 1.
        int[] wh = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        wh[0] = options.outWidth;
        wh[1] = options.outHeight;
        return wh;
    }

    public void loadBigImage(final ImageView imageView, String url) {
        int[] imageWidthHeight = null;

            // Only a url carrying the prefix recognized by NoteResourceModel, whose stripped path
            // names an existing file, is measured. Any other url leaves imageWidthHeight null, so
            // no override is set.
            if (NoteResourceModel.hasPathPreFix(url)) {
                String localPath = NoteResourceModel.removePreFix(url);
                File localFile = new File(localPath);
                if (localFile.exists()) {
                    imageWidthHeight = getImageWidthHeight(localPath);
                }
            }

        // Memory cache is skipped and AUTOMATIC lets Glide choose what to keep on disk based on
        // where the data came from.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.common_system_6d_color)
                .error(R.color.common_system_6d_color)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if(imageWidthHeight != null){
            // Each side is halved with integer division. For example, a 4000×3000 file gives
            // override(2000, 1500), and an odd 4001 width rounds down to 2000.
            options = options.override(imageWidthHeight[0]/2,imageWidthHeight[1]/2);
        }
        Glide.with(context).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                imageView.setImageResource(R.color.common_system_6d_color);
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                GLogger.dSuper("loadImageRectCornerWidthRatioForToday", " resWidth: " + resource.getWidth() + " resHeight: " + resource.getHeight() + " radio : " + (float) resource.getWidth() / resource.getHeight());
                imageView.setImageBitmap(resource);
                return true;
            }
        }).preload();

    }

    /**
     * The bitmap is delivered only through the listener; nothing is set on any view. The memory
     * cache is skipped, so each call decodes again.
     */
    public void loadBitmap(String url, final CommonStatusListener<Bitmap> commonStatusListener) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.common_system_6d_color)
                .error(R.color.common_system_6d_color)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (null != commonStatusListener) {
                    // e is marked @Nullable, so the listener must accept a null error.
                    commonStatusListener.onError(e);
                }
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                GLogger.dSuper("loadBitmap", " resWidth: " + resource.getWidth() + " resHeight: " + resource.getHeight() + " radio : " + (float) resource.getWidth() / resource.getHeight());
                if (null != commonStatusListener) {
                    // Returning true afterwards stops the preload target from also handling the
                    // bitmap; ownership of what to do with it rests with the listener.
                    commonStatusListener.onSuccess(resource);
                }
                return true;
            }
        }).preload();

    }


    /**
     * asFile makes Glide fetch the url into its disk cache and hand the listener a File, with
     * default options. The listener is a raw type, so the caller must expect File results.
     */
    public void loadImage2Disk(String url, RequestListener fileRequestListener) {
        Glide.with(context).asFile().load(url).listener(fileRequestListener).preload();
    }

    public void loadImageRectCornerForCoursePack(String url, int destwidth, int destheight, RequestListener listener) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.common_system_6d_color)
                .error(R.color.common_system_6d_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // preload(destwidth, destheight) sizes the decode and the GlideRoundTransform(context, 8)
        // step to those dimensions, and the caller's listener receives the Bitmap.
        Glide.with(context).asBitmap().load(url).apply(options).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8)))
                .listener(listener)//callback
                .preload(destwidth, destheight);
    }

    public void loadImageForCoursePackBlur(String url, RequestListener listener) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_common_course_pack_placeholder)
                .error(R.drawable.icon_common_course_pack_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The bitmap reaches the listener unchanged at its original size; any blurring is done
        // separately through applyBlur.
        Glide.with(context).asBitmap().load(url).apply(options)
                .listener(listener)//callback
                .preload();
    }


    /**
     * sex 1 selects the big male default and any other value the big female one. The bitmap goes
     * to the caller's listener through preload.
     */
    public void loadImageForChildAvatarBlur(int sex, String url, RequestListener listener) {
        RequestOptions options;
        if (sex == 1) {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_male_big)
                    .error(R.drawable.icon_child_def_male_big)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions().placeholder(R.drawable.icon_child_def_female_big)
                    .error(R.drawable.icon_child_def_female_big)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .listener(listener)//callback
                .preload();
    }


    /**
     * doInBackground runs on a worker thread, while onPostExecute and onCancelled run on the main
     * thread. The context and source bitmap are held through WeakReference so the queued task does
     * not keep them alive; the listener is held strongly.
     */
    static class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        private WeakReference<Context> context;
        private WeakReference<Bitmap> src;
        private int radius;
        private CommonStatusListener<Bitmap> commStatusListener;

        public BlurTask(Context context, Bitmap src, int radius, CommonStatusListener<Bitmap> commonStatusListener) {
            this.context = new WeakReference<>(context);
            this.src = new WeakReference<>(src);
            this.radius = radius;
            this.commStatusListener = commonStatusListener;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap result = null;
            try {
                // Either get() may return null if its referent has been collected; the value is
                // passed to Blur.apply as is.
                result = Blur.apply(context.get(), src.get(), radius);
            } catch (Exception e) {
                e.printStackTrace();
                // cancel(true) means AsyncTask calls onCancelled instead of onPostExecute once
                // doInBackground returns, so an exception ends in onFailure rather than onError.
                cancel(true);
            }

            return result;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A non-null result goes to onSuccess. A null result without an exception goes to
            // onError(null).
            if (bitmap != null) {
                if (null != commStatusListener) {
                    commStatusListener.onSuccess(bitmap);
                }
            } else {
                if (null != commStatusListener) {
                    commStatusListener.onError(null);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (null != commStatusListener) {
                // Cancellation is always reported as code 404 with a fixed message.
                commStatusListener.onFailure(404, "error blur process ..");
            }
        }
    }

    public void applyBlur(Context context, Bitmap src, int radius, CommonStatusListener<Bitmap> commonStatusListener) {
        // SERIAL_EXECUTOR runs blur tasks one at a time in submission order, so a second applyBlur
        // waits until the first has finished.
        new BlurTask(context, src, radius, commonStatusListener).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }


    /**
     * 今日推荐的比例根据实际的比例来求取
     *
     * @param imageView
     * @param destwidth
     */
    public void loadImageRectCornerWidthRatioForToday(ImageView imageView, String url, View maskv, float ratio_width_to_height, final int destwidth) {
        final ImageView view = imageView;
        // The cast requires the ImageView's parent to be a FrameLayout; any other parent's
        // LayoutParams throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = destwidth;
        // Height comes from the width-to-height ratio. For example, destwidth 690 and ratio 2.0
        // give 345.
        layoutParams.height = (int) (destwidth / ratio_width_to_height);
        view.setLayoutParams(layoutParams);
        GLogger.dSuper("loadImageRectCornerWidthRatioForToday", "width: " + destwidth + " height: " + layoutParams.height + " radio w2h: " + ratio_width_to_height);
        FrameLayout.LayoutParams maskvlayoutParams = (FrameLayout.LayoutParams) maskv.getLayoutParams();
        maskvlayoutParams.height = layoutParams.height;
        // The mask matches the image's height, and its width keeps a 251:259 proportion to that
        // height. For example, height 345 gives 251 × 345 / 259 ≈ 334.3, truncated to 334.
        maskvlayoutParams.width = (int) (251 * layoutParams.height / 259d);
        GLogger.dSuper("loadImageRectCornerWidthRatioForToday", "maskvlayoutParams: width: " + maskvlayoutParams.width + " height: " + maskvlayoutParams.height);

        maskv.setLayoutParams(maskvlayoutParams);

        RequestOptions options = new RequestOptions()
                .placeholder(R.color.common_system_6d_color)
                .error(R.color.common_system_6d_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The rounded background fills the view while the bitmap loads, and it is set again on
        // failure.
        view.setBackground(view.getResources().getDrawable(R.drawable.common_6d_5dp_rounded_corner_rect));
        Glide.with(context).asBitmap().load(url).apply(options).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5))).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                view.setBackground(view.getResources().getDrawable(R.drawable.common_6d_5dp_rounded_corner_rect));
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                GLogger.dSuper("loadImageRectCornerWidthRatioForToday", " resWidth: " + resource.getWidth() + " resHeight: " + resource.getHeight() + " radio : " + (float) resource.getWidth() / resource.getHeight());

                // On success the background becomes transparent so only the bitmap shows.
                view.setBackgroundColor(view.getResources().getColor(R.color.transparent));
                view.setImageBitmap(resource);
                return true;
            }
        }).preload(layoutParams.width, layoutParams.height);
    }

    /**
     * @param imageView
     * @param url       加载圆角蒙板效果
     */
    public void loadImageRectCornMask(ImageView imageView, String url) {
        // The MultiTransformation wraps a single GlideRoundTransform. No placeholder, error or
        // cache options are applied, so Glide's defaults hold.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new GlideRoundTransform(context, 5)))).into(imageView);

    }

    public void loadImageRectCornMask(ImageView imageView, int imageResourse) {
        // The same loader as the String overload, fed with an int resource id.
        Glide.with(context).load(imageResourse).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new GlideRoundTransform(context, 5)))).into(imageView);

    }

    /**
     * 保存图片到本地
     *
     * @param loadedImage
     * @param file_path_name
     */
    public void saveImage2LocalNoSample(Bitmap loadedImage, File file_path_name) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file_path_name);
            // Quality 100 is the highest JPEG setting, but the output is still lossy JPEG whatever
            // the bitmap's original format.
            loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Log.e("", "已经保存");
        } catch (IOException e) {
            // An IOException is only printed; the caller gets no signal that the write failed.
            e.printStackTrace();
        } finally {
            // The finally close covers the case where an exception skipped the close inside try.
            // When the stream was already closed there, a second close has no further effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
