package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.ui.QuestionBlock;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡前的问卷：每个观察项一个 QuestionBlock（两个选项单选）
 * The answers are written straight into the option beans of the list passed in (selected "1" /
 * "0"); CardRecordDetailActivity reads the same list when it checks in.
 */
public class QuestionFragment extends Fragment {
    private static final String KEY_ITEMS = "items";

    /**
     * The list is kept in the arguments as Serializable, so it must be a serializable list.
     */
    public static QuestionFragment getFragment(List<RecordDetailBean.ItemsBean> items) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ITEMS, (Serializable) items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout questionLl = new LinearLayout(getContext());
        questionLl.setOrientation(LinearLayout.VERTICAL);
        questionLl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<RecordDetailBean.ItemsBean> items = getArguments() == null ? null
                : (List<RecordDetailBean.ItemsBean>) getArguments().getSerializable(KEY_ITEMS);
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                QuestionBlock block = new QuestionBlock(getContext(), questionLl);
                // Questions are numbered from 1.
                block.setData(items.get(i), i + 1);
                questionLl.addView(block.getRootView());
            }
        }
        return questionLl;
    }
}
