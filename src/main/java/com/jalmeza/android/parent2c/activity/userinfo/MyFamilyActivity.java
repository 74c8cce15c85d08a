/*
 * Shows the family members linked to the chosen child, with the admin in a list header and the
 * other members as rows. onCreate checks that a non-guest child and a user exist, then initData
 * fetches the family list. The response fills the header, and only when the current user is the
 * admin does it add an invite footer and a swipe-to-remove menu. Row buttons and swipe actions
 * open confirm dialogs that call giveAdmin or unrefs, and each success reruns initData to rebuild
 * the screen. The admin and userInfo fields drive every admin-only decision through isMySelf.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilMemListBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilyMemberBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.dialog.InviteShareDialog;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyFamilyActivity extends BaseActivity implements View.OnClickListener {

    private View headerView;
    private View footerView;
    private LinearLayout my_family_member_llay;
    private ImageView course_pack_item_iv_header;
    private TextView item_name_tv_header;
    private TextView course_item_tag_tv_header;
    private TextView item_name_cellphone_num_tv_header;

    @BindView(R.id.family_container_lv)
    SwipeMenuListView family_container_lv;
    /**
     * Kept so onDestroy can dismiss it; each tap on the invite footer replaces it with a new
     * dialog.
     */
    private InviteShareDialog inviteFMember;
    private LayoutInflater layoutInflater;
    /**
     * Holds the first entry of the fetched admin list. It stays null until a response with at
     * least one admin arrives, and a later response with no admins leaves it unchanged.
     */
    private MyFamilyMemberBean admin;
    /**
     * onCreate requires this to be non-null before it builds the screen, because isMySelf reads
     * its id.
     */
    private UserInfo userInfo;
    /**
     * loadAdapterMenu replaces this on every call, dropping whatever rows the old adapter held.
     */
    private SimpAdapter adapter;
    /**
     * The child whose family is shown; its id is the parameter of the family list request.
     */
    private ChildInfoBean choosedChild;
    private MyFamilMemListBean result;
    /**
     * Shared by the invite dialog; it stays empty until a family list response supplies it.
     */
    private String invitation_link;
    /**
     * Shared by the remove and set-admin confirm dialogs; the cancel callbacks dismiss whichever
     * was opened last.
     */
    private CommonIsOrNoDialog unrefsDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_family;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // A missing or guest child has no family to show, so the login check runs and the screen
        // closes without building any views.
        if (choosedChild == null || choosedChild.isGuestChild()) {
            checkUserLoggedin();
            finish();
        } else {
            // The inflater must exist before initData runs, because initData uses it to inflate
            // the header.
            layoutInflater = LayoutInflater.from(mContext);
            userInfo = AppContext.getInstance().getUserInfo();
            // userInfo must be set before initData, since isMySelf dereferences it whenever an
            // admin is known.
            if (userInfo == null) {
                checkUserLoggedin();
                finish();
            } else {
                initView();
                initData();
            }
        }
    }

    /**
     * Sets up the base class's title bar: a back arrow that onClick maps to finish, and an 18sp
     * title.
     */
    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_my_family);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Installs an empty adapter and the swipe menu that matches the admin known so far, so the
        // list works before the request returns.
        loadAdapterMenu();
        // initData runs again after an invite retry, an admin change or a removal; the header
        // count check keeps the header from being added twice.
        if (family_container_lv.getHeaderViewsCount() < 1) {
            headerView = layoutInflater.inflate(R.layout.my_family_header, null);
            my_family_member_llay = (LinearLayout) headerView.findViewById(R.id.my_family_member_llay);
            course_pack_item_iv_header = (ImageView) headerView.findViewById(R.id.course_pack_item_iv);
            item_name_tv_header = (TextView) headerView.findViewById(R.id.item_name_tv);
            course_item_tag_tv_header = (TextView) headerView.findViewById(R.id.course_item_tag_tv);
            item_name_cellphone_num_tv_header = (TextView) headerView.findViewById(R.id.item_name_cellphone_num_tv);
            family_container_lv.addHeaderView(headerView);
        }
        // The request is asynchronous; the callback below fills the screen once the family list
        // for the chosen child arrives.
        CommonService.getInstance().familyList(new ResponeCallBack<MyFamilMemListBean>() {
            @Override
            public void onSuccess(BaseBean<MyFamilMemListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                result = resultBaseBean.getResult();
                invitation_link = result.getInvitation_link();
                List<MyFamilyMemberBean> admins = result.getAdmin();
                // Only the first admin is shown. With no admins, the header and footer are left as
                // they were.
                if (admins != null && admins.size() >= 1) {
                    admin = admins.get(0);
                    loadHeader(admin);
                    needAddInviteView();
                }

                // Called again now that admin may have changed, to switch the swipe menu on or off
                // and install a fresh adapter. The member list below then replaces the earlier
                // rows instead of being appended to them.
                loadAdapterMenu();

                // addData ignores a null or empty member list but still notifies, so the list then
                // shows no member rows.
                adapter.addData(result.getMember());
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }, choosedChild.getClient_child_id());
    }

    /**
     * 本人是管理员则可以添加成员
     */
    private void needAddInviteView() {
        // The footer is added at most once, guarded by the footer count. It is removed when the
        // current user is no longer the admin, for example after giveAdmin hands the role to
        // someone else and initData reloads.
        if (isMySelf(admin)) {
            if (family_container_lv.getFooterViewsCount() < 1) {
                footerView = layoutInflater.inflate(R.layout.common_my_family_item_add, null);
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInviteFMember();
                    }
                });
                family_container_lv.addFooterView(footerView);
            }
        } else {
            if (family_container_lv.getFooterViewsCount() > 0 && footerView != null) {
                family_container_lv.removeFooterView(footerView);
            }
        }
    }

    /**
     * Only when the loaded admin is the current user does each row get the remove action; a null
     * admin or a different admin clears the menu creator.
     */
    private void loadAdapterMenu() {
        if (admin != null) {
            if (isMySelf(admin)) {
                loadMenuCreater();
            } else {
                family_container_lv.setMenuCreator(null);
            }
        } else {
            family_container_lv.setMenuCreator(null);
        }
        // A new adapter is made on each call, so callers must add data after this call, never
        // before.
        adapter = new SimpAdapter(this, 1);
        family_container_lv.setAdapter(adapter);
    }

    /**
     * Builds a menu with a single item, which is why index 0 is the only action the click listener
     * handles.
     */
    private void loadMenuCreater() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(getResources().getDrawable(R.drawable.icon_my_family_item_slide_bg));
                // set item width
                deleteItem.setWidth(dp2px(60));
                // set item title
                deleteItem.setTitle(getString(R.string.common_str_diattch_refs));
                // set item title font color
                deleteItem.setTitleColor(getResources().getColor(R.color.color_text_1));
                // set item title fontsize
                deleteItem.setTitleSize(13);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
        family_container_lv.setMenuCreator(creator);
        family_container_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // position goes straight to the adapter, whose getItem indexes only its
                        // own member list.
                        MyFamilyMemberBean item = adapter.getItem(position);
                        showRemoveDialog(item);
                        break;
                }
                return false;
            }
        });
    }

    private void showInviteFMember() {
        // Without a link no dialog appears; initData refetches the list to obtain one, and the
        // user has to tap the footer again.
        if (!TextUtils.isEmpty(invitation_link)) {
            inviteFMember = new InviteShareDialog(mContext);
            inviteFMember.setOnPopwindowClickListener(new InviteShareDialog.OnPopwindowClickListener() {
                @Override
                public void onSelectBackData(int shareway) {
                    // Only share option 0 sends anything: a web page carrying the invitation link,
                    // two title strings and the launcher icon.
                    if (shareway == 0) {
                        ShareTools.getInstance(mContext).sendWebPager(0, invitation_link, getString(R.string.common_str_become_youself), getString(R.string.common_str_can_be_orange), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    }
                }
            });
            inviteFMember.show();
        } else {
            initData();
        }
    }

    /**
     * Builds a confirm dialog that names the member's role. Confirming calls unrefs and cancelling
     * only dismisses the dialog; a null item shows nothing.
     */
    private void showRemoveDialog(MyFamilyMemberBean item) {
        if (item != null) {
            String title = getResources().getString(R.string.common_str_unrefs_confrim);
            String content = getResources().getString(R.string.common_str_unrefs_confrim_content, item.getRole_name());
            String confirmUnrefs = getResources().getString(R.string.common_str_unrefs_confrim_ok);
            String cancel = getResources().getString(R.string.common_str_cancel);
            unrefsDialog = new CommonIsOrNoDialog(mContext, title, content, confirmUnrefs, cancel);
            unrefsDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                @Override
                public void onTidDismiss() {
                    if (item != null) {
                        unrefs(item);
                    }
                }

                @Override
                public void onCancelDismiss() {
                    unrefsDialog.dismiss();
                }
            });
            unrefsDialog.show();
        }
    }

    /**
     * Follows the same flow as showRemoveDialog, but confirming calls giveAdmin; it reuses the
     * unrefsDialog field, so only one of the two dialogs is tracked at a time.
     */
    private void showSetAdminDialog(MyFamilyMemberBean item) {
        if (item != null) {
            String title = getResources().getString(R.string.common_str_setadmin_confrim);
            String content = getResources().getString(R.string.common_str_setadmin_confrim_content, item.getRole_name());
            String confirm = getResources().getString(R.string.common_str_set_confrim_ok);
            String cancel = getResources().getString(R.string.common_str_cancel);
            unrefsDialog = new CommonIsOrNoDialog(mContext, title, content, confirm, cancel);
            unrefsDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                @Override
                public void onTidDismiss() {
                    if (item != null) {
                        giveAdmin(item);
                    }
                }

                @Override
                public void onCancelDismiss() {
                    unrefsDialog.dismiss();
                }
            });
            unrefsDialog.show();
        }
    }

    /**
     * Keeps members in its own list and overrides the count, item and view lookups, so the
     * ArrayAdapter's own storage stays empty; getView inflates its own row layout.
     */
    class SimpAdapter extends ArrayAdapter {
        private List<MyFamilyMemberBean> mFolderData = new ArrayList<>();

        public SimpAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        /**
         * Appends rather than replaces; old rows are cleared only when loadAdapterMenu creates a
         * fresh adapter.
         */
        public void addData(List<MyFamilyMemberBean> beanList) {
            if (mFolderData != null && beanList != null && !beanList.isEmpty()) {
                mFolderData.addAll(beanList);
            }
            notifyDataSetChanged();
        }

        public void removeAll() {
            if (mFolderData != null) {
                mFolderData.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFolderData.size();
        }

        @Override
        public MyFamilyMemberBean getItem(int position) {
            return mFolderData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

            // A recycled row already carries its ViewHolder in its tag; only a new row is
            // inflated, bound and tagged.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.common_my_family_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            MyFamilyMemberBean memberBean = mFolderData.get(position);
            ImageLoadTool.getInstance().loadParentCircleCrop(holder.course_pack_item_iv, memberBean.getHead());
            holder.item_name_tv.setText(memberBean.getRole_name());
            // The tag label appears only on the current user's own row. Otherwise it is hidden
            // with GONE, so it takes no space.
            if (!TextUtils.isEmpty(isMySelfStr2(memberBean))) {
                holder.course_item_tag_tv.setText(isMySelfStr2(memberBean));
                holder.course_item_tag_tv.setVisibility(View.VISIBLE);
            } else {
                holder.course_item_tag_tv.setVisibility(View.GONE);
            }
            // The phone text, as StringUtils formats it, is wrapped in parentheses.
            holder.item_name_cellphone_num_tv.setText("(" + StringUtils.getPhoneStr(memberBean.getCellphone())+ ")");
            // Only when the current user is the admin does the manage button show. Its listener is
            // set again on every bind, because a recycled row would otherwise still point at the
            // member it showed before.
            if (admin != null && isMySelf(admin)) {
                holder.course_pack_mgr_btn.setVisibility(View.VISIBLE);
                holder.course_pack_mgr_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (memberBean != null) {
                            showSetAdminDialog(memberBean);
                        }
                    }
                });
            } else {
                // INVISIBLE keeps the button's space, so the rows line up whether or not it shows.
                holder.course_pack_mgr_btn.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.course_pack_item_iv)
            ImageView course_pack_item_iv;
            @BindView(R.id.course_item_tag_tv)
            TextView course_item_tag_tv;
            @BindView(R.id.item_name_tv)
            TextView item_name_tv;
            @BindView(R.id.item_name_cellphone_num_tv)
            TextView item_name_cellphone_num_tv;
            @BindView(R.id.course_pack_mgr_btn)
            Button course_pack_mgr_btn;

            /**
             * ButterKnife fills the annotated fields from the row view; binding fails if the row
             * layout lacks one of the ids.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Fills the header row from the admin entry; the tag view is then set to the self label or
     * hidden, depending on isMySelf.
     */
    private void loadHeader(MyFamilyMemberBean admin) {
        if (admin != null) {
            ImageLoadTool.getInstance().loadParentCircleCrop(course_pack_item_iv_header, admin.getHead());
            item_name_tv_header.setText(admin.getRole_name());
            item_name_cellphone_num_tv_header.setText("(" +StringUtils.getPhoneStr(admin.getCellphone())+ ")");
            course_item_tag_tv_header.setText("(" +StringUtils.getPhoneStr(admin.getCellphone())+ ")");
            if (!TextUtils.isEmpty(isMySelfStr2(admin))) {
                course_item_tag_tv_header.setText(isMySelfStr2(admin));
                course_item_tag_tv_header.setVisibility(View.VISIBLE);
            } else {
                course_item_tag_tv_header.setVisibility(View.GONE);
            }
        } else {
            // Reached only when called with null; the family list callback passes a non-null
            // admin.
            ToastUtils.showToast(R.string.common_str_error_retry);
        }
    }

    /**
     * Both arguments must be non-null. TextUtils.equals treats two nulls as equal, so an admin and
     * a user that both lack an id count as the same person.
     */
    private boolean isMySelf(MyFamilyMemberBean admin) {
        return TextUtils.equals(admin.getClient_user_id(), userInfo.getClient_user_id());
    }

    private String isMySelfStr(MyFamilyMemberBean admin) {
        return isMySelf(admin) ? "(自己)" : "";
    }

    /**
     * Returning an empty string for other members lets callers use TextUtils.isEmpty to decide
     * whether to show the label.
     */
    private String isMySelfStr2(MyFamilyMemberBean admin) {
        return isMySelf(admin) ? "自己" : "";
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast
     * truncates. For example, 60dp at density 2.0 gives 120.5, which becomes 120, and at density
     * 1.5 gives 90.5, which becomes 90.
     */
    public int dp2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar back arrow registers this listener; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
        }
    }

    // 设置管理员
    private void giveAdmin(final MyFamilyMemberBean memberBean) {
        // Sends the set-admin request with the access token map and the member's
        // client_user_child_id.
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.giveAdmin(HttpConfig.getAccessTokenMap(), memberBean.getClient_user_child_id());
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A non-null, non-zero result counts as success and reloads the screen so the
                // header, menu and footer reflect the new admin; null or zero shows nothing.
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult() != 0) {
                    ToastUtils.showToast(getString(R.string.common_str_setting_success));
                    initData();
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // When the token can still be refreshed, the same request is sent again by calling
                // this method recursively; otherwise the login check runs.
                if (!refreshTokenIsDead) {
                    giveAdmin(memberBean);
                } else {
                    checkUserLoggedin();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
            }
        });
    }

    /**
     * Mirrors giveAdmin but sends the delete-member request; on success the reload drops the
     * removed member from the list.
     */
    private void unrefs(final MyFamilyMemberBean memberBean) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.delMember(HttpConfig.getAccessTokenMap(), memberBean.getClient_user_child_id());
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult() != 0) {
                    ToastUtils.showToast(getString(R.string.common_str_unrefs_success));
                    initData();
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    unrefs(memberBean);
                } else {
                    checkUserLoggedin();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an open invite dialog so it does not stay attached to the destroyed activity's
        // window.
        if (inviteFMember != null)
            inviteFMember.dismiss();
    }
}
