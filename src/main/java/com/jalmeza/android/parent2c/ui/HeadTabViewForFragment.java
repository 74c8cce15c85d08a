/*
 * A RelativeLayout built for fragments that puts an optional head bar above an inflated content
 * layout and can append a result layout to that content for empty and error states. The
 * constructor fixes the ResultLay config before it builds the head bar and the content, because
 * initContentView depends on it. resultGone, resultErrorShow and resultEmptyShow change the
 * visibility of the result root and its empty and error panels. Clicks on the error image are
 * logged and then forwarded to the listener set through setErrorIvClickListener.
 */
package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.utils.GLogger;

public class HeadTabViewForFragment extends RelativeLayout {

    private View headView;
    private View contentView;
    private View resultRlay;
    private ResultLay resultLay;
    private View loading_empty_llay;
    private View loading_error_llay;
    private IErrorIvClickListener mErrorIvClickListener;

    public HeadTabViewForFragment(Context context, int contentViewId, HeadView headViewType) {
        // Passing a null ResultLay leads to a default config that adds no result layout.
        this(context, contentViewId, headViewType, null);
    }

    public HeadTabViewForFragment(Context context, int contentViewId, HeadView headViewType, ResultLay resultLay) {
        super(context);
        if (resultLay != null)
            this.resultLay = resultLay;
        else
            this.resultLay = getResultLay();
        LayoutInflater inflater = LayoutInflater.from(context);
        // NONE leaves headView null, so getHeadView returns null.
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
        // The content is placed below the sibling with id header_bar; without a head bar that rule
        // matches nothing and the content starts at the top.
        lp.addRule(BELOW, R.id.header_bar);
        addView(contentView, lp);

        // The result layout is added only when the flag is true and the id is not -1.
        if (resultLay.addResult && resultLay.resultLay != -1) {
            addResultLay(inflater, contentView, resultLay.resultLay);
        }
    }

    /**
     * @param inflater
     * @param resultId 异常布局ID
     */
    private void addResultLay(LayoutInflater inflater,View contentView, int resultId) {
        // If contentView is not a ViewGroup, this view is inflated but never attached, and the
        // panel fields stay null.
        resultRlay = inflater.inflate(resultId, null);
        if(contentView!=null && contentView instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) contentView;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_TOP, -1);
            // Index -1 appends the result layout after the content's existing children, so it is
            // drawn over them, unlike HeadTabView, which inserts it at index 0.
            viewgroup.addView(resultRlay, -1, lp);

            // The result layout must provide both panel ids and loading_error_iv, since the code
            // below uses them without null checks.
            loading_empty_llay = resultRlay.findViewById(R.id.loading_empty_llay);
            loading_error_llay = resultRlay.findViewById(R.id.loading_error_llay);
            ImageView erroIv = (ImageView) resultRlay.findViewById(R.id.loading_error_iv);
            erroIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged even when no listener has been set.
                    GLogger.eSuper("error image click");
                    if (mErrorIvClickListener != null) {
                        mErrorIvClickListener.onErrorIvClick();
                    }
                }
            });
            // Both panels start hidden and the result root stays visible until a show method or
            // resultGone runs.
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
     * Each step is skipped when no result layout was added, so on a plain content view this method
     * does nothing.
     */
    public void resultErrorShow() {
        if (loading_empty_llay != null)
            loading_empty_llay.setVisibility(GONE);
        if (loading_error_llay != null)
            loading_error_llay.setVisibility(VISIBLE);

        if (resultRlay != null) {
            resultRlay.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike HeadTabView there is no message overload, so the empty panel always shows the text
     * from its layout.
     */
    public void resultEmptyShow() {
        if (resultRlay != null) {
            resultRlay.setVisibility(VISIBLE);
        }
        if (loading_error_llay != null) loading_error_llay.setVisibility(GONE);
        if (loading_empty_llay != null) loading_empty_llay.setVisibility(VISIBLE);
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
            this(addResult,R.layout.common_loading_result);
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
        // Lazily creates a disabled config, so after construction this never returns null.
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
        // The click handler reads this field on each click, so it can be set or cleared at any
        // time.
        this.mErrorIvClickListener = iErrorIvClickListener;
    }

    public interface IErrorIvClickListener {
        void onErrorIvClick();
    }
}
