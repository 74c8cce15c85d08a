/*
 * Starts the camera, gallery and single-image editor screens, passing the caller's open source,
 * operation type and flag as Intent extras under the key constants declared here. Results come
 * back on the default EventBus through postTakenResult. One shared instance is created lazily by
 * getInstance.
 */
package com.zero.magicshow;

import android.content.Context;
import android.content.Intent;

import com.zero.magicshow.activity.CameraActivity;
import com.zero.magicshow.activity.GalleryActivity;
import com.zero.magicshow.activity.ImageEditSingleActivity;
import com.zero.magicshow.bean.ImagePickerTile;
import com.zero.magicshow.bean.TakenResultBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MagicMgr {

    /**
     * Intent key for the operation type; the values defined for it are ADD (10) and SET (20).
     */
    public static final String MAGICMGR_OPT_TYPE = "MAGICMGR_OPT_TYPE";
    public static final int    MAGICMGR_OPT_TYPE_ADD = 10;
    public static final int    MAGICMGR_OPT_TYPE_SET = 20;


    /**
     * Intent key for where the screen was opened from, taking GALLERY (1) or CAMERA (2).
     */
    public static final String MAGICMGR_OPEN_TYPE = "MAGICMGR_OPEN_TYPE";

    /**
     * 图库
     */
    public static final int MAGICMGR_OPEN_TYPE_GALLERY = 1;
    /**
     * 拍照
     */
    public static final int MAGICMGR_OPEN_TYPE_CAMERA = 2;


    public static final String MAGICMGR_OPT_FLAG = "MAGICMGR_OPT_FLAG";

    /**
     * 默认
     */
    public static final int MAGICMGR_OPT_FLAG_DEFAULT = 0;


    /**
     * 编辑图片列表
     */
    public static final String MAGICMGR_IMG_LIST = "MAGICMGR_IMG_LIST";

    private MagicMgr() {
    }

    /**
     * volatile makes the write in getInstance visible to other threads, which the unlocked first
     * check relies on.
     */
    private volatile static MagicMgr magicMgr = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static MagicMgr getInstance() {
        if (magicMgr == null) {
            synchronized (MagicMgr.class) {
                if (magicMgr == null) {
                    magicMgr = new MagicMgr();
                }
            }
        }
        return magicMgr;
    }

    public void openCamera(Context context, int openFrom,int optType, int optFlag) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(MAGICMGR_OPEN_TYPE, openFrom);
        intent.putExtra(MAGICMGR_OPT_TYPE, optType);
        intent.putExtra(MAGICMGR_OPT_FLAG, optFlag);
        context.startActivity(intent);
    }

    public void openGallery(Context context, int openFrom, int optType, int optFlag) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(MAGICMGR_OPEN_TYPE, openFrom);
        intent.putExtra(MAGICMGR_OPT_TYPE, optType);
        intent.putExtra(MAGICMGR_OPT_FLAG, optFlag);
        context.startActivity(intent);
    }


    /**
     * The tile list travels as a Parcelable list under MAGICMGR_IMG_LIST, next to the same three
     * values the other open methods pass.
     */
    public void openImageEditor(Context context, int openFrom, int optType, int optFlag, ArrayList<ImagePickerTile> imagePickerTileArrayList) {
        Intent intent = new Intent(context, ImageEditSingleActivity.class);
        intent.putParcelableArrayListExtra(MagicMgr.MAGICMGR_IMG_LIST, imagePickerTileArrayList);
        intent.putExtra(MagicMgr.MAGICMGR_OPT_TYPE, optType);
        intent.putExtra(MagicMgr.MAGICMGR_OPEN_TYPE, openFrom);
        intent.putExtra(MagicMgr.MAGICMGR_OPT_FLAG, optFlag);
        context.startActivity(intent);
    }

    /**
     * Every subscriber to TakenResultBean on the default bus receives the result; nothing is
     * stored here.
     */
    public void postTakenResult(TakenResultBean resultBean) {
        EventBus.getDefault().post(resultBean);
    }
}
