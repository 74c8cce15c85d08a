/*
 * A RelativeLayout that stacks an optional head bar above an inflated content layout, and can
 * insert a result layout into that content for empty and error states. The constructor settles the
 * ResultLay config first, because initContentView reads it, and then builds the head bar and the
 * content in that order. resultGone, resultErrorShow and resultEmptyShow switch the result layout
 * and its two panels. A click on the error image goes to the listener given to
 * setErrorIvClickListener, which is read at click time.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class HeadTabView extends RelativeLayout {

    private View headView;
    private View contentView;
    private View resultRlay;
    private ResultLay resultLay;
    private View loading_empty_llay;
    private View loading_error_llay;
    private IErrorIvClickListener mErrorIvClickListener;

    public View getContentView() {
        return contentView;
    }

    public HeadTabView(Context context, int contentViewId, HeadView headViewType) {
        // A null ResultLay makes the other constructor fall back to a config that adds no result
        // layout.
        this(context, contentViewId, headViewType, null);
    }

    public HeadTabView(Context context, int contentViewId, HeadView headViewType, ResultLay resultLay) {
        super(context);
        if (resultLay != null)
            this.resultLay = resultLay;
        else
            this.resultLay = getResultLay();
        LayoutInflater inflater = LayoutInflater.from(context);
        // For NONE, headView stays null, so getHeadView returns null.
        if (headViewType != HeadView.NONE) {
            if (headViewType == HeadView.SHOW)
                initHeadView(inflater, R.layout.head_bar);
            else if (headViewType == HeadView.WHITE)
                initHeadView(inflater, R.layout.head_bar_white);
        }
        initContentView(inflater, contentViewId);
    }

    private void initHeadView(LayoutInflater inflater, int layoutId) {
        headView = inflater.inflate(layoutId, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        addView(headView, lp);

    }

    private void initContentView(LayoutInflater inflater, int contentViewId) {
        contentView = inflater.inflate(contentViewId, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // BELOW points at R.id.header_bar, so the head bar layout's root needs that id for the
        // content to sit under it. With no head bar, no sibling matches and RelativeLayout puts
        // the content at the top.
        lp.addRule(BELOW, R.id.header_bar);
        addView(contentView, lp);

        // Both conditions must hold: the flag must be set and the id must not be -1, which marks
        // "no layout".
        if (resultLay.addResult && resultLay.resultLay != -1) {
            addResultLay(inflater, contentView, resultLay.resultLay);
        }
    }

    /**
     * @param inflater
     * @param resultId 异常布局ID
     */
    private void addResultLay(LayoutInflater inflater, View contentView, int resultId) {
        // The result layout is inflated even when contentView is not a ViewGroup. In that case it
        // is never attached and the panel fields stay null, so the show methods only change a
        // detached view.
        resultRlay = inflater.inflate(resultId, null);
        if (contentView != null && contentView instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) contentView;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_TOP, -1);
            // Index 0 makes the result layout the content's first child, so it is drawn before the
            // content's other children.
            viewgroup.addView(resultRlay, 0, lp);
            // The result layout must contain these ids and loading_error_iv, because the calls
            // below use the returned views without null checks.
            loading_empty_llay = resultRlay.findViewById(R.id.loading_empty_llay);
            loading_error_llay = resultRlay.findViewById(R.id.loading_error_llay);
            ImageView erroIv = (ImageView)resultRlay.findViewById(R.id.loading_error_iv);
            erroIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mErrorIvClickListener != null) {
                        mErrorIvClickListener.onErrorIvClick();
                    }
                }
            });
            // Both panels start hidden, while the result root stays visible until resultGone or
            // one of the show methods changes it.
            loading_empty_llay.setVisibility(View.GONE);
            loading_error_llay.setVisibility(View.GONE);
        }
    }

    public void resultGone() {
        if (resultRlay != null) {
            resultRlay.setVisibility(GONE);
        }
    }

    /**
     * Error state: the empty panel is hidden, and the error panel and the result root are shown.
     * Each step is skipped when no result layout was added.
     */
    public void resultErrorShow() {
        if (loading_empty_llay != null) {
            loading_empty_llay.setVisibility(GONE);
        }
        if (loading_error_llay != null) {
            loading_error_llay.setVisibility(VISIBLE);
        }
        if (resultRlay != null) {
            resultRlay.setVisibility(VISIBLE);
        }
    }

    public void resultEmptyShow() {
        // No message is passed, so the notice text in the layout is left unchanged.
        resultEmptyShow("");
    }
    public void resultEmptyShow(String msg) {
        if(resultRlay!=null)
        resultRlay.setVisibility(VISIBLE);
        if(loading_error_llay!=null)
        loading_error_llay.setVisibility(GONE);
        if (loading_empty_llay != null) {
            // Only a non-empty message replaces notice_top_tv's text; null or an empty message
            // keeps the text set earlier, including text from a previous call.
            if (!TextUtils.isEmpty(msg)) {
                TextView notice_top_tv = (TextView)loading_empty_llay.findViewById(R.id.notice_top_tv);
                if (notice_top_tv != null) {
                    notice_top_tv.setText(msg);
                }
            }
            loading_empty_llay.setVisibility(VISIBLE);
        }
    }

    public View getHeadView() {
        return headView;
    }

    /**
     * 异常显示内容
     */
    public static class ResultLay {

        /**
         * 是否添加异常视图结果
         */
        private boolean addResult;

        /**
         * ResId
         */
        private int resultLay = -1;

        public ResultLay(boolean addResult) {
            // The one-argument form uses common_loading_result as the result layout.
            this(addResult, R.layout.common_loading_result);
        }

        public ResultLay(boolean addResult, int resultRid) {
            this.addResult = addResult;
            this.resultLay = resultRid;
        }

        public boolean isAddResult() {
            return addResult;
        }

        public void setAddResult(boolean addResult) {
            this.addResult = addResult;
        }

        public int getResultLay() {
            return resultLay;
        }

        public void setResultLay(int resultLay) {
            this.resultLay = resultLay;
        }
    }

    public ResultLay getResultLay() {
        // Creates the disabled config lazily, so after construction this getter never returns
        // null.
        if (resultLay == null)
            resultLay = new ResultLay(false, -1);
        return resultLay;
    }

    public enum HeadView {
        NONE, SHOW, WHITE
    }

    public enum StatusBar {
        Normal, IMMERSION
    }

    public void setErrorIvClickListener(IErrorIvClickListener iErrorIvClickListener) {
        // Passing null turns the forwarding off; a listener set after construction still works
        // because the click handler reads the field on each click.
        this.mErrorIvClickListener = iErrorIvClickListener;
    }

    public interface IErrorIvClickListener {
        void onErrorIvClick();
    }
}
