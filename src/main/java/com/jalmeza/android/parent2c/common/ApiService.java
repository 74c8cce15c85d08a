/*
 * Declares the REST endpoints of a child-development and parenting backend as a Retrofit
 * interface, covering login, profiles, messages, observation records, tasks, family members,
 * evaluations, courses, games, favorites, health records, image upload and growth data. Retrofit
 * builds the implementation at runtime, and each method returns an unstarted Call whose body is
 * parsed into BaseBean wrapping the named response type. Callers pass the request headers per call
 * through a header map. Form-encoded POST methods send their arguments as form fields, and GET
 * methods send theirs as query parameters.
 */
package com.jalmeza.android.parent2c.common;

import com.jalmeza.android.parent2c.bean.AchievementBean;
import com.jalmeza.android.parent2c.bean.ActivitiesListBean;
import com.jalmeza.android.parent2c.bean.AddStarBean;
import com.jalmeza.android.parent2c.bean.AddTagBean;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BabyStatusBean;
import com.jalmeza.android.parent2c.bean.BabyStatusBean2;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.BigThingListBean;
import com.jalmeza.android.parent2c.bean.CancelStarBean;
import com.jalmeza.android.parent2c.bean.CategoryDetailBean;
import com.jalmeza.android.parent2c.bean.CreateChildRespBean;
import com.jalmeza.android.parent2c.bean.CreateRecordBean;
import com.jalmeza.android.parent2c.bean.CriticalAbilityBean;
import com.jalmeza.android.parent2c.bean.CriticalAbilityItemBean;
import com.jalmeza.android.parent2c.bean.DeleteTagBean;
import com.jalmeza.android.parent2c.bean.EvaluationCategoryBean;
import com.jalmeza.android.parent2c.bean.FamilyZanBean;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.bean.HomeNotifyListBean;
import com.jalmeza.android.parent2c.bean.HomeRecommand;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.bean.MsgCenterBean;
import com.jalmeza.android.parent2c.bean.MsgCountBean;
import com.jalmeza.android.parent2c.bean.PunchCardListBean;
import com.jalmeza.android.parent2c.bean.PunchCardResultBean;
import com.jalmeza.android.parent2c.bean.QuestionBean;
import com.jalmeza.android.parent2c.bean.SelectedActivitiesBean;
import com.jalmeza.android.parent2c.bean.ShareRecordBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.UserInfoByWxBean;
import com.jalmeza.android.parent2c.bean.WeekAbilityBean;
import com.jalmeza.android.parent2c.bean.course.CourseBean;
import com.jalmeza.android.parent2c.bean.course.CourseDetailBean;
import com.jalmeza.android.parent2c.bean.course.CourseTestReturnBean;
import com.jalmeza.android.parent2c.bean.course.FeedBackLinkBean;
import com.jalmeza.android.parent2c.bean.favorite.MyFavoriteRespBean;
import com.jalmeza.android.parent2c.bean.game.GameTimeBean;
import com.jalmeza.android.parent2c.bean.growup.AgeBracketBean;
import com.jalmeza.android.parent2c.bean.growup.CriticalPeriodInfoBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.bean.growup.GrowUpObserverBean;
import com.jalmeza.android.parent2c.bean.health.AddRecordRespBean;
import com.jalmeza.android.parent2c.bean.health.HealthDescBean;
import com.jalmeza.android.parent2c.bean.health.HistoryRespBean;
import com.jalmeza.android.parent2c.bean.health.TrendRespBean;
import com.jalmeza.android.parent2c.bean.health.UpdateRecordRespBean;
import com.jalmeza.android.parent2c.bean.known.EvaDatasBean2;
import com.jalmeza.android.parent2c.bean.known.EvaDatasStatusBean;
import com.jalmeza.android.parent2c.bean.known.EvaDetailsBean;
import com.jalmeza.android.parent2c.bean.known.EvaHistoryRespBean;
import com.jalmeza.android.parent2c.bean.known.EvaSpecialReportBean;
import com.jalmeza.android.parent2c.bean.known.HealthIndicatorsRespBean;
import com.jalmeza.android.parent2c.bean.known.KnownAnalysisBean;
import com.jalmeza.android.parent2c.bean.known.KnownBean;
import com.jalmeza.android.parent2c.bean.known.SpecialTopicalBean;
import com.jalmeza.android.parent2c.bean.known.TestResultBean;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilMemListBean;
import com.jalmeza.android.parent2c.bean.parentchild.CoursePackSummaryBean;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildBean;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildMenuBean;
import com.jalmeza.android.parent2c.bean.parentchild.StandardTestBean;
import com.jalmeza.android.parent2c.bean.report.NormalModelBean;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.bean.report.ReportHomeBean;
import com.jalmeza.android.parent2c.bean.shareresult.ShareTotalFinishBean;
import com.jalmeza.android.parent2c.bean.teachtask.DistributeResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.FavoriteResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.RemoveFavoriteResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskListBean;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.bean.usercenter.UserCenterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths starting with a slash resolve against the host root of the base URL, while paths without
 * one are appended to the base URL's path, so the two forms diverge if the base URL gains a path
 * segment. A full URL in an annotation ignores the base URL. Null values inside a QueryMap or
 * FieldMap make Retrofit throw when the call is built, whereas a null single Field or Query is
 * left out. getCourseByCategory, getGrowUpData and the two upload methods share paths, differing
 * only in arguments or in how the response is parsed. getSelectedActivities and
 * getCriticalPeriodInfo take no header map.
 */
public interface ApiService {

    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("v1/common/code")
    Call<BaseBean<String>> sendSMSCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("v1/common/login")
    Call<BaseBean<TokenResult>> refreshToken(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> map);


    /**
     * 微信一键登录的返回结果
     *
     * @param
     * @return
     */
    @GET("/v1/common/wechatAuth")
    Call<BaseBean<UserInfoByWxBean>> getUserInfoByWXLogin(@HeaderMap Map<String, String> headers,
                                                          @Query("code") String code);

    /**
     * 忘记密码
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("v1/common/forgetPassword")
    Call<BaseBean<Integer>> forgetPwd(@HeaderMap Map<String, String> headers,
                                      @FieldMap Map<String, String> map);

    /**
     * 重置密码
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("v1/common/resetPassword")
    Call<BaseBean<Integer>> resetPwd(@HeaderMap Map<String, String> headers,
                                     @FieldMap Map<String, String> map);

    /**
     * 获取个人基本信息
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v1/user/info")
    Call<BaseBean<UserInfo>> getUserInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);


    /**
     * 记录上传
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/note/create")
    Call<BaseBean<CreateRecordBean>> uploadRecord(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 记录分享
     *
     * @param headers
     * @return
     */
    @GET("/v1/note/share")
    Call<BaseBean<ShareRecordBean>> shareRecord(@HeaderMap Map<String, String> headers, @Query("note_id") int note_id);

    /**
     * 未读消息
     *
     * @param headers
     * @return
     */
    @GET("v1/message/hasUnRead")
    Call<BaseBean<MsgCountBean>> gethasUnread(@HeaderMap Map<String, String> headers);

    /**
     * 消息中心列表
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/Message/getMessage")
    Call<BaseBean<List<MsgCenterBean>>> getMsgCenterList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取消息列表
     *
     * @param headers
     * @return
     */
    @GET("/v1/message/list")
    Call<BaseBean<List<BabyStatusBean>>> getBabyStatus(@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 添加打点记录
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/observationrecord/setRecord")
    Call<BaseBean<PunchCardResultBean>> updatePunchCard(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 获取打点清单
     *
     * @param headers
     * @return
     */
    @GET("/v1/observationrecord/getList")
    Call<BaseBean<PunchCardListBean>> getOpenRecord(@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id, @Query("type") String type, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 设置打点
     *
     * @param headers
     * @return
     */
    @GET("/v1/observationrecord/setstar")
    Call<BaseBean<AddStarBean>> addStar(@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id, @Query("curriculum_id") int curriculum_id);


    /**
     * 取消打点
     *
     * @param headers
     * @return
     */
    @GET("/v1/observationrecord/delstar")
    Call<BaseBean<CancelStarBean>> cancelStar(@HeaderMap Map<String, String> headers,
                                              @Query("observation_record_id") int observation_record_id);


    /**
     * 身心状态结果页
     *
     * @param headers
     * @return
     */
    @GET("/v1/note/list")
    Call<BaseBean<BabyStatusBean2>> getBabyStatusList(@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id, @Query("type") int type, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 获取大事选项
     *
     * @param headers
     * @return
     */
    @GET("/v1/tag/list")
    Call<BaseBean<BigThingListBean>> getBigThingTag(@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * 添加标签
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/tag/create")
    Call<BaseBean<AddTagBean>> addTag(@HeaderMap Map<String, String> headers, @Field("client_user_id") String client_user_id, @Field("client_child_id") String client_child_id, @Field("tag_name") String tag_name);

    /**
     * 删除标签
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/tag/delete")
    Call<BaseBean<DeleteTagBean>> deleteTag(@HeaderMap Map<String, String> headers, @Field("client_child_id") String client_child_id, @Field("tag_id") long tag_id);


    /**
     * 添加用户任务
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/usertask/create")
    Call<BaseBean<AddTaskBean>> addTask(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 获取任务列表
     *
     * @param headers
     * @return
     */
    @GET("/v1/usertask/getList")
    Call<BaseBean<TeachTaskListBean>> getUserTaskLit(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 删除任务
     *
     * @param headers
     * @param user_task_id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/usertask/delete")
    Call<BaseBean<Integer>> delTask(@HeaderMap Map<String, String> headers,
                                    @Field("user_task_id") String user_task_id);

    /**
     * 获取已完成任务
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/usertask/list")
    Call<BaseBean<TeachTaskListBean>> getTeachTaskList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 完成任务
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/usertask/updateFinish")
    Call<BaseBean<Integer>> updateTaskFinish(@HeaderMap Map<String, String> headers, @Field("user_task_id") String user_task_id);


    /**
     * 修改任务执行人
     *
     * @param headers
     * @param executor_id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/usertask/updateExecutor")
    Call<BaseBean<DistributeResultBean>> updateTaskExecutor(@HeaderMap Map<String, String> headers, @Field("user_task_id") String user_task_id, @Field("executor_id") String executor_id);

    /**
     * 分发家人列表
     *
     * @param headers
     * @return
     */
    @GET("v1/clientuserchild/folks")
    Call<BaseBean<MyFamilMemListBean>> getMyFamilyList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 移除指定家庭成员
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/clientuserchild/destroy")
    Call<BaseBean<Integer>> delMember(@HeaderMap Map<String, String> headers, @Field("client_user_child_id") String user_child_id);

    /**
     * 转让我为管理员
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/clientuserchild/identitysettings")
    Call<BaseBean<Integer>> giveAdmin(@HeaderMap Map<String, String> headers, @Field("client_user_child_id") String client_user_child_id);

    /**
     * 修改个人信息
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/update")
    Call<BaseBean<Integer>> updateUserinfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 修改宝宝信息
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v1/child/update")
    Call<BaseBean<Integer>> updateChildInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);


    /**
     * 创建宝宝信息
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v1/child/create")
    Call<BaseBean<CreateChildRespBean>> createChildInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 推荐栏目-推荐
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/home/recommend")
    Call<BaseBean<HomeRecommand>> homeRecommand(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 推荐栏目-消息列表
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/notice/list")
    Call<BaseBean<List<HomeNotifyListBean>>> homeNotifyList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);


    /**
     * 推荐栏目-推荐详情
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/home/detail")
    Call<BaseBean<HomeRecommand>> homeDetails(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 首页信息
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/home/info")
    Call<BaseBean<HomeRecommand>> homeDetails2(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 推荐栏目-学习详情-评测页
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/evaluationreport/basicsindex")
    Call<BaseBean<ReportHomeBean>> reportHomeData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 推荐栏目-学习详情-评测页-修改
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("v1/observationrecord/submit")
    Call<BaseBean<Integer>> observerSubmit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 推荐栏目-详情-百科
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/Evaluationreport/specialReport")
    Call<BaseBean<EvaSpecialReportBean>> evalutationSpecialReport(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 推荐栏目-详情-明细
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/evaluationreport/basicsdetail")
    Call<BaseBean<List<ReportDetailsDataItem>>> reportDetailsData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 推荐栏目-详情-常模
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/evaluationreport/normList")
    Call<BaseBean<List<NormalModelBean>>> reportNormalModelData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 用户反馈链接
     *
     * @param headers
     * @param
     * @return
     */
    @GET("https://app-api.example/v1/config/weblink")
    Call<BaseBean<List<FeedBackLinkBean>>> getFeedBackLink(@HeaderMap Map<String, String> headers);


    /**
     * 设置推送
     *
     * @param headers
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://app-api.example/v1/device/setup")
    Call<BaseBean<String>> pushDeviceSetUp(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 获取提交问卷调查问题
     *
     * @param headers
     * @return
     */
    @GET("/v1/questionnaire/getQuestionnaireList")
    Call<BaseBean<QuestionBean>> getQuestionList(@HeaderMap Map<String, String> headers);

    /**
     * 推荐栏目-更多推荐
     *
     * @param headers
     * @return
     */
    @GET("/v1/home/todayRecommendMore")
    Call<BaseBean<List<HomeDetailBean.RecommendBean>>> getRecommendTaskList
    (@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id,
     @Query("birthday") long birthday);

    /**
     * 首页详情信息
     *
     * @param headers
     * @return
     */
    @GET("/v1/home/detailinfo")
    Call<BaseBean<HomeDetailBean>> getHomeDetail
    (@HeaderMap Map<String, String> headers, @Query("client_child_id") String client_child_id,
     @Query("birthday") long birthday);


    /**
     * 查看观察记录详情
     *
     * @param headers
     * @param observation_record_id
     * @return
     */
    @GET("/v1/observationrecord/getInfo")
    Call<BaseBean<RecordDetailBean>> getRecordDetail
    (@HeaderMap Map<String, String> headers,
     @Query("observation_record_id") long observation_record_id);


    /**
     * 获取问题提交
     *
     * @param headers
     * @param questionnaire_data
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/questionnaire/addQuestionnaire")
    Call<BaseBean<String>> commitQuestion(@HeaderMap Map<String, String> headers, @Field("questionnaire_data") String questionnaire_data);


    /**
     * 获取评测主要类型
     *
     * @param headers
     * @return
     */
    @GET("/v1/evaluation/index")
    Call<BaseBean<List<EvaluationCategoryBean>>> getEvaluationHeader(@HeaderMap Map<String, String> headers,
                                                                     @Query("client_child_id") String client_child_id,
                                                                     @Query("birthday") long birthday);


    /**
     * 获取评测详细类型
     *
     * @param headers
     * @return
     */
    @GET("/v1/evaluation/getSubList")
    Call<BaseBean<List<EvaluationCategoryBean>>> getCategoryList(@HeaderMap Map<String, String> headers,
                                                                 @QueryMap Map<String, String> map);

    /**
     * 获取评测分类详情
     *
     * @param headers
     * @return
     */
    @GET("/v1/evaluation/categoryDetail")
    Call<BaseBean<CategoryDetailBean>> getCategoryDetail(@HeaderMap Map<String, String> headers,
                                                         @Query("category_id") String category_id,
                                                         @Query("client_child_id") String client_child_id,
                                                         @Query("birthday") long birthday,
                                                         @Query("client_user_id") String client_user_id);

    /**
     * 获取评测表详情
     *
     * @param headers
     * @return
     */
    @GET("v1/Evaluationlibrary/getEvaluationInfo")
    Call<BaseBean<EvaDetailsBean>> evaDetailsAndData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取评测结果
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/evaluationrecord/create")
    Call<BaseBean<TestResultBean>> submitEvalutationData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 获取评测结果分析
     *
     * @param headers
     * @return
     */
    @GET("v1/Evaluationreport/report")
    Call<BaseBean<KnownAnalysisBean>> evalutationAnalysis(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取评测分类
     *
     * @param headers
     * @return
     */
    @GET("v1/Evaluation/classification")
    Call<BaseBean<EvaDatasBean2>> evalutationClassification(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取评测日常项目
     *
     * @param headers
     * @return
     */
    @GET("v1/Evaluation/daily")
    Call<BaseBean<EvaDatasBean2>> evalutationDaily(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);


    /**
     * 获取能力分类
     *
     * @param headers
     * @return
     */
    @GET("v1/Abilitycategory/list")
    Call<BaseBean<KnownBean>> abilityCategoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取发展里程碑评测历史记录
     *
     * @param headers
     * @return
     */
    @GET("v1/evaluationrecord/history")
    Call<BaseBean<EvaHistoryRespBean>> evaHistoryList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取专题测评
     *
     * @param headers
     * @return
     */
    @GET("v1/Evaluationlibrary/getLibraryTypeList")
    Call<BaseBean<List<SpecialTopicalBean>>> evaluationLibTypeList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);


    /**
     * 设置最大游戏时间
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/game/setMaxTime")
    Call<BaseBean<String>> childCenterGameMaxTime(@HeaderMap Map<String, String> headers,
                                                  @FieldMap Map<String, String> map);

    /**
     * 游戏时间统计
     *
     * @param headers
     * @return
     */
    @GET("v1/game/getTime")
    Call<BaseBean<GameTimeBean>> childCenterGameTime(@HeaderMap Map<String, String> headers,
                                                     @QueryMap Map<String, String> map);

    /**
     * 游戏解锁
     *
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("v1/game/allowUnlock")
    Call<BaseBean<String>> childCenterGameUnlock(@HeaderMap Map<String, String> headers,
                                                 @FieldMap Map<String, String> map);

    /**
     * 我的收藏列表
     *
     * @param headers
     * @param
     * @return
     */
    @GET("/v1/favorite/list")
    Call<BaseBean<MyFavoriteRespBean>> getMyFavoriteList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 收藏
     *
     * @param headers
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/favorite/create")
    Call<BaseBean<FavoriteResultBean>> addMyFavorite(@HeaderMap Map<String, String> headers,
                                                     @Field("relation_type") int type,
                                                     @Field("relation_id") String id,
                                                     @Field("client_child_id") String child_id);


    /**
     * 取消收藏
     *
     * @param headers
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/favorite/delete")
    Call<BaseBean<RemoveFavoriteResultBean>> quitMyFavorite(@HeaderMap Map<String, String> headers,
                                                            @Field("favorite_id") String id);

    /**
     * 获取普通评测的成就墙
     *
     * @param headers
     * @param
     * @return
     */
    @GET("v1/Achievement/getAchievementList")
    Call<BaseBean<List<AchievementBean>>> achievementList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    /**
     * 获取指定日期的上课认证列表
     *
     * @param headers
     * @return
     */
    @GET("/v1/curriculum/getlistbycat")
    Call<BaseBean<List<CourseBean>>> getCourseListByCategoryId(@HeaderMap Map<String, String> headers,
                                                               @Query("ability_category_id") String ability_category_id,
                                                               @Query("birthday") long date,
                                                               @Query("page") int page);

    /**
     * 按分类获取活动列表
     *
     * @param headers
     * @return
     */
    @GET("/v1/curriculum/getByCategory")
    Call<BaseBean<ActivitiesListBean>> getActivitiesByCategory(@HeaderMap Map<String, String> headers,
                                                               @Query("category_id") int category_id,
                                                               @Query("birthday") long birthday,
                                                               @Query("page") int page,
                                                               @Query("page_size") int page_size);

    /**
     * 获取本月精选
     *
     * @return
     */
    @GET("/v1/curriculum/selected")
    Call<BaseBean<SelectedActivitiesBean>> getSelectedActivities(@Query("client_child_id") String client_child_id,
                                                                 @Query("birthday") long birthday,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int page_size);

    /**
     * 获取课程-评测活动
     *
     * @param headers
     * @param maps
     * @return
     */
    @GET("v1/curriculum/criticaldetail")
    Call<BaseBean<CoursePackSummaryBean>> getCoursePackList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取本周雷达能力列表
     *
     * @param headers
     * @return
     */
    @GET("/v1/Coreability/getCoreAbilityList")
    Call<BaseBean<CriticalAbilityBean>> getAbilityList(@HeaderMap Map<String, String> headers, @Query("client_child_id") String child_id, @Query("birthday") long date);

    /**
     * 获取本周能力雷达Detail
     *
     * @param headers
     * @return
     */
    @GET("/v1/Coreability/getCoreAbilityCategoryInfo")
    Call<BaseBean<CriticalAbilityItemBean>> getMoreList(@HeaderMap Map<String, String> headers,
                                                        @Query("client_child_id") String child_id,
                                                        @Query("birthday") long date, @Query("category_id") int cat_id);

    /**
     * 获取课程详细信息
     *
     * @param headers
     * @param curriculum_id
     * @return
     */
    @GET("/v1/curriculum/detail")
    Call<BaseBean<CourseDetailBean>> getCourseByCategory(@HeaderMap Map<String, String> headers,
                                                         @Query("curriculum_id") String curriculum_id,
                                                         @Query("client_child_id") String client_child_id,
                                                         @Query("client_user_id") String admin_id);

    /**
     * 获取课程详细信息
     *
     * @param headers
     * @param map
     * @return
     */
    @GET("/v1/curriculum/detail")
    Call<BaseBean<CourseBean>> getCourseByCategory(@HeaderMap Map<String, String> headers,
                                                   @QueryMap Map<String, String> map);

    /**
     * 获取课程操作参考文档
     *
     * @param headers
     * @param curriculum_id
     * @return
     */
    @GET("/v1/curriculum/libdetail")
    Call<BaseBean<CourseBean>> getCourseByLibrary(@HeaderMap Map<String, String> headers, @Query("curriculum_id") String curriculum_id);

    /**
     * 获取课程美容提交提交评测表
     *
     * @param headers
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/evaluationrecord/submit")
    Call<BaseBean<CourseTestReturnBean>> submitCourseTestResult(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 获取常规评测详情-获取关联课程
     *
     * @param headers
     * @param
     * @return
     */
    @GET("/v1/curriculum/getlistbylib")
    Call<BaseBean<List<CourseBean>>> getCourseListByLibraryId(@HeaderMap Map<String, String> headers,
                                                              @Query("evaluation_library_id") String lib_id,
                                                              @Query("client_child_id") String child_id);

    /**
     * 获取关键期课程关联评测
     *
     * @param
     * @param
     * @return
     */
    @GET("/v1/curriculum/testreport")
    Call<BaseBean<CriticalPeriodInfoBean>> getCriticalPeriodInfo(@Query("critical_period_id") String critical_period_id,
                                                                 @Query("client_child_id") String child_id,
                                                                 @Query("client_user_id") String user_id);

    /**
     * 获取评测能力
     *
     * @param headers
     * @param
     * @return
     */
    @GET("/v1/CriticalPeriodEvaluation/getEvaluationByCrPerId")
    Call<BaseBean<EvaDatasStatusBean>> getEvaCriticalPeriodList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> maps);

    /**
     * 获取评测表数据
     *
     * @param headers
     * @param
     * @return
     */
    @GET("/v1/evaluation/getEvaluation")
    Call<BaseBean<EvaDatasStatusBean>> getEvaluation(@HeaderMap Map<String, String> headers,
                                                     @QueryMap Map<String, String> maps);

    /**
     * 获取当前记录
     *
     * @param headers
     * @param
     * @return
     */
    @GET("/v1/health/getCurrentRecord")
    Call<BaseBean<AddRecordRespBean>> getCurrentRecord(@HeaderMap Map<String, String> headers, @Query("client_child_id") String child_id);

    /**
     * 打开我的身心状态
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/Health/addHealth")
    Call<BaseBean<AddRecordRespBean>> addHealthRecord(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 打开我的健康状态
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/Health/createHealth")
    Call<BaseBean<AddRecordRespBean>> addHealthPoint(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 修改评测
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/Health/updateHealth")
    Call<BaseBean<UpdateRecordRespBean>> updateHealthPoint(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> maps);

    /**
     * 获取身心历史记录
     *
     * @param
     * @return
     */
    @GET("/v1/Health/getHistory")
    Call<BaseBean<HistoryRespBean>> getHealthHist(@HeaderMap Map<String, String> headers,
                                                  @Query("type") String type,
                                                  @Query("client_child_id") String client_child_id,
                                                  @Query("page") String page,
                                                  @Query("page_size") String page_size);

    /**
     * 获取身心成长趋势
     *
     * @param
     * @return
     */
    @GET("/v1/Health/getTrend")
    Call<BaseBean<TrendRespBean>> getHealthTrend(
            @HeaderMap Map<String, String> headers,
            @Query("type") String type,
            @Query("client_child_id") String client_child_id);

    /**
     * 获取Bmi科绍
     *
     * @param
     * @return
     */
    @GET("/v1/health/getRecord")
    Call<BaseBean<HealthDescBean>> getHealthStatus(
            @HeaderMap Map<String, String> headers,
            @Query("type") String type,
            @Query("client_child_id") String client_child_id);

    /**
     * 获取发育指标
     *
     * @param
     * @return
     */
    @GET("/v1/health/getDevelopmentIndicators")
    Call<BaseBean<HealthIndicatorsRespBean>> getHealthIndicators(
            @HeaderMap Map<String, String> headers,
            @Query("type") String type,
            @Query("gender") String gender);

    /**
     * 获取关键期介绍
     *
     * @param
     * @return
     */
    @GET("v1/curriculum/criticallist")
    Call<BaseBean<List<ParentChildBean>>> getParentChildList(@HeaderMap Map<String, String> headers,
                                                             @QueryMap Map<String, String> maps);

    /**
     * 获取关键期和我的课程
     *
     * @param
     * @return
     */
    @GET("/v1/abilitycategory/curmenu")
    Call<BaseBean<ParentChildMenuBean>> getParentChildMenuList(@HeaderMap Map<String, String> headers,
                                                               @Query("birthday") long birthday,
                                                               @Query("client_child_id") String child_id);

    /**
     * 获取标准测评列表
     *
     * @param
     * @return
     */
    @GET("/v1/curriculumlibrary/list")
    Call<BaseBean<List<StandardTestBean>>> getStandardTestList(@HeaderMap Map<String, String> headers,
                                                               @Query("client_child_id") int child_id,
                                                               @Query("library_type_id") int library_type_id);


    /**
     * 获取观察记录节点
     */
    @GET("v1/curriculum/getobservation")
    Call<BaseBean<List<GrowUpObserverBean>>> getObserverRecordNode(@HeaderMap Map<String, String> headers, @Query("curriculum_id") String curriculum_id);


    /**
     * 图片上传
     */
    @POST("v1/upload/images")
    Call<BaseBean<HashMap<String, ImageUploadResult>>> uploadImage(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * 图片上传
     */
    @POST("v1/upload/images")
    Call<BaseBean<HashMap<String, List<ImageUploadResult>>>> uploadImages(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * 获取成长页数据
     */
    @GET("/v1/growup/index")
    Call<BaseBean<GrowUpBean>> getGrowUpData(@HeaderMap Map<String, String> headers, @Query("birthday") long birthday);

    /**
     * 获取成长页数据
     */
    @GET("/v1/growup/index")
    Call<BaseBean<GrowUpBean>> getGrowUpData(@HeaderMap Map<String, String> headers, @Query("client_child_id") String child_id);

    /**
     * 获取成长页数据
     */
    @GET("/v1/growup/info")
    Call<BaseBean<GrowUpBean2>> getGrowUpData(@HeaderMap Map<String, String> headers, @Query("client_child_id") String child_id, @Query("birthday") long birthday);


    /**
     * 我的
     */
    @GET("/v1/My/index")
    Call<BaseBean<UserCenterBean>> getUserCenter(@HeaderMap Map<String, String> headers, @Query("client_child_id") String child_id);


    /**
     * 角色配置
     */
    @GET("v1/config/role")
    Call<BaseBean<List<FamilyMemberBean>>> getFamilyRoleConfig(@HeaderMap Map<String, String> header);

    /**
     * 撤回一条记录
     */
    @FormUrlEncoded
    @POST("/v1/message/revoke")
    Call<BaseBean<String>> removeGrowUp(@HeaderMap Map<String, String> header, @Field("moment_id") String curriculum_id);


    /**
     * 获取课程美容年龄段颜色
     */
    @GET("/v1/config/age")
    Call<BaseBean<List<AgeBracketBean>>> getConfigAge(@HeaderMap Map<String, String> header);

    /**
     * 获取课程详细信息
     */
    @GET("/v1/curriculum/detail")
    Call<BaseBean<RecordDetailBean>> getCourseByCategory(@HeaderMap Map<String, String> headers, @Query("curriculum_id") long curriculum_id,
                                                         @Query("client_child_id") String client_child_id,
                                                         @Query("client_user_id") String client_user_id);


    /**
     * 给家人点赞
     */
    @FormUrlEncoded
    @POST("/v1/weekradar/setlike")
    Call<BaseBean<FamilyZanBean>> familyZan(@HeaderMap Map<String, String> header, @Field("client_user_id") String client_user_id, @Field("client_child_id") String curriculum_id);


    /**
     * 获取本周能力详情
     */
    @GET("/v1/weekradar/detail")
    Call<BaseBean<WeekAbilityBean>> getWeekAbilityDetail(@HeaderMap Map<String, String> header, @Query("client_child_id") String client_child_id, @Query("week") int birthday);

    /**
     * 任务分享结果统计
     */
    @GET("/v1/usertask/totalFinished")
    Call<BaseBean<ShareTotalFinishBean>> getTotalFinished(@HeaderMap Map<String, String> header,
                                                          @Query("executor_id") String executor_id,
                                                          @Query("client_child_id") String client_child_id);


}
