/*
 * Builds and sends the app's network requests on a single shared instance, each through an
 * ApiService created by NetworkUtils and completed asynchronously with enqueue on the caller's
 * ResponeCallBack. Methods differ mainly in which header map they attach: the client-token
 * headers, the access-token map, or a map from HttpConfig.getEmptyToken() with an Authorization
 * entry added. Several public methods do not send directly but wrap the real request in a
 * Runnable. That Runnable goes, with a main-looper Handler, to AppContext.runTaskBaseClickToken,
 * which decides when and on which thread it runs. The Handler is the only state shared between
 * calls.
 */
package com.jalmeza.android.parent2c.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.bean.HomeNotifyListBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.bean.MsgCountBean;
import com.jalmeza.android.parent2c.bean.QuestionBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.course.FeedBackLinkBean;
import com.jalmeza.android.parent2c.bean.known.EvaDatasBean2;
import com.jalmeza.android.parent2c.bean.known.EvaDatasStatusBean;
import com.jalmeza.android.parent2c.bean.known.EvaDetailsBean;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilMemListBean;
import com.jalmeza.android.parent2c.bean.report.NormalModelBean;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Callers obtain the single instance through getInstance, because the constructor is private;
 * every request method relies on that instance having been built.
 */
public class CommonService {

    /**
     * Static, but assigned only in the constructor, so it is set once when the singleton is first
     * created and is then reused by every deferred request.
     */
    private static Handler mHandler;
    /**
     * Volatile so that a thread reading a non-null reference in the unsynchronized first check
     * also sees the fully constructed object.
     */
    private static volatile CommonService mInstance;

    /**
     * Binds the Handler to the main looper, so work posted through it runs on the UI thread
     * regardless of which thread first called getInstance.
     */
    private CommonService() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static CommonService getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from creating two
        // instances.
        if (mInstance == null) {
            synchronized (CommonService.class){
                if (mInstance == null) {
                    mInstance = new CommonService();
                }
            }
        }

        return mInstance;
    }

    /**
     * @Description 刷新客户端Token
     * @param resultResponeCallBack
     */
    public void refreshClientToken(ResponeCallBack<TokenResult> resultResponeCallBack){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);//接口对应的service
        // Asks the token endpoint for a client token, sending the client-token header map together
        // with the body that HttpConfig builds for HttpEnum.CREDENTIALS.
        Call<BaseBean<TokenResult>> baseBeanCall= userInfoService.refreshToken(HttpConfig.getClientTokenHeaderMap(),HttpConfig.getClientToken(HttpConfig.HttpEnum.CREDENTIALS));//发起的网络请求
        baseBeanCall.enqueue(resultResponeCallBack);//网络回调
    }

    /**
     * @Description 刷新
     * @param resultResponeCallBack
     */
    public void refreshAccessToken(ResponeCallBack<TokenResult> resultResponeCallBack){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);//接口对应的service
        // Uses the same refreshToken endpoint as refreshClientToken, but with the empty header map
        // and the refresh-token field map in place of client headers and credentials.
        Call<BaseBean<TokenResult>> baseBeanCall = userInfoService.refreshToken(HttpConfig.getEmptyToken(), HttpConfig.getRefreshTokenMap());//发起的网络请求

        baseBeanCall.enqueue(resultResponeCallBack);//网络回调
    }

    /**
     * 发送验证码
     * @param cellphone 手机号
     * @param type 验证码类型
     * @param resultResponeCallBack 回调
     */
    public void sendSMSCode(String cellphone, String type, ResponeCallBack<String> resultResponeCallBack) {

        // TextUtils.equals returns false for a null type, so null and every other type take the
        // deferred path below. Only "reset-password" is sent immediately with the access-token
        // map.
        if (TextUtils.equals("reset-password", type)) {
            sendSMSCode(cellphone, type, HttpConfig.getAccessTokenMap(), resultResponeCallBack);
            return;
        }

        // For other types the send is deferred through runTaskBaseClickToken and carries the
        // client-token header map, not the access token.
        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
            @Override public void run() {
                sendSMSCode(cellphone, type, HttpConfig.getClientTokenHeaderMap(), resultResponeCallBack);
            }
        });
    }

    /**
     * 发送验证码
     * @param cellphone 手机号
     * @param type 验证码类型
     * @param header 请求头
     * @param resultResponeCallBack 回调
     */
    public void sendSMSCode(String cellphone, String type, Map<String, String> header, ResponeCallBack<String> resultResponeCallBack){
        // A fresh map per call, so the two fields never leak between requests; a null cellphone or
        // type is stored as null, not as text.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("cellphone", cellphone);
        fieldMap.put("type", type);
        NetworkUtils.create(ApiService.class)
            .sendSMSCode(header, fieldMap)
            .enqueue(resultResponeCallBack);
    }

    /**
     * 上传图片，结果以列表返回
     * @param bucket
     * @param imageFile
     * @param resultResponeCallBack
     */
    public void uploadImages(String bucket, File imageFile, ResponeCallBack<HashMap<String, List<ImageUploadResult>>> resultResponeCallBack) {

        // A null or missing file fails fast. onError is called synchronously on the calling
        // thread, no request is built, and a null callback just means the failure goes unreported.
        if (imageFile == null || !imageFile.exists()) {
            if (null != resultResponeCallBack) {
                resultResponeCallBack.onError(new
                    FileNotFoundException(" file is not exists, upload  abort"));
            }
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bucket", bucket);
        builder.addFormDataPart("image", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
        RequestBody requestBody = builder.build();
        ApiService uploadService = NetworkUtils.create(ApiService.class);
        // The map from getEmptyToken is given an Authorization entry holding the current access
        // token from AppContext.
        Map<String, String> head = HttpConfig.getEmptyToken();
        head.put("Authorization", AppContext.getInstance().getAccessToken());
        Call<BaseBean<HashMap<String, List<ImageUploadResult>>>> call = uploadService.uploadImages(head, requestBody);
        call.enqueue(resultResponeCallBack);
    }

    /**
     * 上传单张图片
     * @param bucket
     * @param imageFile
     * @param resultResponeCallBack
     */
    public void uploadImage(String bucket, File imageFile, ResponeCallBack<HashMap<String, ImageUploadResult>> resultResponeCallBack) {

        if (imageFile == null || !imageFile.exists()) {
            if (null != resultResponeCallBack) {
                resultResponeCallBack.onError(new
                    FileNotFoundException(" file is not exists, upload  abort"));
            }
            return;
        }

        // Same checks and form layout as uploadImages. Only the endpoint and the result type
        // differ: one ImageUploadResult per key instead of a list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bucket", bucket);
        builder.addFormDataPart("image", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
        RequestBody requestBody = builder.build();
        ApiService uploadService = NetworkUtils.create(ApiService.class);
        Map<String, String> head = HttpConfig.getEmptyToken();
        head.put("Authorization", AppContext.getInstance().getAccessToken());
        Call<BaseBean<HashMap<String, ImageUploadResult>>> call = uploadService.uploadImage(head, requestBody);
        call.enqueue(resultResponeCallBack);
    }

    /**
     * 获取个人信息
     * @param responeCallBack
     */
    public void extractUserinfo(ResponeCallBack<UserInfo> responeCallBack) {

        // Both the header map and the field map come from getEmptyToken; only the header map is
        // given the Authorization entry.
        Map<String, String> head = HttpConfig.getEmptyToken();
        head.put("Authorization", AppContext.getInstance().getAccessToken());
        Map<String, String> fieldMap = HttpConfig.getEmptyToken();
        ApiService userInfoService = NetworkUtils.create(ApiService.class);//接口对应的service
        Call<BaseBean<UserInfo>> baseBeanCall = userInfoService.getUserInfo(head, fieldMap);//发起的网络请求
        baseBeanCall.enqueue(responeCallBack);//网络回调
    }

    /**
     * @Description 获取消息列表
     * @param responeCallBack
     */
    public void notifyList(int max_time,int page,int page_size,String client_child_id,ResponeCallBack<List<HomeNotifyListBean>> responeCallBack) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);//接口对应的service
        // All paging values are converted to strings by concatenation; for example page 2 becomes
        // "2".
        Map<String, String> queryMap = HttpConfig.getEmptyToken();
        queryMap.put("max_time",max_time+"");
        queryMap.put("page",page+"");
        queryMap.put("page_size",page_size+"");
        // A null client_child_id is sent as the text "null", because concatenating null with ""
        // yields that string.
        queryMap.put("client_child_id",client_child_id+"");
        Call<BaseBean<List<HomeNotifyListBean>>> call = userInfoService.homeNotifyList(HttpConfig.getAccessTokenMap(),queryMap); //发起的网络请求

        call.enqueue(responeCallBack);//网络回调
    }

    public void notifyListToday(String client_child_id,ResponeCallBack<List<HomeNotifyListBean>> responeCallBack){
        Calendar instance = Calendar.getInstance();
        // Current time in whole seconds, narrowed to int. For example, 1,700,000,000,000 ms
        // becomes 1,700,000,000, which fits below the int limit of 2,147,483,647.
        int  endTime = (int) (instance.getTimeInMillis()/1000);
        // Asks for the first page of 10 notices with the current second as max_time.
        notifyList(endTime,1,10,client_child_id,responeCallBack);
    }
    /**
     * 获取孩子的体检常模数据
     * @param responeCallBack
     */
    public void reportNormalModel(ResponeCallBack<List<NormalModelBean>> responeCallBack) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // Empty query map, so only the access-token header distinguishes the request.
        Map<String, String> queryMap = new HashMap<>();
        Call<BaseBean<List<NormalModelBean>>> call = userInfoService.reportNormalModelData(HttpConfig.getAccessTokenMap(), queryMap); //发起的网络请求
        call.enqueue(responeCallBack);

    }

    /**
     * @Description 评估列表（日常）
     * @param responeCallBack
     */
    public void evalutationDaily(long birthday,String client_child_id,ResponeCallBack<EvaDatasBean2> responeCallBack) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        // Birthday is sent as its decimal string, for example 1500000000 becomes "1500000000"; a
        // null client_child_id is stored as null.
        queryMap.put("birthday",String.valueOf(birthday));
        queryMap.put("client_child_id",client_child_id);
        Call<BaseBean<EvaDatasBean2>>  call= userInfoService.evalutationDaily(HttpConfig.getAccessTokenMap(),queryMap); //发起的网络请求
        call.enqueue(responeCallBack);

    }
    /**
     * @Description 评估列表（关键期专项）
     * @param responeCallBack
     */
    public void evalutationCriticalPeriod(String critical_period_id,String client_child_id,ResponeCallBack<EvaDatasStatusBean> responeCallBack) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("critical_period_id",critical_period_id);
        queryMap.put("client_child_id",client_child_id);
        Call<BaseBean<EvaDatasStatusBean>>  call= userInfoService.getEvaCriticalPeriodList(HttpConfig.getAccessTokenMap(),queryMap); //发起的网络请求
        call.enqueue(responeCallBack);

    }
    /**
     * @Description 评估详情
     * @param responeCallBack
     */
    public void evalutationDetailsAndData(String specialTopicType,String evaluation_library_id,long birthday,ResponeCallBack<EvaDetailsBean> responeCallBack) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        // Prefixing with "" turns each value into a string, so a null type or library id is sent
        // as "null".
        queryMap.put("type",""+specialTopicType);
        queryMap.put("evaluation_library_id",""+evaluation_library_id);
        queryMap.put("birthday",""+birthday);
        Call<BaseBean<EvaDetailsBean>>  call= userInfoService.evaDetailsAndData(HttpConfig.getAccessTokenMap(),queryMap); //发起的网络请求
        call.enqueue(responeCallBack);

    }

    /**
     * @Description 评估列表（按能力分类）
     * @param responeCallBack
     */
    public void evalutationClassification(long birthday,String ability_category_id,String childId,ResponeCallBack<EvaDatasBean2> responeCallBack) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();

        // Like the other evaluation calls, this one uses the access-token map as the header.
        queryMap.put("birthday",""+birthday);
        queryMap.put("ability_category_id",""+ability_category_id);
        queryMap.put("client_child_id",""+childId);
        Call<BaseBean<EvaDatasBean2>>  call= userInfoService.evalutationClassification(HttpConfig.getAccessTokenMap(),queryMap); //发起的网络请求
        call.enqueue(responeCallBack);

    }
    /**
     * @Description 家庭角色配置（仅登录后请求）
     * @param responeCallBack
     */
    public void familyRoleConfig(ResponeCallBack<List<FamilyMemberBean>> responeCallBack) {
        // When the user is not logged in nothing is sent, and the callback is never called, so
        // callers must not wait on it in that state.
        if (AppContext.getInstance().isLogined()) {
            ApiService userInfoService = NetworkUtils.create(ApiService.class);
            Call<BaseBean<List<FamilyMemberBean>>> call = userInfoService.getFamilyRoleConfig(HttpConfig.getAccessTokenMap()); //发起的网络请求
            call.enqueue(responeCallBack);
        }
    }

    /**
     * @Description 我的家庭成员列表
     * @param responeCallBack
     */
    public void familyList(ResponeCallBack<MyFamilMemListBean> responeCallBack,String client_child_id) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("page","1");
        // The page size is Integer.MAX_VALUE, so page 1 is expected to hold every member.
        queryMap.put("page_size","2147483647");
        // A null client_child_id turns into the string "null" here.
        queryMap.put("client_child_id",client_child_id+"");
        Call<BaseBean<MyFamilMemListBean>>  call= userInfoService.getMyFamilyList(HttpConfig.getAccessTokenMap(),queryMap);
        call.enqueue(responeCallBack);

    }

    /**
     * @Description 家庭成员列表（按任务和课程选择执行人）
     * @param responeCallBack
     */
    public void familyListForChoose(ResponeCallBack<MyFamilMemListBean> responeCallBack,String client_child_id,String user_task_id,String curriculumsId) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("page","1");
        queryMap.put("page_size","2147483647");
        queryMap.put("client_child_id",client_child_id+"");
        // Uses the same list endpoint as familyList, with two extra query keys that narrow the
        // list for choosing an executor.
        queryMap.put("user_task_id",user_task_id+"");
        queryMap.put("curriculumsId",curriculumsId+"");
        Call<BaseBean<MyFamilMemListBean>>  call= userInfoService.getMyFamilyList(HttpConfig.getAccessTokenMap(),queryMap);
        call.enqueue(responeCallBack);
    }

    /**
     * @Description 添加任务
     * @param responeCallBack
     */
    public void addTask(ResponeCallBack<AddTaskBean> responeCallBack,String type,String relation_id,String client_child_id,String executor_id) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        // Type is stored as given, while the other three values pass through concatenation, so a
        // null among them becomes "null".
        queryMap.put("type",type);
        queryMap.put("relation_id",relation_id+"");
        queryMap.put("client_child_id",client_child_id+"");
        queryMap.put("executor_id",executor_id+"");
        Call<BaseBean<AddTaskBean>>  call= userInfoService.addTask(HttpConfig.getAccessTokenMap(),queryMap);
        call.enqueue(responeCallBack);

    }
    /**
     * @Description 删除任务
     * @param responeCallBack
     */
    public void delTask(ResponeCallBack<Integer> responeCallBack,String user_task_id) {

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // The task id goes to the endpoint as a separate argument, not in a query map.
        Call<BaseBean<Integer>>  call= userInfoService.delTask(HttpConfig.getAccessTokenMap(),user_task_id);
        call.enqueue(responeCallBack);

    }

    /**
     * @Description 查询未读消息
     * @param responeCallBack
     */
    public void hasUnreadMsg(ResponeCallBack<MsgCountBean> responeCallBack) {
        // As in familyRoleConfig, a logged-out user gets no request and no callback.
        if (AppContext.getInstance().isLogined()) {
            ApiService userInfoService = NetworkUtils.create(ApiService.class);
            Call<BaseBean<MsgCountBean>>  call= userInfoService.gethasUnread(HttpConfig.getAccessTokenMap());
            call.enqueue(responeCallBack);
        }

    }

    public void getFeedBackLink(ResponeCallBack<List<FeedBackLinkBean>> responeCallBack){
        // Deferred through runTaskBaseClickToken; the runnable sends getFeedBackLink2, so the link
        // list is fetched with client-token headers.
        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
            @Override public void run() {
                getFeedBackLink2(responeCallBack);
            }
        });
    }

    public void getQstList(ResponeCallBack<QuestionBean> resultResponeCallBack){
        // Wraps getQuestList in the same deferred runnable, so the questionnaire fetch also goes
        // out with client-token headers.
        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
            @Override public void run() {
                getQuestList(resultResponeCallBack);
            }
        });
    }

    public void getFeedBackLink2(ResponeCallBack<List<FeedBackLinkBean>> resultResponeCallBack){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // Sends immediately with the client-token header map; getFeedBackLink is the deferred
        // entry point for this call.
        Call<BaseBean<List<FeedBackLinkBean>>>  call= userInfoService.getFeedBackLink(HttpConfig.getClientTokenHeaderMap());
        call.enqueue(resultResponeCallBack);
    }

    public void getFeedBackLink3(ResponeCallBack<List<FeedBackLinkBean>> resultResponeCallBack){

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // Same endpoint as getFeedBackLink2, but authorized with the access-token map.
        Call<BaseBean<List<FeedBackLinkBean>>>  call= userInfoService.getFeedBackLink(HttpConfig.getAccessTokenMap());
        call.enqueue(resultResponeCallBack);
    }

    /**
     * 推荐接口
     */
    public void getRecommendTask(long birthday, ResponeCallBack<List<HomeDetailBean.RecommendBean>> callBack) {
        // Defers getRecommendTaskImpl through runTaskBaseClickToken; the birthday is captured by
        // the runnable and used when it runs.
        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
            @Override public void run() {
                getRecommendTaskImpl(birthday, callBack);
            }
        });

    }

    /**
     * 推荐接口
     */
    private void getRecommendTaskImpl(long birthday, ResponeCallBack<List<HomeDetailBean.RecommendBean>> callBack) {
        ApiService service = NetworkUtils.create(ApiService.class);
        // Sends the client-token header map with the child's birthday to the recommendation
        // endpoint.
        service.getRecommendTaskList(HttpConfig.getClientTokenHeaderMap(), "",birthday )
            .enqueue(callBack);
    }

    public void getQuestList(ResponeCallBack<QuestionBean> responeCallBack){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // Sends immediately with client-token headers; getQstList is the deferred wrapper.
        Call<BaseBean<QuestionBean>> call = userInfoService
            .getQuestionList(HttpConfig.getClientTokenHeaderMap());
        call.enqueue(responeCallBack);
    }

    public void commitQuestList(String questionnaire,ResponeCallBack<String> responeCallBack){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // The questionnaire string is passed through unchanged as the body argument, with
        // client-token headers.
        Call<BaseBean<String>> call = userInfoService
            .commitQuestion(HttpConfig.getClientTokenHeaderMap(), questionnaire);
        call.enqueue(responeCallBack);
    }

    public void commitQstList(String questionnaire, ResponeCallBack<String> resultResponeCallBack) {
        // Defers commitQuestList through the main-looper handler, capturing the questionnaire and
        // callback for when the runnable runs.
        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
            @Override
            public void run() {
                commitQuestList(questionnaire, resultResponeCallBack);
            }
        });
    }
}
