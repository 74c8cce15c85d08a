/*
 * Connects RecordDetailFragment's five view fields to the views with ids iv2, question_ll,
 * content_ftv, image_rv and title_tv inside the given root view. The constructor fills them in one
 * pass, and unbind sets each of them back to null. A binding can be cleared once only; after that
 * it holds no fragment reference.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FolderTextView;

/**
 *
 * @see com.jalmeza.android.parent2c.fragment.RecordDetailFragment
 */

@SuppressWarnings("all")
public class RecordDetailFragment_ViewBinding implements Unbinder {
    private RecordDetailFragment target;

    @UiThread
    public RecordDetailFragment_ViewBinding(RecordDetailFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if its view is missing or has a different type, so the layout
        // must contain all five ids.
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
        target.mQuestionLl = Utils.findRequiredViewAsType(source, R.id.question_ll, "field 'mQuestionLl'", LinearLayout.class);
        target.mContentFtv = Utils.findRequiredViewAsType(source, R.id.content_ftv, "field 'mContentFtv'", FolderTextView.class);
        target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordDetailFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv2 = null;
        target.mQuestionLl = null;
        target.mContentFtv = null;
        target.mImageRv = null;
        target.mTitleTv = null;
    }
}
