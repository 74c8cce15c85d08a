/*
 * Shows a child's growth page: an ability-model strip, a grid of critical periods per category
 * against age brackets, and a stack of course/game blocks, with pull-to-refresh. When the fragment
 * becomes visible, getAgeBracket loads the age-bracket list from ACache or the network and then
 * calls initData. initData calls loadData, which picks the logged-in or guest request. Each
 * request first renders any cached GrowUpBean through prepareView, then fetches fresh data, caches
 * it and renders again. The service from onActivityCreated must exist before any of these calls,
 * and the swipe layout's loading and loaded states bracket each fetch.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.activity.known.EvalutationsActivity;
import com.jalmeza.android.parent2c.adapter.AbilityDeveloperAdapter;
import com.jalmeza.android.parent2c.adapter.ImportantPeriodAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.growup.AgeBracketBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean.CriticalPeriodBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean.CriticalPeriodBean.PeriodBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.GrowUpGuidePopupWindow;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.CourseTestItemBlock;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述: (成长)
 */
public class GrowUpFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * Horizontal list for the ability-model items; setAdapter sizes its items from the window width.
   */
  @BindView(R.id.model_rv) RecyclerView modelAdv;
  @BindView(R.id.category_ll) LinearLayout categoryLl;
  /**
   * Critical-period grid; the expand icon switches its adapter between mTwoAdapter and
   * mAllAdapter.
   */
  @BindView(R.id.import_period_rv) RecyclerView periodRv;
  @BindView(R.id.content_ll) RelativeLayout contentLl;
  @BindView(R.id.rl_listview_refresh) SwipeRefreshLayout rl_listview_refresh;
  @BindView(R.id.child_age_tv) TextView childAgeTv;
  @BindView(R.id.expand_iv) ImageView expandIv;
  private ApiService service;
  private ChildInfoBean childInfoBean;
  /**
   * Age brackets, from the "age_bracket" ACache entry or the config request; setPeriodData uses
   * them to find the scroll position of the child's bracket.
   */
  private List<AgeBracketBean> ageBracketBeans;
  private IItemClickListener<GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean> iItemClickListener;
  private CommonIsOrNoDialog mTooYoungDialog;
  private CommonIsOrNoDialog mTooOldDialog;
  /**
   * Latest GrowUpBean, from cache or network; prepareView and both period adapters read it, and it
   * is replaced on each successful fetch.
   */
  private GrowUpBean result;
  private ImportantPeriodAdapter mTwoAdapter;
  private ImportantPeriodAdapter mAllAdapter;
  /**
   * First two periods, used for the collapsed grid when there are more than two.
   */
  private List<GrowUpBean.CriticalPeriodBean> mTwoBeans;
  private List<GrowUpBean.CriticalPeriodBean> mPeriods;
  /**
   * Index of the child's age bracket in ageBracketBeans; both adapters scroll here after being
   * set.
   */
  private int mChildPosition;
  //提示
  private GrowUpGuidePopupWindow popupWindow;

  @Override protected int getLayoutId() {
    return R.layout.fragment_grow_up;
  }

  /**
   * rl_listview_refresh is null until the views are bound, so calls from events or callbacks that
   * arrive earlier load nothing.
   */
  @Override protected void initData() {
    if (rl_listview_refresh != null) {
      loadData();
    }
  }

  @Override protected HeadTabViewForFragment.HeadView getHeadType() {
    return HeadTabViewForFragment.HeadView.NONE;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    service = NetworkUtils.create(ApiService.class);
    expandIv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A data size of 2 marks the collapsed grid, so a click expands it to every period;
        // otherwise it collapses back to the first two. With two or fewer periods the icon is
        // hidden, so this toggle only runs when there are more than two.
        if (periodRv.getAdapter() != null) {
          if (((ImportantPeriodAdapter) periodRv.getAdapter()).getDataSize() == 2) {
            if (mAllAdapter == null) {
              // result.age_bracket_id is read here, so this only works after setPeriodData has run
              // with a non-null result.
              mAllAdapter = new ImportantPeriodAdapter(mPeriods, result.age_bracket_id);
              mAllAdapter.setOnStateClickListener(iItemClickListener);
            }
            periodRv.setAdapter(mAllAdapter);
            // The left-hand category labels are rebuilt to match the rows the new adapter shows.
            addLeftTitle(mPeriods);
            expandIv.setImageResource(R.drawable.icon_grow_up_up);
          } else {
            if (mTwoAdapter == null) {
              mTwoAdapter = new ImportantPeriodAdapter(mTwoBeans, result.age_bracket_id);
            }
            periodRv.setAdapter(mTwoAdapter);
            addLeftTitle(mTwoBeans);
            expandIv.setImageResource(R.drawable.icon_grow_up_down);
          }
          // Swapping adapters resets scrolling, so the grid is brought back to the child's
          // bracket.
          periodRv.scrollToPosition(mChildPosition);
        }
      }
    });
    rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
    rl_listview_refresh.setOnRefreshListener(this);
  }

  private void getAgeBracket() {
    // The cached list is used as is; the network is asked only when no "age_bracket" entry exists.
    ageBracketBeans =
        (List<AgeBracketBean>) ACache.get(AppContext.getInstance()).getAsObject("age_bracket");
    if (ageBracketBeans == null) {
      service.getConfigAge(HttpConfig.getAccessTokenMapForGuest())
          .enqueue(new ResponeCallBack<List<AgeBracketBean>>(false) {
            @Override public void onSuccess(BaseBean<List<AgeBracketBean>> resultBaseBean) {
              super.onSuccess(resultBaseBean);
              if (resultBaseBean.getResult() != null) {
                ageBracketBeans = resultBaseBean.getResult();
                // Caches the list so later visits skip the request, then continues to initData
                // just as the cached path does.
                ACache.get(AppContext.getInstance())
                    .put("age_bracket", (Serializable) resultBaseBean.getResult());
                initData();
              }
            }

            @Override public void onError(Exception exception) {
              super.onError(exception);
            }

            @Override public void onFailure(int code, String message) {
              super.onFailure(code, message);
            }

            @Override public void onAfter() {
              super.onAfter();
            }
          });
    } else {
      initData();
    }
  }

  /**
   * Shows the guide popup anchored on the period grid and records through SPTools that it has been
   * shown.
   */
  private void showPopupWindow() {
    popupWindow = new GrowUpGuidePopupWindow(getContext());
    popupWindow.show(periodRv);
    SPTools.saveFirstInGrowUp();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Each time the page becomes visible the age brackets are checked and the growth data is
    // reloaded.
    if (isVisibleToUser && SPTools.getFirstInGrowUp()) {
      showPopupWindow();
    }
    if (isVisibleToUser) {
      getAgeBracket();
    }
  }

  private void loadData() {
    // The currently chosen child supplies the id and birthday used for both the cache key and the
    // request.
    childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
    if (AppContext.getInstance().isLogined()) {
      getLoginData();
    } else {
      getGustData();
    }
  }

  /**
   * Plain string concatenation; a guest with birthday 1500000000000 gets the key "01500000000000".
   */
  private String getCacheKey(String childId, long birthDay) {
    return childId + birthDay;
  }

  private void getGustData() {
    // Guests have no child id, so "0" stands in the cache key and the request is made by birthday
    // alone.
    result = (GrowUpBean) ACache.get(AppContext.getInstance())
        .getAsObject(getCacheKey("0", childInfoBean.getBirthday()));
    // Cached data is drawn at once; the network result below replaces it if one arrives.
    if (result != null) prepareView();
    service.getGrowUpData(HttpConfig.getAccessTokenMap(), childInfoBean.getBirthday())
        .enqueue(new ResponeCallBack<GrowUpBean>(false) {
          @Override public void onSuccess(BaseBean<GrowUpBean> resultBaseBean) {
            super.onSuccess(resultBaseBean);
            result = resultBaseBean.getResult();
            if (result != null) {
              ACache.get(AppContext.getInstance())
                  .put(getCacheKey("0", childInfoBean.getBirthday()), result);
              prepareView();
            }
          }

          @Override public void onError(Exception exception) {
            super.onError(exception);
            // On error or failure resultShowError is called, while onAfter still ends the refresh
            // spinner.
            resultShowError();
          }

          @Override public void onFailure(int code, String message) {
            super.onFailure(code, message);
            resultShowError();
          }

          @Override public void onAfter() {
            super.onAfter();
            setSwipeRefreshLoadedState();
          }
        });
  }

  /**
   * Each section is drawn only when its data is present and non-empty; empty sections keep
   * whatever they showed before.
   */
  private void prepareView() {
    if (result.critical_period != null && !result.critical_period.isEmpty()) {
      setPeriodData(result.critical_period);
    }
    if (result.ability_model != null && !result.ability_model.data.isEmpty()) {
      setAdapter();
    }
    if (result.category_schedule != null && !result.category_schedule.isEmpty()) {
      addGame(result.category_schedule);
    }
  }

  private void getLoginData() {
    // The logged-in cache key pairs the child id with the birthday, so changing either one misses
    // the cache.
    result = (GrowUpBean) ACache.get(AppContext.getInstance())
        .getAsObject(getCacheKey(childInfoBean.getClient_child_id(), childInfoBean.getBirthday()));
    if (result != null) prepareView();
    service.getGrowUpData(HttpConfig.getAccessTokenMap(), childInfoBean.getClient_child_id())
        .enqueue(new ResponeCallBack<GrowUpBean>(true) {
          @Override public void onSuccess(BaseBean<GrowUpBean> resultBaseBean) {
            super.onSuccess(resultBaseBean);
            result = resultBaseBean.getResult();
            if (result != null) {
              ACache.get(AppContext.getInstance())
                  .put(getCacheKey(childInfoBean.getClient_child_id(), childInfoBean.getBirthday()),
                      result);
              prepareView();
            }
          }

          @Override public void onError(Exception exception) {
            super.onError(exception);
          }

          @Override public void onFailure(int code, String message) {
            super.onFailure(code, message);
          }

          @Override public void onAfter() {
            super.onAfter();
            setSwipeRefreshLoadedState();
          }

          // When the request is retried, a live refresh token repeats this same load; otherwise
          // reCreateChildInfoAndAllToken is called.
          @Override protected void onRetrieveRequest(boolean refreshTokeIdDead) {
            super.onRetrieveRequest(refreshTokeIdDead);
            if (!refreshTokeIdDead) {
              getLoginData();
            } else {
              reCreateChildInfoAndAllToken();
            }
          }
        });
  }

  private void setAdapter() {
    // The label shows the age bracket name from the ability model.
    childAgeTv.setText("Age:" + result.ability_model.age_bracket_name);
    LinearLayoutManager layout = new LinearLayoutManager(mContext);
    layout.setOrientation(LinearLayoutManager.HORIZONTAL);
    modelAdv.setLayoutManager(layout);
    List<GrowUpBean.AbilityModelItemBean> ability_model = result.ability_model.data;
    AbilityDeveloperAdapter adapter = new AbilityDeveloperAdapter(ability_model);
    int leftMarge = Utils.dip2px(mContext, 63);
    int windowWidth = Utils.getWindowWidth(getActivity());
    // Items share the width left after the 63 dp margin, with one extra slot held back. For a 1080
    // px window and a 189 px margin with 5 items: (1080 − 189) / 6 = 148, and the list width is
    // 1080 − 189 − 148 = 743.
    int itemWidth = (windowWidth - leftMarge) / (adapter.getItemCount() + 1);
    adapter.setRecyclerViewWidth(windowWidth - leftMarge - itemWidth);
    adapter.setItemClickListener(new IItemClickListener<GrowUpBean.AbilityModelItemBean>() {
      @Override public void onItemClickListener(GrowUpBean.AbilityModelItemBean bean, int position) {
        // A percent of -1 means no result: the item shows a toast when evaluation_association is
        // "-1", else it opens the evaluation screen. Items with a percent open the report page in
        // a web view.
        if (bean.percent == -1) {
          if (TextUtils.equals("-1", bean.evaluation_association)) {
            ToastUtils.showToast(String.format(getString(R.string.common_str_grow_up_no_test),bean.title));
          } else {
            EvalutationsActivity.open(getActivity(), bean.critical_period_id, bean.title);
          }
        } else {
          StringBuilder urlstr =
              new StringBuilder("https://web-view.example/orange/views/evaluatReport/report.html");
          // The query carries the period id, the child id and the access token with its "Bearer "
          // prefix removed.
          urlstr.append("?critical_period_id=")
              .append(bean.critical_period_id + "&client_child_id=")
              .append(childInfoBean.getClient_child_id()
                  + "&access_token="
                  + AppContext.getInstance()
                  .getAccessToken()
                  .replace("Bearer ", ""));
          JsWebActivity.open(mContext, urlstr.toString(), bean.title,false);
        }
      }
    });
    // With fewer than four items, half an item width of padding on each side centres the short
    // row.
    if (adapter.getItemCount() < 4) {
      modelAdv.setPadding(itemWidth / 2, modelAdv.getPaddingTop(), itemWidth / 2,
          modelAdv.getPaddingBottom());
    }
    modelAdv.setAdapter(adapter);
  }

  private void setPeriodData(List<CriticalPeriodBean> periods) {
    categoryLl.removeAllViews();
    categoryLl.setGravity(Gravity.BOTTOM | Gravity.CENTER);
    for (int i = 0; i < periods.size(); i++) {
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
      params.weight = 1;
      params.bottomMargin=Utils.dip2px(getContext(),10);
      TextView title = new TextView(getContext());
      title.setText(periods.get(i).category_name);
      title.setGravity(Gravity.BOTTOM | Gravity.CENTER);
      title.setTextColor(Color.WHITE);
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
      title.setMaxLines(2);
      categoryLl.addView(title, params);
    }
    //当前在第几个
    mChildPosition = 0;
    LinearLayoutManager layout = new LinearLayoutManager(getContext());
    layout.setOrientation(LinearLayoutManager.HORIZONTAL);
    periodRv.setLayoutManager(layout);
    boolean isContains = false;
    List<GrowUpBean.CriticalPeriodBean> newPeriods = new ArrayList<>(periods.size());
    GrowUpBean.CriticalPeriodBean.PeriodBean periodBean = null;
    for (int i = 0; i < periods.size(); i++) {
      CriticalPeriodBean criticalPeriodBean = periods.get(i);
      GrowUpBean.CriticalPeriodBean newCriticalPeriodBean =
          new GrowUpBean.CriticalPeriodBean();
      newCriticalPeriodBean.category_id = criticalPeriodBean.category_id;
      newCriticalPeriodBean.category_name = criticalPeriodBean.category_name;
      // mChildPosition is found only when age brackets are loaded; without them it stays 0, so the
      // grid scrolls to the start.
      if (ageBracketBeans != null) {
        newCriticalPeriodBean.data = new ArrayList<>();
        for (int j = 0; j < ageBracketBeans.size(); j++) {
          // The child's bracket is matched by id, and the index j becomes the scroll position for
          // both adapters.
          if (ageBracketBeans.get(j).age_bracket_id == result.age_bracket_id) {
            mChildPosition = j;
          }
          AgeBracketBean ageBracketBean = ageBracketBeans.get(j);
          isContains = false;
          for (int k = 0; k < criticalPeriodBean.data.size(); k++) {
            periodBean = criticalPeriodBean.data.get(k);
            if (periodBean.age_bracket_id == ageBracketBean.age_bracket_id) {
              isContains = true;
              break;
            }
          }
          if (!isContains) {
            periodBean = new CriticalPeriodBean.PeriodBean();
            periodBean.age_bracket_id = ageBracketBean.age_bracket_id;
            periodBean.age_bracket_name = ageBracketBean.age_bracket_name;
          }
          newCriticalPeriodBean.data.add(periodBean);
        }
      }
      newPeriods.add(newCriticalPeriodBean);
    }
    mPeriods = periods;
    int size = periods.size();
    // A single listener serves both period adapters and is built before either adapter is created.
    iItemClickListener =
        new IItemClickListener<GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean>() {
          @Override public void onItemClickListener(final GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean periodBean, int position) {
            // State 30 shows the dialog with the too-young notice and state 50 shows the one with
            // the too-old notice; every other state opens the period directly.
            if (periodBean.state == 30) {
              if (mTooYoungDialog == null) {
                mTooYoungDialog = new CommonIsOrNoDialog(mContext,getString(R.string.common_str_notice),getString(R.string.common_str_too_young_content));
              }
              // Each dialog is created once and reused, so its confirm handler is set again on
              // every click to point at the bean clicked just now.
              mTooYoungDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                @Override
                public void onTidDismiss() {
                  // Confirming still opens the period, and the dialog is then dismissed; cancel
                  // only dismisses it.
                  openCriticalPeriodActivity(periodBean);
                  mTooYoungDialog.dismiss();
                }

                @Override
                public void onCancelDismiss() {
                  mTooYoungDialog.dismiss();
                }
              });
              mTooYoungDialog.show();
            } else if (periodBean.state == 50) {
              if (mTooOldDialog == null) {
                mTooOldDialog = new CommonIsOrNoDialog(mContext,getString(R.string.common_str_notice),getString(R.string.common_str_too_old_content));
              }
              mTooOldDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                @Override
                public void onTidDismiss() {
                  openCriticalPeriodActivity(periodBean);
                  mTooOldDialog.dismiss();
                }

                @Override
                public void onCancelDismiss() {
                  mTooOldDialog.dismiss();
                }
              });
              mTooOldDialog.show();
            } else {
              openCriticalPeriodActivity(periodBean);
            }
          }
        };
    // More than two periods start collapsed on the first two, with mAllAdapter built ready for
    // expansion. For 5 periods the grid shows 2 and the expand icon reveals all 5.
    if (size > 2) {
      mTwoBeans = new ArrayList<>(2);
      for (int i = 0; i < 2; i++) {
        mTwoBeans.add(mPeriods.get(i));
      }
      addLeftTitle(mTwoBeans);
      mTwoAdapter = new ImportantPeriodAdapter(mTwoBeans, result.age_bracket_id);
      periodRv.setAdapter(mTwoAdapter);
      mTwoAdapter.setOnStateClickListener(iItemClickListener);
      mAllAdapter = new ImportantPeriodAdapter(mPeriods, result.age_bracket_id);
      mAllAdapter.setOnStateClickListener(iItemClickListener);
    } else {
      addLeftTitle(mPeriods);
      // With two or fewer periods everything is shown and the expand icon is hidden, so the toggle
      // cannot run.
      expandIv.setVisibility(View.INVISIBLE);
      mAllAdapter = new ImportantPeriodAdapter(mPeriods, result.age_bracket_id);
      periodRv.setAdapter(mAllAdapter);
      mAllAdapter.setOnStateClickListener(iItemClickListener);
    }
    periodRv.scrollToPosition(mChildPosition);
  }

  private void openCriticalPeriodActivity( PeriodBean.DataBean periodBean){
    CriticalPeriodActivity.openActivity(mContext,periodBean.critical_period_id);
  }

  /**
   * Clears categoryLl and adds one weighted, 89 dp-high label per period, so the labels line up
   * with the grid rows being shown.
   */
  private void addLeftTitle(List<CriticalPeriodBean> periods) {
    categoryLl.removeAllViews();
    categoryLl.setGravity(Gravity.BOTTOM | Gravity.CENTER);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(mContext,89));
    params.weight = 1;
    params.topMargin=Utils.dip2px(mContext,51);
    for (int i = 0; i < periods.size(); i++) {
      TextView title = new TextView(getContext());
      title.setText(periods.get(i).category_name);
      title.setGravity(Gravity.CENTER);
      title.setTextColor(Color.WHITE);
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      title.setMaxLines(2);
      categoryLl.addView(title, params);
    }
  }

  private void addGame(List<GrowUpBean.GameBean> game) {
    // The blocks are rebuilt from scratch on every render, so a refresh does not add duplicates.
    contentLl.removeAllViews();
    for (int i = 0; i < game.size(); i++) {
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      // Each block after the first is laid out below the view whose id is i, which is the previous
      // block's id, because block i receives id i + 1. For example, block 2 gets id 3 and sits
      // below id 2, the second block.
      if (contentLl.getChildCount() != 0) {
        params.addRule(RelativeLayout.BELOW, i);
      }
      CourseTestItemBlock block =
          new CourseTestItemBlock(getContext(), contentLl, game.get(i));
      View rootView = block.getRootView();
      rootView.setId(i + 1);
      contentLl.addView(rootView, params);
      block.setBlockClickListener(new CourseTestItemBlock.IBlockClickListener() {
        @Override public void onBlockClick(GrowUpBean.GameBean.CourseOverBean bean) {
          // checkUserLoggedin gates the link; when it returns false the click does nothing.
          if(checkUserLoggedin()){
            String accessToken = AppContext.getInstance().getAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
              // The "Bearer " prefix is stripped only from a non-empty token, and the token is
              // appended to the block's h5_link.
              accessToken = accessToken.replace("Bearer ", "");
            }
            String h5_link = bean.h5_link + "&&access_token=" + accessToken;
            GLogger.eSuper(bean.h5_link);
            JsWebActivity.open(mContext, h5_link, bean.category_name,false);
          }
        }
      });
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Registration is paired with unregistering in onDetach; EventBus throws if the same
    // subscriber registers twice.
    EventBus.getDefault().register(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Login and refresh events both reload through initData, and they are delivered on the main
   * thread because the reload touches views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(LoginAfterSubmit submit) {
    initData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(RefreshBean bean) {
    initData();
  }

  /**
   * The spinner is turned on here and turned off in each request's onAfter.
   */
  @Override public void onRefresh() {
    initData();
      setSwipeRefreshLoadingState();
  }

  /**
   * 将刷新状态设置成loading
   */
  protected void setSwipeRefreshLoadingState() {
    // The change is posted to the view's queue so it runs after any pending layout. Turning swipe
    // off while loading prevents a second pull from starting another load.
    if (rl_listview_refresh != null) {
      rl_listview_refresh.post(new Runnable() {
        @Override public void run() {
          rl_listview_refresh.setRefreshing(true);
          rl_listview_refresh.setEnabled(false);
        }
      });
    }
  }

  /**
   * 将刷新状态设置成loaded
   */

  protected void setSwipeRefreshLoadedState() {
    // Stops the spinner and turns swipe back on; both requests call this from onAfter whatever the
    // outcome.
    if (rl_listview_refresh != null) {
      rl_listview_refresh.post(new Runnable() {
        @Override public void run() {
          rl_listview_refresh.setRefreshing(false);
          rl_listview_refresh.setEnabled(true);
        }
      });
    }
  }

}
