/*
 * Child profile screen that shows the currently chosen child's avatar, a blurred copy of it as a
 * header background, and the child's nickname, birthday and gender. A user whose identity passes
 * isAdmin can change these. Each change funnels into updateChildInfo, which posts the pending
 * gender, birthTime and header_key together with the stored nickname; only on a result of 1 are
 * these copied into childInfoBean, saved through AppContext and announced with a
 * ChildInfoChangeBean event. Avatar changes go through the take-photo base class: takeSuccess
 * previews and blurs the image locally, then uploadHeadIcon uploads it and triggers the profile
 * update. Nickname edits happen in a separate screen opened with request code 2001.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.samuelnotes.takephoto_lib.app.TakePhotoActivity;
import cn.samuelnotes.takephoto_lib.model.TImage;
import cn.samuelnotes.takephoto_lib.model.TResult;
import cn.samuelnotes.takephoto_lib.uitl.CustomHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.ChildInfoChangeBean;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.GenderSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.PhotoSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.TimePickerPopupWindow;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Extends TakePhotoActivity so camera and gallery results arrive in takeSuccess, takeFail and
 * takeCancel.
 */
public class ChildCenterActivity2 extends TakePhotoActivity {


    @BindView(R.id.tv_head_middle)
    TextView tvHeadMiddle;
    @BindView(R.id.child_head_bg_iv)
    ImageView childHeadBgIv;

    @BindView(R.id.iv_baby_head)
    CircleImageView ivBabyHead;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;

    @BindView(R.id.birth_tv)
    TextView birthTv;

    @BindView(R.id.gender_tv)
    TextView genderTv;


    /**
     * Snapshot of the chosen child, taken in onCreate and reloaded after a nickname edit. It holds
     * the last server-confirmed values, which restoreStoredGender and the gender picker's cancel
     * action fall back to.
     */
    private ChildInfoBean childInfoBean;

   /**
    * Key of the most recently uploaded avatar. It stays null until an upload succeeds, and while
    * it is empty updateChildInfo leaves the head field out of the request.
    */
   private  String header_key;

    /**
     * URL of that upload, used for display and copied into childInfoBean only after a successful
     * update.
     */
    private    String header_url;

    /**
     * Pending birthday sent by updateChildInfo. It is seeded from the bean, which stores seconds
     * since initView multiplies it by 1000, and is replaced by the date picker's timestamp.
     */
    private long birthTime;

    /**
     * Pending gender sent by updateChildInfo: 1 is boy and 2 is girl, matching the picker actions.
     */
    private int gender;


    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_child_center2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        UserInfo userInfo = AppContext.getInstance().getUserInfo();
        // Both the child and the user must exist; otherwise the screen closes right after
        // reporting the problem, before any view is filled, so later methods never see a null
        // childInfoBean.
        if (childInfoBean == null ||userInfo== null){

            GLogger.dSuper("onCreate", "child: " + childInfoBean+ "userInfo  "+ userInfo);
            ToastUtils.showToast(R.string.common_str_userdata_exception);
            finish();
            return;
        }
        // The pending values start equal to the stored ones, so an update that changes only one
        // field resends the others unchanged.
        birthTime = childInfoBean.getBirthday();
        gender = childInfoBean.getGender();
        tvHeadMiddle.setText(R.string.common_str_child_center);


        initView();
    }

    /**
     * Fills the labels from childInfoBean and loads the avatar twice: as a circular crop for the
     * head view, and as a bitmap that is blurred for the header background. Any gender other than
     * 2 is shown as boy.
     */
    private void initView() {
        nicknameTv.setText(childInfoBean.getNickname());
        // The stored birthday is in seconds; multiplying by 1000 gives the milliseconds the
        // formatter takes, e.g. 1500000000 becomes 1500000000000.
        birthTv.setText(DateUtils.getGrowthDataDate(childInfoBean.getBirthday() * 1000));
        genderTv.setText(childInfoBean.getGender() == 2 ? getString(R.string.common_str_girl_text) : getString(R.string.common_str_boy_text));
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(ivBabyHead, childInfoBean.getGender(), childInfoBean.getHead());
        ImageLoadTool.getInstance().loadImageForChildAvatarBlur(childInfoBean.getGender(), childInfoBean.getHead(), new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {



                // When the avatar can't be loaded, a bundled default picture is decoded instead
                // (the male one for gender 1, the female one otherwise), so the header still gets
                // a blurred background.
                Bitmap resource;
                if (childInfoBean.getGender() == 1) {
                    //男生
                    resource = BitmapFactory.decodeResource(getResources(), R.drawable.icon_child_def_male_big);
                } else {

                    resource = BitmapFactory.decodeResource(getResources(), R.drawable.icon_child_def_female_big);
                    //女生
                }

                if (resource != null) {
                    ImageLoadTool.getInstance().applyBlur(mContext, resource, 5, new CommonStatusListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap resource) {
                            ViewGroup.LayoutParams params = childHeadBgIv.getLayoutParams();
                            FrameLayout.LayoutParams flayparams = (FrameLayout.LayoutParams) params;

                            // The background fills the screen width and keeps the bitmap's aspect
                            // ratio. A 400x200 blurred bitmap gives w2hf 2.0, so on a
                            // 1080-pixel-wide screen the height becomes 540. The cast requires the
                            // view's layout params to be FrameLayout ones.
                            float w2hf = (float) resource.getWidth() / resource.getHeight();
                            int width = mContext.getResources().getDisplayMetrics().widthPixels;
                            flayparams.width = width;
                            flayparams.height = (int) (flayparams.width / w2hf);

                            childHeadBgIv.setLayoutParams(flayparams);
                            childHeadBgIv.setImageBitmap(resource);
                        }

                        @Override
                        public void onError(Exception e) {
                            childHeadBgIv.setImageResource(R.drawable.icon_course_default_img);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            childHeadBgIv.setImageResource(R.drawable.icon_course_default_img);
                        }
                    });
                }

                // Returning false lets Glide continue with its normal handling of the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                ImageLoadTool.getInstance().applyBlur(mContext, resource, 5, new CommonStatusListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        ViewGroup.LayoutParams params = childHeadBgIv.getLayoutParams();
                        FrameLayout.LayoutParams flayparams = (FrameLayout.LayoutParams) params;

                        float w2hf = (float) resource.getWidth() / resource.getHeight();
                        int width = mContext.getResources().getDisplayMetrics().widthPixels;
                        flayparams.width = width;
                        flayparams.height = (int) (flayparams.width / w2hf);

                        childHeadBgIv.setLayoutParams(flayparams);
                        childHeadBgIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onError(Exception e) {
                        childHeadBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        childHeadBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }
                });

                // Returning false leaves Glide's normal delivery of the result in place; the
                // background itself is set only through the blur callback above.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_head_arrow, R.id.nickname_parent, R.id.birth_parent, R.id.gender_parent, R.id.iv_baby_head})
    public void onViewClicked(View view) {
        // Every action except the back arrow checks isAdmin first and stops with a permission
        // toast when it fails.
        switch (view.getId()) {
            case R.id.iv_head_arrow:
                onBackPressed();
                break;
            case R.id.nickname_parent:
                if (!isAdmin()){
                    ToastUtils.showToast(R.string.common_str_permission_dend);
                    return;
                }
                Intent intent = new Intent(ChildCenterActivity2.this, EditBabyNicknameActivity.class);
                // Request code 2001 is the one onActivityResult checks to pick up the new
                // nickname.
                startActivityForResult(intent,2001);
                break;
            case R.id.birth_parent://生日选择

                if (!isAdmin()){
                    ToastUtils.showToast(R.string.common_str_permission_dend);
                    return;
                }
                showTimePicker();


                break;
            case R.id.gender_parent:

                if (!isAdmin()){
                    ToastUtils.showToast(R.string.common_str_permission_dend);
                    return;
                }
                showGenderPicker();
                break;
            case R.id.iv_baby_head:
                if (!isAdmin()){
                    ToastUtils.showToast(R.string.common_str_permission_dend);
                    return;
                }
                showChangeDialog();
                break;
            default:
                break;
        }
    }



    @Override
    public void onBackPressed() {
        // The result is RESULT_OK on every back press, whether or not anything was changed, so the
        // caller can't tell an edit from a plain return.
        setResult(RESULT_OK);
        super.onBackPressed();
    }


    /**
     * Last date picked in the date picker. birthStr is built from it as year.month.day without
     * zero padding, for example 2018.3.5, and isSetBirthDay marks that birthStr must be shown once
     * the server accepts the update.
     */
    private int selectedYear;
    private int selectMonth;
    private int selectDay;
    private String birthStr;
    private boolean isSetBirthDay ;
    /**
     * Opens the gender picker preselected with the pending gender. Choosing boy (1) or girl (2)
     * changes the label at once and sends the update; if the request errors or fails,
     * restoreStoredGender puts the label and value back. Action 3 drops any pending choice by
     * resetting to the stored gender without sending anything.
     */
    private void showGenderPicker() {
        GenderSelectPopupWindow genderSelectPopupWindow = new GenderSelectPopupWindow(this, gender, new GenderSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 1://boy
                        genderTv.setText(R.string.common_str_boy_text);
                        gender=  1 ;
                        isSetGender = true;
                        updateChildInfo();
                        break;
                    case 2:
                        genderTv.setText(R.string.common_str_girl_text);
                        gender = 2;
                        isSetGender = true;
                        updateChildInfo();
                        break;
                    case 3:
                        gender = childInfoBean.getGender();
                        break;
                    default:
                        break;
                }

            }
        });
        genderSelectPopupWindow.show();
        genderSelectPopupWindow.showTitleParent(View.VISIBLE);
    }
    /**
     * Set when the gender picker starts an update, so the success handler rewrites the gender
     * label. It is cleared there or by restoreStoredGender.
     */
    private boolean isSetGender ;
    /**
     * Opens the date picker at the stored birthday, or at today when none is stored (0).
     */
    private void showTimePicker() {




        Calendar calendar = Calendar.getInstance();
        if (childInfoBean.getBirthday()!=0){
            calendar.setTimeInMillis(childInfoBean.getBirthday()*1000);
        }

        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give the picker a 1-based month; March
        // becomes 3.
        selectMonth = calendar.get(Calendar.MONTH)+1;
        selectDay = calendar.get(Calendar.DATE);

        TimePickerPopupWindow timePickerPopupWindow = new TimePickerPopupWindow(ChildCenterActivity2.this, "日期选择", 2,selectedYear,selectMonth,selectDay);
        timePickerPopupWindow.setOnPopwindowClickListener(new TimePickerPopupWindow.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(boolean beyondNow, long timestamp, int selectedYear, int selectMonth, int selectDay) {

                // Dates after today are refused with a toast, and nothing is changed or sent.
                if(beyondNow){
                    ToastUtils.showToast("生日不能大于当前日期");
                }
                else {
                    GLogger.dSuper("onSelectBackData", "selectedYear: " + selectedYear +" selectMonth "+selectMonth+" selectDay "+selectDay);
                    ChildCenterActivity2.this.selectedYear = selectedYear;
                    ChildCenterActivity2.this.selectMonth = selectMonth;
                    ChildCenterActivity2.this.selectDay = selectDay;
                    birthStr = selectedYear+"."+selectMonth+"."+selectDay;

                    isSetBirthDay = true;
                    // The picker's timestamp goes into birthTime unchanged; this value is what
                    // updateChildInfo sends and later stores in the bean.
                    birthTime = timestamp;
                    updateChildInfo();
                }

            }
        });
        timePickerPopupWindow.show();

    }




    /**
     * Action 1 takes a photo with the camera and action 2 picks one from the gallery, both through
     * the take-photo helper. The chosen image comes back in takeSuccess.
     */
    private void showChangeDialog() {
        PhotoSelectPopupWindow photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, new PhotoSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 1://相机

                        CustomHelper customHelper = CustomHelper.of(getTakePhoto());
                        customHelper.takePhoto(true,false);
                        break;
                    case 2://照片
                        CustomHelper customHelper1 = CustomHelper.of(getTakePhoto());
                        customHelper1.selectPhoto(true,false,1,true);
                        break;
                    default:
                        break;
                }
            }
        });

        photoSelectPopupWindow.show();

    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }
    private ImageUploadResult imageUploadResult;
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        if (image != null) {

            GLogger.dSuper("getCompressPath: ", image.getCompressPath());
            ImageLoadTool.getInstance().loadChildHeadSmallDefaultCircleCrop(ivBabyHead,childInfoBean.getGender(),new File(image.getCompressPath()));

            // Decoded separately because the blur helper takes a Bitmap, while the avatar view is
            // loaded from the file.
            Bitmap resource = BitmapFactory.decodeFile(image.getCompressPath());


            ImageLoadTool.getInstance().applyBlur(mContext, resource, 5, new CommonStatusListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    ViewGroup.LayoutParams params = childHeadBgIv.getLayoutParams();
                    FrameLayout.LayoutParams flayparams = (FrameLayout.LayoutParams) params;

                    float w2hf = (float) resource.getWidth() / resource.getHeight();
                    int width = mContext.getResources().getDisplayMetrics().widthPixels;
                    flayparams.width = width;
                    flayparams.height = (int) (flayparams.width / w2hf);

                    childHeadBgIv.setLayoutParams(flayparams);
                    childHeadBgIv.setImageBitmap(resource);
                }

                @Override
                public void onError(Exception e) {
                    childHeadBgIv.setImageResource(R.drawable.icon_course_default_img);
                }

                @Override
                public void onFailure(int code, String message) {
                    childHeadBgIv.setImageResource(R.drawable.icon_course_default_img);
                }
            });



            uploadHeadIcon(new File(image.getCompressPath()));

        }

    }

    /**
     * 上传头像
     * @param finalPath
     */
    private void uploadHeadIcon(File finalPath) {


        // The upload goes to the "user" category. The response maps names to results, and only the
        // "image" entry is used. A null or empty map ends here silently, with no toast and no
        // profile update.
        CommonService.getInstance().uploadImage("user", finalPath, new ResponeCallBack<HashMap<String, ImageUploadResult>>() {
            @Override
            public void onSuccess(BaseBean<HashMap<String, ImageUploadResult>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                HashMap<String, ImageUploadResult> result = resultBaseBean.getResult();
                if (result == null || result.isEmpty()) {

                    return;
                }





                imageUploadResult =result.get("image");
                GLogger.dSuper("uploadStudentHeadIcon", "imageUploadResult: " + imageUploadResult);

                // Only a usable result sets header_url and header_key. updateChildInfo then sends
                // the key as the new head, and a change event goes out at once, separate from the
                // one the update posts on success.
                if (imageUploadResult != null) {
                    header_url = imageUploadResult.getUrl();
                    header_key = imageUploadResult.getKey();
                    ToastUtils.showToast(getString(R.string.common_str_head_upload_success));
                    ImageLoadTool.getInstance(getApplicationContext()).loadChildHeadDefault200CircleCrop(ivBabyHead,childInfoBean.getGender(),header_url);
                    updateChildInfo();
                    EventBus.getDefault().post(new ChildInfoChangeBean());
                }

            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // On upload error the avatar preview already shown stays, header_key keeps its
                // previous value, and no profile update is sent.
                imageUploadResult = null;
                ToastUtils.showToast(getString(R.string.common_str_upload_head_error));
            }
        });



    }

    /**
     * Sends the whole profile in one request: the id and nickname come from childInfoBean, gender
     * and birthday from the pending fields, and head only once an avatar key exists. It is called
     * from the pickers and after an upload, and calls itself again when the request is retried
     * after a token refresh.
     */
    private void updateChildInfo(){



        Map<String, String> head = HttpConfig.getEmptyToken();
        // The access token goes in the Authorization header of every update.
        head.put("Authorization", AppContext.getInstance().getAccessToken());



        Map<String, String> fieldMap = HttpConfig.getEmptyToken();
        fieldMap.put("client_child_id",""+childInfoBean.getClient_child_id());

        fieldMap.put("nickname",""+ childInfoBean.getNickname());
        fieldMap.put("gender",""+ gender);
        fieldMap.put("birthday",""+ birthTime);

        if (!TextUtils.isEmpty(header_key)) {
            fieldMap.put("head", "" + header_key);
        }


        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall =  userInfoService.updateChildInfo(head,fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                    super.onSuccess(resultBaseBean);



                // Only a result of exactly 1 counts as success. Any other value leaves the bean,
                // the labels and the saved child as they were, without a message.
                if (resultBaseBean.getResult() == 1){
                    ToastUtils.showToast(getString(R.string.common_str_update_success));
                    if (!TextUtils.isEmpty(header_url)) childInfoBean.setHead(header_url);
                    childInfoBean.setGender(gender);
                    childInfoBean.setBirthday(birthTime);
                    // The age is recomputed after the new birthday is stored, so it reflects the
                    // updated date.
                    childInfoBean.setAge(childInfoBean.getAgeStr());
                    if(isSetBirthDay){
                        birthTv.setText(birthStr);
                        isSetBirthDay = false;
                    }

                    if(isSetGender){
                        isSetGender = false;
                        if (gender == 1){
                            genderTv.setText(R.string.common_str_boy_text);
                        }else{
                            genderTv.setText(R.string.common_str_girl_text);
                        }
                    }

                    // Saving the bean makes the change visible to screens that read the current
                    // child from AppContext; the event tells screens already open to refresh.
                    AppContext.getInstance().saveCurrentChoosedChild(childInfoBean);



                    EventBus.getDefault().post(new ChildInfoChangeBean());

                }



            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Only the gender is put back, since its label was changed before the request was
                // sent.
                restoreStoredGender();
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                restoreStoredGender();
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if(!refreshTokenIsDead){
                    updateChildInfo();
                }else{
                    checkUserLoggedin();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The edit screen saved the nickname to the stored child; it is read again so later
        // updates from this screen send it, not the old one. The label shows the returned text.
        if (requestCode == 2001 && resultCode == RESULT_OK && data != null){
            childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) nicknameTv.setText(nickname);
        }
    }

    /**
     * Resets the pending gender and its label to the value last saved in childInfoBean, and clears
     * the pending flag so a later success doesn't rewrite the label.
     */
    private void restoreStoredGender() {
        gender = childInfoBean.getGender();
        isSetGender = false;
        genderTv.setText(gender == 2 ? getString(R.string.common_str_girl_text) : getString(R.string.common_str_boy_text));
    }

    /**
     * Only a child whose identity is exactly the string "10" passes; a null identity fails.
     */
    private boolean isAdmin() {
        boolean equals = TextUtils.equals(childInfoBean.getIdentity(), "10");
        return equals;
    }
}
