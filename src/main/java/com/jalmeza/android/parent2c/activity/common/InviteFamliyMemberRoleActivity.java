/*
 * A screen where the user picks a family role from a two-column grid, and the choice goes back to
 * the caller. open starts it for a result. onCreate styles the header, then loads the roles from
 * ACache under "FAMILY_ROLE_CONFIG" or, on a cache miss, from CommonService, caching a successful
 * response before showing it. Tapping a role returns it as "CHOOSE_FAMILY_ROLE_ITEM" with
 * RESULT_OK. The back arrow finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.InviteFamilyMemberItemAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;

public class InviteFamliyMemberRoleActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_family_role)
    RecyclerView rv_family_role;

    private InviteFamilyMemberItemAdapter itemAdapter;


    /**
     * The caller gets requestCode back in onActivityResult, together with the chosen role.
     */
    public static void open(Activity mContext, int requestCode) {

        Intent intent = new Intent(mContext, InviteFamliyMemberRoleActivity.class);
        mContext.startActivityForResult(intent, requestCode);

    }


    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.common_invite_family_member_role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The header shows a black back arrow whose clicks go to onClick, plus a centred title at
        // 18sp.
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_choose_family_role);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        loadData();
    }

    // Uses the cached role config if present, otherwise fetches and caches it
    private void loadData() {

        // The cast is unchecked. It relies on the entry under this key being a whole BaseBean
        // stored by an earlier successful fetch. A cached bean with a null result counts as a miss
        // and triggers a network fetch.
        BaseBean<List<FamilyMemberBean>> familyRoleMap = (BaseBean<List<FamilyMemberBean>>) ACache.get(AppContext.getInstance()).getAsObject("FAMILY_ROLE_CONFIG");
        if (familyRoleMap != null && familyRoleMap.getResult() != null) {
            loadDataAdapter(familyRoleMap);
        } else {

            CommonService.getInstance().familyRoleConfig(new ResponeCallBack<List<FamilyMemberBean>>() {
                @Override
                public void onSuccess(BaseBean<List<FamilyMemberBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);

                    List<FamilyMemberBean> result = resultBaseBean.getResult();
                    // The whole response bean is cached, not just its list, which matches the cast
                    // used on read. Later visits then skip the network.
                    ACache.get(AppContext.getInstance()).put("FAMILY_ROLE_CONFIG", resultBaseBean);
                    loadDataAdapter(resultBaseBean);

                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    // Errors and failures are only logged. Nothing is retried, and the grid stays
                    // empty.
                    GLogger.dSuper("familyRoleConfig", "get family config error ");
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    super.onFailure(errorCode, errorMsg);
                    GLogger.dSuper("familyRoleConfig", "get family config onFailure ");
                }
            });
        }


    }

    private void loadDataAdapter(BaseBean<List<FamilyMemberBean>> familyRoleMap) {
        // Each call builds a new layout manager and adapter. With five roles, the grid shows three
        // rows, the last holding one item.
        rv_family_role.setLayoutManager(new GridLayoutManager(mContext, 2));
        itemAdapter = new InviteFamilyMemberItemAdapter(mContext);
        itemAdapter.setListener(new IItemClickListener<FamilyMemberBean>() {
            @Override
            public void onItemClickListener(FamilyMemberBean data, int position) {
                ToastUtils.showToast("go preview " + data);
                // The Intent that started this screen is reused as the result data, so any extras
                // it carried also go back to the caller.
                Intent intent = getIntent();
                intent.putExtra("CHOOSE_FAMILY_ROLE_ITEM", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        itemAdapter.setData(familyRoleMap.getResult());
        rv_family_role.setAdapter(itemAdapter);
    }

    @Override
    public void onClick(View view) {

        // Only the header back arrow is handled. It finishes without calling setResult.
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
        }
    }

}
