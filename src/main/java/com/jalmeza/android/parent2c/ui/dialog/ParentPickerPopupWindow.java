/*
 * Bottom-docked wheel picker for a family role: it loads the list of roles, pre-selects the one
 * whose role matches the key given to the constructor, and when the OK view is tapped hands the
 * current role and its name to a listener. The role list comes from the ACache entry under
 * FAMILY_ROLE_CONFIG, or from CommonService when that entry or its result is missing; in that case
 * the reply is cached and the wheel is filled once it arrives. choosedKey, choosedValue and
 * choosedIndex hold the current choice, are rewritten on every wheel change, and are read when OK
 * is tapped.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.widget.wheelView.OnWheelChangedListener;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;
import com.jalmeza.android.parent2c.ui.widget.wheelView.adapter.ArrayWheelAdapter;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.List;

/**
 * Description : 家人选择pop up
 */

public class ParentPickerPopupWindow extends Dialog {



    private WheelView member_picker_wheelview;
    private TextView cancel_tv;
    private TextView ok_tv;

    private List<FamilyMemberBean> familKV;
    private FamilyMemberBean chooseditem;
    private ArrayWheelAdapter<FamilyMemberBean> membeRoleAdapter;

    /**
     * Starts as the role key passed in and, once data is loaded, holds the role of the selected
     * entry as a string.
     */
    private String choosedKey;
    private String choosedValue;
    private int choosedIndex;

    public interface OnPopwindowClickListener {
        void onSelectBackData( String role, String roleName);
    }

    private ParentPickerPopupWindow.OnPopwindowClickListener onPopwindowClickListener;

    public ParentPickerPopupWindow(Context context,  String defaultSelectRole) {
        super(context, R.style.bottom_dialog);
        this.choosedKey = defaultSelectRole;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.family_member_picker_pop);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
        // initView must come first, because loadDataAdapter writes to the wheel view that initView
        // looks up.
        initView();
        initData();
    }

    /**
     * With a cached result the wheel is filled synchronously. Otherwise the method returns at once
     * and the wheel stays empty until the request calls back. An error or failure reply only logs
     * and dismisses, so the listener is not called then.
     */
    private void initData() {
        BaseBean<List<FamilyMemberBean>> familyRoleMap = (BaseBean<List<FamilyMemberBean>>) ACache.get(AppContext.getInstance())
                .getAsObject("FAMILY_ROLE_CONFIG");
        if (null == familyRoleMap || null == familyRoleMap.getResult()) {
            CommonService.getInstance().familyRoleConfig(new ResponeCallBack<List<FamilyMemberBean>>() {
                @Override
                public void onSuccess(BaseBean<List<FamilyMemberBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    List<FamilyMemberBean> familyRoleMap = resultBaseBean.getResult();
                    ACache.get(AppContext.getInstance())
                            .put("FAMILY_ROLE_CONFIG", resultBaseBean);
                    loadDataAdapter(resultBaseBean);
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);
                    GLogger.dSuper("familyRoleConfig", "get family config error " );
                    dismiss();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    GLogger.dSuper("familyRoleConfig", "get family config onFailure " );

                    dismiss();

                }
            });
            return;
        }
        loadDataAdapter(familyRoleMap);
    }

    /**
     * Scans the whole list, comparing each role turned into a string against choosedKey; there is
     * no break, so if two entries share a role the later one wins. Example: roles 1, 2, 3 with key
     * "2" give index 1, key "2" and that entry's name. With no match, choosedIndex keeps its
     * current value (0 on a first load) and the entry at that index becomes the choice, so the
     * list is expected to hold at least one entry.
     */
    private void loadDataAdapter(BaseBean<List<FamilyMemberBean>> familyRoleMap){
        familKV = familyRoleMap.getResult();

        int size = familKV.size();
        chooseditem = null;
        for (int j = 0; j < size; j++) {
            if ( TextUtils.equals(""+familKV.get(j).getRole(), choosedKey)) {
                chooseditem = familKV.get(j);
                choosedIndex = j;
            }
        }
        if (null != chooseditem){
            choosedKey = ""+ chooseditem.getRole();
            choosedValue = chooseditem.getRole_name();
        }

        membeRoleAdapter = new ArrayWheelAdapter<>(familKV);
        member_picker_wheelview.setAdapter(membeRoleAdapter);
        // The wheel is positioned before the listener below is added, so this call cannot reach
        // that onChanged handler.
        member_picker_wheelview.setCurrentItem(choosedIndex);


        if (null == chooseditem){
            this.chooseditem = familKV.get(choosedIndex);
            choosedKey = ""+ chooseditem.getRole();
            choosedValue = this.chooseditem.getRole_name();
        }

        member_picker_wheelview.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Each change refreshes the index, the entry and both strings, so OK reports
                // whatever entry the wheel last changed to.
                choosedIndex = newValue ;
                chooseditem = familKV.get(newValue);
                choosedKey = ""+ chooseditem.getRole();
                choosedValue =  ""+ chooseditem.getRole_name();
                GLogger.eSuper(" onChanged "+ newValue + "index : " + choosedIndex
                                + " key :  " + choosedKey + " value: "+ choosedValue );
            }
        });
    }

    private void initView() {
        member_picker_wheelview = (WheelView) findViewById(R.id.member_picker_wheelview);
        cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok_tv = (TextView) findViewById(R.id.ok_tv);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports choosedKey and choosedValue as they stand; if OK is tapped before the
                // roles arrive, these are the constructor's key and null.
                if (onPopwindowClickListener != null) {
                    onPopwindowClickListener.onSelectBackData( choosedKey, choosedValue);
                }

                dismiss();
            }
        });


    }

    @Override
    public void show() {
        super.show();

    }

    public void setOnPopwindowClickListener(ParentPickerPopupWindow.OnPopwindowClickListener onPopwindowClickListener) {
        this.onPopwindowClickListener = onPopwindowClickListener;
    }

}
