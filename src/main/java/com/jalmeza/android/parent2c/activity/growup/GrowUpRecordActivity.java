/*
 * Builds and publishes one grow-up record for the current child: an optional note, up to nine
 * photos and a required milestone tag, optionally tied to an observation record. Photos arrive
 * from the launch intent, from the camera or gallery through MagicMgr events, or from TakePhoto's
 * takeSuccess. Each batch is merged into reslist by addRes, which keeps a placeholder "add" tile
 * at the end while there is room. Publishing first uploads every photo; UploadHandler counts the
 * successes down in noteresSize and sends the record with uploadRecord only after the last one.
 * The server's note id then opens RecordResultActivity.
 */
package com.jalmeza.android.parent2c.activity.growup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.samuelnotes.takephoto_lib.app.TakePhotoActivity;
import cn.samuelnotes.takephoto_lib.model.TImage;
import cn.samuelnotes.takephoto_lib.model.TResult;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.BigImageActivity;
import com.jalmeza.android.parent2c.activity.course.RecordResultActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.adapter.growup.GrowUpPicItemAdapter;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.BigThingBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.CreateRecordBean;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.PushRecordSuccessBean;
import com.jalmeza.android.parent2c.fragment.RecordDetailFragment;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.dialog.CommonSquareLoadingDialog;
import com.jalmeza.android.parent2c.ui.dialog.PhotoSelectPopupWindow;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;
import com.zero.magicshow.MagicMgr;
import com.zero.magicshow.bean.ImageBean;
import com.zero.magicshow.bean.TakenResultBean;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrowUpRecordActivity extends TakePhotoActivity implements View.OnClickListener {


    @BindView(R.id.rv_observer_photo)
    RecyclerView rv_observer_photo;
    @BindView(R.id.ll_observer_photo)
    LinearLayout ll_observer_photo;
    @BindView(R.id.observer_contact_node_loading_tv)
    TextView observer_contact_node_loading_tv;
    @BindView(R.id.observer_content_et)
    TextView observer_content_et;
    @BindView(R.id.observer_contact_node_progressbar)
    ProgressBar observer_contact_node_progressbar;
    @BindView(R.id.observer_contact_node_loading_iv)
    ImageView observer_contact_node_loading_iv;
    @BindView(R.id.observer_contact_node_loading_llay)
    LinearLayout observer_contact_node_loading_llay;
    @BindView(R.id.ll_observer_contact_node_llay)
    LinearLayout ll_observer_contact_node_llay;
    @BindView(R.id.observer_fl)
    FrameLayout mObserverFl;
    /**
     * Read in onCreate and again after a login event; publishRecord reads it without a null check,
     * so the activity finishes in onCreate when it is missing.
     */
    private ChildInfoBean currentChoosedChild;
    private GrowUpPicItemAdapter itemAdapter;
    /**
     * Backing list shared with the grid adapter. It holds real photos plus, while there are fewer
     * than nine, the placeholder tile as the last entry.
     */
    private List<NoteResourceModel> reslist = new ArrayList<>();
    /**
     * Placeholder shown as the "add photo" tile. contains() finds it by resource id, and it is
     * stripped before any upload or id list is built.
     */
    private NoteResourceModel tmpAddModel = NoteResourceModel.createTmpAddModel();
    private static final int UPLOAD_ERROR = 100;
    private static final int PUBLISH_ERROR = 101;
    private static final int UPLAOD_SUCCESS = 102;
    private static final int PUBLISH_SUCCESS = 103;
    private static final String TAG = "GrowUpRecordActivity";
    /**
     * Holds the count of real photos after each addRes. During publishing it is the number of
     * uploads still pending, and -1 after an upload error, which blocks the record from being
     * sent.
     */
    private int noteresSize = reslist.size();
    /**
     * Upper bound on real photos; addRes trims incoming batches to fit it, and the add tile is
     * hidden once it is reached.
     */
    public static final int MAX_CAPCITY_IMG = 9;
    private PhotoSelectPopupWindow photoSelectPopupWindow;
    private CommonIsOrNoDialog confirmDialog;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    @BindView(R.id.thing_tv)
    TextView mThingTv;
    private CommonSquareLoadingDialog commonPublishDialog;
    private UploadHandler uploadHandler;
    /**
     * Milestone chosen in SelectBigThingActivity, returned through onActivityResult; publishRecord
     * refuses to start while it is null.
     */
    private BigThingBean mBean;
    private ImageBean imageList;
    /**
     * Note id from a successful uploadRecord response, passed to RecordResultActivity.
     */
    private int mNoteId;

    /**
     * Launches the editor tied to an observation record: "recordId" links the new note to it,
     * "data" feeds the embedded RecordDetailFragment, and "title" is kept for the screen.
     */
    public static void openActivity(Context context, long recordId, List<RecordDetailBean.ItemsBean> itemsBean,
            String title){
        Intent intent = new Intent(context, GrowUpRecordActivity.class);
        intent.putExtra("recordId",recordId);
        intent.putExtra("data",(Serializable) itemsBean);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    /**
     * Same as the overload above, plus an "imglist" ImageBean whose reslist is preloaded into the
     * photo grid by getPicResList.
     */
    public static void openActivity(Context context, long recordId, List<RecordDetailBean.ItemsBean> itemsBean,
            String title, ImageBean takenResult){
        Intent intent = new Intent(context, GrowUpRecordActivity.class);
        intent.putExtra("recordId",recordId);
        intent.putExtra("data",(Serializable) itemsBean);
        intent.putExtra("title",title);
        intent.putExtra("imglist",takenResult);
        context.startActivity(intent);
    }
    /**
     * Photo-only entry point: recordId 0 and no record items, so no detail fragment is shown and
     * observation_record_id is sent as "0".
     */
    public static void openActivity(Context context, ImageBean takenResult){
        openActivity(context,0L,null,null,takenResult);
    }

    private String title;
    private List<RecordDetailBean.ItemsBean> mItems;
    private long mRecordId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_grow_up_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the child check, so the early finish still reaches onDestroy, which
        // unregisters.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        mRecordId = getIntent().getLongExtra("recordId",0L);
        mItems = (List<RecordDetailBean.ItemsBean>) getIntent().getSerializableExtra("data");
        imageList = (ImageBean) getIntent().getParcelableExtra("imglist");
        // Without a chosen child there is nothing to publish for, so the screen closes with a
        // retry toast.
        if (currentChoosedChild==null){
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
            return;
        }
        // Created here on the main thread so its handleMessage runs there.
        uploadHandler = new UploadHandler();
        initView();
        initData();
    }


    /**
     * Configures the header's back arrow and title and wires the back arrow and publish button to
     * this activity's onClick.
     */
    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_growup_record);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        publish_tv.setOnClickListener(this);
        setDividerVisibility(View.VISIBLE);
    }

    /**
     * Order matters: loadPicLayout must run after onCreate has read "imglist", because
     * getPicResList merges those images into the grid.
     */
    @Override
    protected void initData() {
        String hint = getResources().getString(R.string.common_str_growup_hint2);
        observer_content_et.setHint(hint);
        mThingTv.setText(R.string.common_str_growup_record_thing_hint);
        loadPicLayout();
        showObserver();
        setObserverNodeLoadingSuccess();
    }

    /**
     * Three-column grid. The adapter gets three listeners, in order: tap a photo to preview it,
     * delete a photo after confirmation, and tap the add tile to choose camera or gallery.
     */
    private void loadPicLayout() {
        rv_observer_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
        itemAdapter = new GrowUpPicItemAdapter(mContext);
        itemAdapter.addData(getPicResList());
        itemAdapter.setListener(new IItemClickListener<NoteResourceModel>() {

            @Override
            public void onItemClickListener(NoteResourceModel resourceModel,int position) {
                // Opens the full-screen viewer at the tapped position with the URLs of the entries
                // that have one.
                if (reslist != null && !reslist.isEmpty()) {
                   BigImageActivity.openActivity(mContext,getResUrllist(reslist),position);

                }
            }
        }, new IItemClickListener<NoteResourceModel>() {
            @Override
            public void onItemClickListener(NoteResourceModel resourceModel,int position) {
                showConfirmDelDialog(resourceModel,position);
            }
        }, new IItemClickListener<NoteResourceModel>() {
            @Override
            public void onItemClickListener(NoteResourceModel noteResourceModel, int position) {
                // 弹出菜单
                showChangeDialog();
            }
        });
        rv_observer_photo.setAdapter(itemAdapter);
    }

    /**
     * Collects the non-empty URLs in list order. Returns null, not an empty list, when the input
     * is null or empty, because tmpreslist is only created inside the check.
     */
    private ArrayList<String> getResUrllist(List<NoteResourceModel> reslist){
        List<String> tmpreslist = null;
        if (reslist!=null && !reslist.isEmpty()){
            tmpreslist = new ArrayList<>(reslist.size());
            for (NoteResourceModel model : reslist) {
                if (!TextUtils.isEmpty(model.getUrl())){
                    tmpreslist.add(model.getUrl());
                }
            }
        }
        return (ArrayList<String>) tmpreslist;
    }

    private CommonIsOrNoDialog evaluationDialog;
    private void showConfirmDelDialog(final NoteResourceModel noteResourceModel, final int position) {
        if (evaluationDialog == null || !evaluationDialog.isShowing()) {
            // Only one delete confirmation at a time: a new dialog is built only when none is
            // showing.
            evaluationDialog = new CommonIsOrNoDialog(GrowUpRecordActivity.this, "确定删除此张照片？", "", "确定", "取消");
            evaluationDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {

                @Override
                public void onTidDismiss() {
                    // Removes the row from the adapter and the model from reslist, then
                    // resetAddItem brings the add tile back if removing a photo from a full grid
                    // left room.
                    itemAdapter.delItem(position);
                    reslist.remove(noteResourceModel);
                    resetAddItem(); // 重置添加
                }

                @Override
                public void onCancelDismiss() {

                }
            });
            evaluationDialog.show();
        }
    }

    /**
     * Prepares the first grid contents. An empty list gets the add tile, and any intent images
     * then replace it through addRes. For example, three intent images give [p1, p2, p3, tile].
     */
    private List<NoteResourceModel> getPicResList() {
        // 初始化显示内容
        if (reslist==null){
            reslist = new ArrayList<>(MAX_CAPCITY_IMG);
        }
        noteresSize = reslist.size();
        if (reslist.isEmpty()) {
            reslist.add(tmpAddModel);
        }
        List<NoteResourceModel> tmplist = getImageList();
        if (tmplist!=null && tmplist.size()>0){
            addRes(tmplist);
        }
        return reslist;
    }

    /**
     * Converts the launch intent's ImageBean children into NoteResourceModels; returns an empty
     * list when there were no images.
     */
    private List<NoteResourceModel> getImageList(){
        List<NoteResourceModel> reslist = new ArrayList<>();
        if (imageList!=null && imageList.getReslist()!=null){
            List<ImageBean> imgBeanlist = imageList.getReslist();
            for (ImageBean img : imgBeanlist){
                reslist.add(NoteResourceModel.getModelFromImageBean(img));
            }
        }
        return reslist;
    }

    /**
     * Slots left for new photos. With the tile present and four photos, size is 5, so 9 - (5 - 1)
     * = 5; without the tile the grid is full and 0 is returned.
     */
    private int canSelectNum() {
        if (contains(reslist, tmpAddModel)) {
            return MAX_CAPCITY_IMG - (reslist.size() - 1);
        } else {
            return 0;
        }
    }

    /**
     * Appends the tile only when there are fewer than nine entries and no tile yet. For example,
     * deleting one of nine photos leaves eight and no tile, so the tile is added at index 8 and
     * the adapter is told of that single insertion.
     */
    private void resetAddItem() {
        if (!(reslist.size() >= MAX_CAPCITY_IMG || contains(reslist, tmpAddModel))) {
            reslist.add(tmpAddModel);
            itemAdapter.notifyItemInserted(reslist.size() - 1);
        }
    }

    /**
     * Matches by resource id with TextUtils.equals, so two models sharing an id, or both with null
     * ids, count as the same entry.
     */
    private boolean contains(List<NoteResourceModel> tList, NoteResourceModel obj) {
        for (NoteResourceModel tmp : tList) {
            if (TextUtils.equals(obj.getResource_id(), tmp.getResource_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the tile, appends as many new photos as fit, records the photo count, and re-adds
     * the tile if below nine. Returns reslist itself, which callers hand to the adapter.
     */
    private List<NoteResourceModel> addRes(List<NoteResourceModel> res) {
        if (contains(reslist, tmpAddModel)) {
            reslist.remove(tmpAddModel); // 去除添加图片的图标
        }
        // Example: seven photos plus five new ones gives room 2, so only the first two are added,
        // the list reaches nine and no tile is appended.
        int room = MAX_CAPCITY_IMG - reslist.size();
        // Math.max keeps subList from getting a negative end if the list somehow already exceeds
        // nine.
        reslist.addAll(res.size() > room ? res.subList(0, Math.max(room, 0)) : res);

        noteresSize = reslist.size();
        // 填满图标
        if (!(reslist.size() >= MAX_CAPCITY_IMG )) {
            reslist.add(tmpAddModel);
        }
        return reslist;

    }

    /**
     * Embeds the record's items as a read-only RecordDetailFragment in observer_fl; skipped when
     * the activity was opened without record items.
     */
    private void showObserver() {
        if (mItems != null) {
            RecordDetailFragment fragment = RecordDetailFragment.getFragment(mItems, null, null, false);
            getSupportFragmentManager().beginTransaction().replace(R.id.observer_fl, fragment, "record").commit();
        }
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles both the hand-wired header and publish clicks and the ButterKnife-bound milestone
     * text and arrow.
     */
    @Override
    @OnClick({R.id.thing_tv,R.id.arrow_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.publish_tv:
                publishRecord();
                break;
            case R.id.thing_tv:
            case R.id.arrow_iv:
                SelectBigThingActivity.openActivity(this);
                break;
        }
    }

    /**
     * Action 1 opens the camera and 2 the gallery; any other action is ignored.
     */
    private void showChangeDialog() {
        photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, new PhotoSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 1: // camera
                        openCamera();
                        break;
                    case 2: // photo
                        openGallery();
                        break;
                }
            }
        });

        photoSelectPopupWindow.show();
    }
    /**
     * Both the camera and the gallery use the SET operation type and the grow-up flag, which
     * onEventResult checks when results come back.
     */
    private void openCamera(){
        MagicMgr.getInstance().openCamera(mContext,MagicMgr.MAGICMGR_OPEN_TYPE_CAMERA,MagicMgr.MAGICMGR_OPT_TYPE_SET,MainActivity.CAMERA_OPT_FLAG_GROWUP);
    }
    private void openGallery(){
        MagicMgr.getInstance().openGallery(mContext,MagicMgr.MAGICMGR_OPEN_TYPE_GALLERY,MagicMgr.MAGICMGR_OPT_TYPE_SET,MainActivity.CAMERA_OPT_FLAG_GROWUP);
    }
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        List<NoteResourceModel> temp = new ArrayList<>();
        for (TImage image : images){
            GLogger.dSuper("getOriginalPath: ",image.getOriginalPath());
            GLogger.dSuper("getCompressPath: ",image.getCompressPath());
            temp.add(NoteResourceModel.getModelFromTImage(image));
        }
        if (itemAdapter!=null){
            itemAdapter.setData(addRes(temp));
        }
    }
    /**
     * Only optFlag 2 is handled. optType 10 and optType 20 both replace the adapter's data with the
     * merged list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(TakenResultBean takenResult){
        // Results tagged with any other flag belong to other screens and are only logged.
        GLogger.dSuper(TAG, "onEventResult: "+takenResult);
        if (takenResult!=null){
            int optType = takenResult.getOptType();
            int optFlag = takenResult.getOptFlag();
            if (optFlag == MainActivity.CAMERA_OPT_FLAG_GROWUP){
                ImageBean images = takenResult.getTakenResult();
                List<ImageBean> imglist = images.getReslist();
                List<NoteResourceModel> temp = new ArrayList<>();
                for (ImageBean image : imglist){
                    temp.add(NoteResourceModel.getModelFromImageBean(image));
                }
                if (optType == MagicMgr.MAGICMGR_OPT_TYPE_ADD){
                    if (itemAdapter!=null){
                        itemAdapter.setData(addRes(temp));
                    }
                }else if(optType == MagicMgr.MAGICMGR_OPT_TYPE_SET){
                    if (itemAdapter!=null){
                        itemAdapter.setData(addRes(temp));
                    }
                }
            }else {
                GLogger.dSuper(TAG,"optFlag: "+optFlag+ " returned ");
            }
        }
    }

    /**
     * Called once per successful upload. Example with three photos: the counter goes 3, 2, 1, 0,
     * and the record is sent on the third success. The else branch covers the no-photo path, which
     * starts at 0; after an error the counter is -1 and neither branch sends.
     */
    private void uploadSuccess() {
        if (noteresSize > 0) {
            noteresSize--;
            if (noteresSize == 0) {
                uploadRecord();// 上传发布(一定要先上传图片再上传文字)
            }
        } else {
            if (noteresSize == 0) {
                uploadRecord();// 上传发布(一定要先上传图片再上传文字)
            }
        }
    }

    /**
     * Shows the completed state only if the publish dialog is still on screen.
     */
    private void completePublishDialog() {
        if (commonPublishDialog != null && commonPublishDialog.isShowing()) {
            commonPublishDialog.loadingComplete("发布成功", R.drawable.icon_common_gallery_uploading_complete);
            commonPublishDialog.show();
        }
    }

    /**
     * Skips when the activity is finishing or a publish dialog is already showing. Cancelling the
     * dialog re-enables the publish button so the user can try again.
     */
    private void showPublishDialog() {
        if (!isFinishing() && (commonPublishDialog == null || !commonPublishDialog.isShowing())) {
            commonPublishDialog = new CommonSquareLoadingDialog(mContext, "正在发布");
            commonPublishDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    publish_tv.setEnabled(true);
                }
            });
            commonPublishDialog.show();
        }
    }

    private void dismissPublishDialog() {
        if (commonPublishDialog != null) {
            commonPublishDialog.dismiss();
        }
    }
    /**
     * Posted after a login started from publishRecord; reloads the child, which may have changed
     * from the guest child, and retries the publish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit event) {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        publishRecord();
    }
    private void publishRecord() {
        // Guest children and logged-out users are sent to login; LoginAfterSubmit later calls this
        // method again.
        if (currentChoosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
            AppContext.getInstance().clearAllTokens();
            LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
            ToastUtils.showToast(getString(R.string.common_str_please_login));
            return;
        }
         // A milestone tag is required before anything is uploaded.
         if (mBean==null){
             ToastUtils.showToast("选择宝宝大事记后，再提交");
             return;
         }
        showPublishDialog();
        // Disabled so a second tap cannot start a parallel round of uploads; every error path and
        // the dialog's cancel enable it again.
        publish_tv.setEnabled(false);
        // Same list object as reslist, so removing the tile here also removes it from the grid's
        // data.
        final List<NoteResourceModel> tempList = reslist;
        if (contains(tempList, tmpAddModel)) {
            tempList.remove(tmpAddModel); // 去除添加图片的图标
        }
        // 不为空就上传
        if (tempList != null && tempList.size() > 0) {
            // number of uploads to wait for before the record itself is sent
            noteresSize = tempList.size();
            // Each upload reports back through uploadHandler, so completion is counted on the main
            // thread however the callbacks are delivered.
            for (NoteResourceModel noteModel : tempList) {
                if (!noteModel.isTempAddModel()) { // 不做添加model的上传
                    noteModel.uploadSmart(noteModel, new CommonStatusListener() {
                        @Override
                        public void onSuccess(Object commonresp) {
                            uploadHandler.sendEmptyMessage(UPLAOD_SUCCESS);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            Message errorMsg = Message.obtain();
                            errorMsg.obj = e;
                            errorMsg.what = UPLOAD_ERROR;
                            uploadHandler.sendMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            GLogger.dSuper("onFailure", " code--> " + code + " message--> " + message);
                            uploadHandler.sendEmptyMessage(UPLOAD_ERROR);
                        }
                    });
                }
            }
        } else {
            // No photos: one synthetic success with the counter at 0 makes uploadSuccess send the
            // record straight away.
            noteresSize = 0;
            uploadHandler.sendEmptyMessage(UPLAOD_SUCCESS);
        }
    }
    /**
     * Sends the note text, the joined resource ids, the milestone tag and the observation record
     * id, with the access-token map as headers.
     */
    private void uploadRecord(){
        ChildInfoBean bean = AppContext.getInstance().getCurrentChoosedChild();
        ApiService iCreateRecord = NetworkUtils.create(ApiService.class);
        Map<String, String> params = new HashMap<>();
        // 宝宝ID
        params.put("client_child_id", bean.getClient_child_id());
        // 真实的用户ID
        params.put("client_user_id", AppContext.getInstance().getUserInfo().getClient_user_id());
        // 内容
        String explain = observer_content_et.getText().toString();
        if (TextUtils.isEmpty(explain)){
            explain = "";
        }
        params.put("content", explain+"");
        params.put("images", getPicResStr());
        // tag_id is an empty string without a milestone and is left out entirely when the
        // milestone's id is -1.
        if (mBean==null){
            params.put("tag_id","");
        }else if (mBean.getTag_id()!=-1){
            params.put("tag_id",mBean.getTag_id()+"");
        }
        params.put("observation_record_id",mRecordId+"");
        showLoadingDialog();
        // A response with note_id above 0 counts as published and also posts PushRecordSuccessBean
        // on EventBus; anything else goes to PUBLISH_ERROR.
        iCreateRecord.uploadRecord(HttpConfig.getAccessTokenMap(), params).enqueue(new ResponeCallBack<CreateRecordBean>() {

                @Override
                public void onSuccess(BaseBean<CreateRecordBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    CreateRecordBean result = resultBaseBean.getResult();
                    if (result.getNote_id()>0){
                        mNoteId = result.getNote_id();
                        uploadHandler.sendEmptyMessage(PUBLISH_SUCCESS);
                        EventBus.getDefault().post(new PushRecordSuccessBean());
                    }else {
                        uploadHandler.sendEmptyMessage(PUBLISH_ERROR);
                    }
                }



                @Override
                public void onAfter() {
                    super.onAfter();
                    dismissLoadingDialog();
                }
                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    if(refreshTokenIsDead){
                        checkUserLoggedin();
                    }else{
                        uploadRecord();
                    }
                }
            }
        );
    }

    /**
     * Drops the tile and joins the remaining resource ids with StringUtils.getCombReqStr; returns
     * "" when reslist is null or empty.
     */
    private String getPicResStr() {
        String idStr = "";
        List<String> ids = new ArrayList<>();
        if (reslist != null && !reslist.isEmpty()) {

            if (contains(reslist, tmpAddModel)) {
                reslist.remove(tmpAddModel); // 去除添加图片的图标
            }

            for (NoteResourceModel noteResourceModel : reslist) {
                ids.add(noteResourceModel.getResource_id());
            }

            idStr = StringUtils.getCombReqStr(ids);
        }
        return idStr;

    }

    /**
     * Shows the record section and hides its loading row; called once from initData.
     */
    private void setObserverNodeLoadingSuccess() {
        ll_observer_contact_node_llay.setVisibility(View.VISIBLE);
        observer_contact_node_loading_llay.setVisibility(View.GONE);
        mObserverFl.setVisibility(View.VISIBLE);
    }


    /**
     * Back never leaves directly; the user must confirm in showConfirmDialog.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }

    /**
     * A new confirmation dialog is built on each back press; confirming finishes the activity and
     * cancelling only dismisses it.
     */
    private void showConfirmDialog() {
        String title = getResources().getString(R.string.common_str_tips);
        String content = getResources().getString(R.string.common_str_exit_confrim_content);
        String confirmOK = getResources().getString(R.string.common_str_exit_confirm_ok);
        String cancel = getResources().getString(R.string.common_str_cancel);
        confirmDialog = new CommonIsOrNoDialog(mContext, title, content, confirmOK, cancel);
        confirmDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                finish();
            }

            @Override
            public void onCancelDismiss() {
                confirmDialog.dismiss();

            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (confirmDialog != null)
            confirmDialog.dismiss();
        if (photoSelectPopupWindow != null)
            photoSelectPopupWindow.dismiss();
        if (evaluationDialog!=null){
            evaluationDialog.dismiss();
        }
        dismissPublishDialog();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 carries the chosen milestone as a Serializable "data" extra; a null
        // result resets the label to its hint.
        if (requestCode==110){
            if (resultCode == RESULT_OK){
                if (data!=null){
                    BigThingBean serializableEx = (BigThingBean)data.getSerializableExtra("data");
                    mBean = serializableEx;
                    if (mBean == null){
                        mThingTv.setText(R.string.common_str_growup_record_thing_hint);
                    }else {
                        mThingTv.setText(mBean.getTag_name());
                    }
                }
            }
        }
    }

    /**
     * Runs on the thread that built it, the main thread in onCreate, so upload and network
     * callbacks from any thread end up handling UI here. Every send in this class goes through
     * this activity's own uploadHandler.
     */
    private class UploadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows "发布成功", opens the result screen with the new note id and closes the
                // editor.
                case PUBLISH_SUCCESS:
                    completePublishDialog();
                    publish_tv.setEnabled(true);
                    RecordResultActivity.openActivity(mContext,mNoteId);
                    finish();
                    break;
                case PUBLISH_ERROR:
                    // Only a non-empty String payload is shown. An exception forwarded from
                    // UPLOAD_ERROR is not a String, so no second toast appears after the upload
                    // error toast.
                    if (msg.obj != null) {
                        if (msg.obj instanceof String) {
                            String message = (String) msg.obj;
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.showToast(message);
                            }
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.common_str_publish_failure));
                    }
                    publish_tv.setEnabled(true);
                    dismissPublishDialog();
                    // The error path also opens the result screen with the current mNoteId and
                    // closes the editor.
                    RecordResultActivity.openActivity(mContext,mNoteId);
                    finish();
                    GLogger.eSuper("uploadNoteSyncStatus", "uploadNoteError msg-->>obj " + msg.obj + " what  " + msg.what + " arg1 " + msg.arg1);
                    break;

                case UPLOAD_ERROR:
                    // FileNotFoundException gets a "file not found" message, any other exception a
                    // generic upload failure, and no payload the photo-upload failure message.
                    if (msg.obj != null) {
                        if (msg.obj instanceof FileNotFoundException) {
                            ToastUtils.showToast("发布失败：资源文件找不到");
                        } else {
                            ToastUtils.showToast("发布失败：资源文件上传失败");
                        }
                    } else {
                        ToastUtils.showToast("发布失败：图片上传失败");
                    }
                    publish_tv.setEnabled(true);
                    GLogger.eSuper("uploadNoteSyncStatus", "uploadNoteError msg-->>obj " + msg.obj + " what  " + msg.what + " arg1 " + msg.arg1);
                    // Only the first failure in a round gets through: setting -1 makes later
                    // errors skip this block and makes later successes leave uploadSuccess without
                    // sending. For example, with three uploads and one failure, PUBLISH_ERROR is
                    // posted once and the record is never sent.
                    if (noteresSize >= 0) {
                        noteresSize = -1;
                        Message pubMsg = Message.obtain();
                        pubMsg.obj = msg.obj;
                        pubMsg.arg1 = msg.arg1;
                        pubMsg.what = PUBLISH_ERROR;
                        uploadHandler.sendMessage(pubMsg);
                    }
                    break;
                case UPLAOD_SUCCESS:
                    // Every upload success in this class is posted as an empty message, so this
                    // payload branch only logs if a NoteResourceModel is ever attached.
                    if (msg.obj != null) {// 要上传的资源
                        if (msg.obj instanceof NoteResourceModel) {
                            NoteResourceModel noteResourceModel = (NoteResourceModel) msg.obj;
                            GLogger.dSuper("uploadNoteSyncStatus", "uploadnote res success "
                                    + noteResourceModel);
                        }
                    }
                    uploadSuccess();
                    break;
            }
        }
    }
}
