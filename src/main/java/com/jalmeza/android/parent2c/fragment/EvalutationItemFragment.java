/*
 * Renders one evaluation question from an EvaDatasBean and writes the user's choices back into
 * that bean's option list. setEvaItemData supplies the bean, and onActivityCreated then runs
 * initData. initData fills the title with a single or multiple choice icon, shows or hides the
 * check method and tool blocks, adds resource images, and builds either a radio-style list (type
 * "1") or a checkbox list. Each option's check listener updates the selected flags in mAnswer,
 * which is the same list object as the bean's options, and then reports isComplete() to the
 * registered OnCheckedChangeListener. Tapping a resource image opens BigImageActivity at that
 * image's position in imagesResource.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.BigImageActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.known.EvaDatasBean;
import com.jalmeza.android.parent2c.bean.known.EvaItemBean;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.widget.ToggleableComplexRadioButton;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.DensityUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * EvalutionItem页面
 */
public class EvalutationItemFragment extends BaseFragment implements View.OnClickListener {


    /**
     * View fields filled by EvalutationItemFragment_ViewBinding from fragment_eva_item. They are
     * null after unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.item_title_tv)
    TextView item_title_tv;
    @BindView(R.id.evalutions_checkmethod_tv)
    TextView evalutions_checkmethod_tv;
    @BindView(R.id.evalutions_tool_content_tv)
    TextView evalutions_tool_content_tv;
    @BindView(R.id.res_img_llay)
    LinearLayout res_img_llay;
    @BindView(R.id.check_items_single_llay)
    LinearLayout check_items_single_llay;
    @BindView(R.id.check_items_single_rgroup)
    LinearLayout check_items_single_rgroup;
    @BindView(R.id.check_items_multi_llay)
    LinearLayout check_items_multi_llay;
    @BindView(R.id.evalutions_method_container_ll)
    LinearLayout evalutions_method_container_ll;
    @BindView(R.id.evalutions_tool_container_ll)
    LinearLayout evalutions_tool_container_ll;
    @BindView(R.id.evalutions_tool_img)
    LinearLayout evalutions_tool_img;
    /**
     * The question being shown. While it is null, initData draws nothing.
     */
    private EvaDatasBean mEvaDataBean;
    /**
     * The bean's own option list rather than a separate copy, or null when the bean or its options
     * are null or empty. Selection flags set here are therefore visible through mEvaDataBean as
     * well.
     */
    private List<EvaItemBean> mAnswer;
    /**
     * URLs of the clickable type "2" resource images, in display order. It is rebuilt whenever
     * initData finds resource data, and mOnClickListener uses it as the list and index for the
     * big-image viewer.
     */
    private ArrayList<String> imagesResource;

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Optional callback, told after every selection change whether any option is now selected. It
     * may be null.
     */
    private OnCheckedChangeListener onCheckedChangeListener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eva_item;
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView is called before initData, so any view setup it gains runs before content is
        // filled in.
        initView();
        initData();
    }
    private void initView() {

    }

    /**
     * Letter labels picked by option position, so option 0 is "A" and option 25 is "Z". Both
     * inflate methods index this array directly, so a question is assumed to have at most 26
     * options.
     */
    private static final String index_arr [] = {"A" ,"B","C","D","E","F","G","H","I","J","K","L",
                                                "M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    @Override
    protected void initData() {
        // isAdded() is checked because the code below calls getString and getResources, which need
        // an attached fragment.
        if (mEvaDataBean != null&&isAdded()) {
            if (!TextUtils.isEmpty(mEvaDataBean.getName())) {

                String name = mEvaDataBean.getName();
                // Removes the literal multiple-choice suffix from the name, because the icon
                // prefix added by getTitleWithIcon already shows the question type.
                name = name.replace("（可多选）", "");
                // BufferType.SPANNABLE keeps the image span that replaces the placeholder at the
                // front of the title.
                item_title_tv.setText(getTitleWithIcon(name,isSingleCheck(mEvaDataBean)), TextView.BufferType.SPANNABLE);
            }
            if (!TextUtils.isEmpty(mEvaDataBean.getCheck_method())) {
                evalutions_checkmethod_tv.setText(mEvaDataBean.getCheck_method());
            }else{
                // With no check method, the whole method block is hidden rather than left showing
                // an empty label.
                evalutions_method_container_ll.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mEvaDataBean.getPlan_tool())) {
                evalutions_tool_content_tv.setText(mEvaDataBean.getPlan_tool());

                // Adds a 5dp-tall separator in the pager_bg colour, with a 3dp top margin, below
                // the tool content. It is added only when a plan tool exists.
                View lineView = new View(mContext);
                LinearLayout.LayoutParams lineViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      DensityUtils.dp2px(mContext,5));
                lineViewParam.topMargin = DensityUtils.dp2px(mContext,3);
                lineView.setLayoutParams(lineViewParam);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.pager_bg));
                evalutions_tool_img.addView(lineView);
            }else{
                evalutions_tool_container_ll.setVisibility(View.GONE);
            }

            // A second presentation of the check method, which is inflated into res_img_llay ahead
            // of any resource images. That is why res_img_llay is made visible here even when
            // there are no images.
            if (!TextUtils.isEmpty(mEvaDataBean.getCheck_method())) {
                res_img_llay.setVisibility(View.VISIBLE);
                // attachToRoot is false so the inflated block gets layout params from res_img_llay
                // without being attached, and it is then added explicitly on the next line.
                View view = LayoutInflater.from(mContext).inflate(R.layout.block_check_method,res_img_llay,false);
                res_img_llay.addView(view);
                TextView methodTv = view.findViewById(R.id.check_method_tv);
                methodTv.setText(mEvaDataBean.getCheck_method());
                // Inside the method block, the tools section is hidden when there is no plan tool.
                // Otherwise it gets the tool text plus a fixed decorative image with a 15dp top
                // margin.
                if (TextUtils.isEmpty(mEvaDataBean.getPlan_tool())) {
                    (view.findViewById(R.id.tools_parent)).setVisibility(View.GONE);
                }else{
                    TextView toolsTv = view.findViewById(R.id.tools_content_tv);
                    toolsTv.setText(mEvaDataBean.getPlan_tool());
                    LinearLayout imageParent = view.findViewById(R.id.image_parent_ll);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin=Utils.dip2px(mContext,15);
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageResource(R.drawable.icon_important_period_head_bg1);
                    imageParent.addView(imageView, params);
                }

            }
            List<EvaDatasBean.ResourceDataEntity> resourceData = mEvaDataBean.getResourceData();
            // 添加资源图片
            if (resourceData != null && !resourceData.isEmpty()) {
                // A single LayoutParams instance is shared by every resource image: full width,
                // 15dp left and right margins, 10dp top margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                int dp_15 = Utils.dip2px(mContext, 15);
                layoutParams.setMargins(dp_15, Utils.dip2px(res_img_llay.getContext(), 10), dp_15, 0);
                imagesResource = new ArrayList<>();
                for (EvaDatasBean.ResourceDataEntity resourceDataEntity : resourceData) {
                    // Only entries of type "2" are treated as images, and entries of other types
                    // are skipped.
                    if (TextUtils.equals("2", resourceDataEntity.getType())) {
                        if (res_img_llay.getVisibility() != View.VISIBLE) {
                            res_img_llay.setVisibility(View.VISIBLE);
                        }
                        ImageView res_img_iv = new ImageView(res_img_llay.getContext());
                        res_img_iv.setLayoutParams(layoutParams);
                        res_img_llay.addView(res_img_iv);
                        // Only images with a non-empty resource get a click listener and an entry
                        // in imagesResource. Positions in that list therefore count clickable
                        // images only.
                        if (!TextUtils.isEmpty(resourceDataEntity.getResource())) {
                            res_img_iv.setOnClickListener(mOnClickListener);
                            res_img_iv.setTag(resourceDataEntity.getResource());
                            imagesResource.add(resourceDataEntity.getResource());
                        }
                        // The target width is the window width minus 30dp, which is the two 15dp
                        // side margins. For example, a 1080px window at density 3 gives 1080 - 90
                        // = 990px.
                        ImageLoadTool.getInstance().loadKnowNoRectCornerBg(res_img_iv, resourceDataEntity.getResource(),
                                Utils.getWindowWidth(getActivity()) - Utils.dip2px(getActivity(), 30));
                    }
                }

            } else if (TextUtils.isEmpty(mEvaDataBean.getCheck_method())) {
                // The container is hidden only when there is no resource data and no check method.
                // If resource data exists but has no type "2" entry, its visibility stays as it
                // already was.
                res_img_llay.setVisibility(View.GONE);
            }
            // Exactly one of the two option containers is shown, and it is filled from the same
            // option list that mAnswer refers to.
            if (isSingleCheck(mEvaDataBean)) {
                check_items_single_llay.setVisibility(View.VISIBLE);
                check_items_multi_llay.setVisibility(View.GONE);
                inflateSingleData(mEvaDataBean.getOption());
            }else {
                check_items_single_llay.setVisibility(View.GONE);
                check_items_multi_llay.setVisibility(View.VISIBLE);
                inflateMultiData(mEvaDataBean.getOption());
            }
        }
    }

    /**
     * Only a type of exactly "1" means single choice. Any other value, including null, is treated
     * as multiple choice.
     */
    public boolean isSingleCheck(EvaDatasBean mEvaDataBean){
        return TextUtils.equals(mEvaDataBean.getType(),"1");
    }
    /**
     * Returns the localized label for single or multiple choice, using the same test as
     * isSingleCheck.
     */
    public String getSingleCheckStr(EvaDatasBean mEvaDataBean){
        return isSingleCheck(mEvaDataBean)?getString(R.string.common_str_single_check):getString(R.string.common_str_multicheck);
    }

    /**
     * Prefixes the title with a placeholder that an image span then covers. For example, title "Q"
     * becomes " Q", then "[single] Q", with the span over characters 0 to 8, so the icon shows in
     * place of "[single]" and a space separates it from the text.
     */
    public android.text.Spannable getTitleWithIcon(String title,boolean issingleCheck){
        android.text.Spannable spannable=android.text.Spannable.Factory.getInstance().newSpannable(" "+title);
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(spannable);
        if(issingleCheck){
            String tempAudio="[single]";
            spannableStringBuilder.insert(0,tempAudio);
            spannableStringBuilder=setDrawableSpannable(spannableStringBuilder,0,tempAudio.length(),R.drawable.evalutation_item_qst_single);
        }else{
            String tempimage="[multiple]";
            spannableStringBuilder.insert(0,tempimage);
            spannableStringBuilder=setDrawableSpannable(spannableStringBuilder,0,tempimage.length(),R.drawable.evalutation_item_qst_multichoose);
        }
        return spannableStringBuilder;
    }

    /**
     * Scales the drawable's bitmap to 30x17dp and attaches it as a VerticalImageSpan over [start,
     * end). The cast requires that the resource is a bitmap drawable. The same builder is returned
     * after being changed in place.
     */
    private SpannableStringBuilder setDrawableSpannable(SpannableStringBuilder spannableStringBuilder,int start,int end,int drawableres ){
        BitmapDrawable bitmapDrawable = (BitmapDrawable)getResources().getDrawable(drawableres);
        int squarewidth=Utils.dip2px(getContext(),30);
        int squareheight=Utils.dip2px(getContext(),17);
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(),squarewidth,squareheight,true);
        spannableStringBuilder.setSpan(new VerticalImageSpan(getContext(), bitmap),start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Radio buttons of the current single-choice list, used by clearCheckedWidthOut to keep at
     * most one option checked. inflateSingleData replaces the list on each call.
     */
    private List<ToggleableComplexRadioButton> rbtnList;

    /**动态加载单选数据*/
    private void inflateSingleData(List<EvaItemBean> options ){
        // Clears earlier rows so that running initData again does not duplicate options.
        check_items_single_rgroup.removeAllViews();
        rbtnList = new ArrayList<>();
        EvaItemBean option ;
        for (int index = 0,size = options.size() ; index < size; index++) {
             option = options.get(index);
            View rv = View.inflate(getActivity(), R.layout.common_eva_radioitem, null);
            TextView eva_item_index_tv =  rv.findViewById(R.id.eva_item_index_tv);
            eva_item_index_tv.setText(index_arr[index]);
            TextView eva_item_content_tv =  rv.findViewById(R.id.eva_item_content_tv);
            eva_item_content_tv.setText(option.getContent());
            ImageView eva_item_iv =  rv.findViewById(R.id.eva_item_iv);
            final ToggleableComplexRadioButton rbtn = rv.findViewById(R.id.eva_radioitem_rbtn);
            // The view id is the option's evaluation_item_id parsed as an integer, so ids must be
            // numeric strings. The listener later matches options by comparing "" + getId() with
            // that string.
            rbtn.setId(Integer.valueOf(option.getEvaluation_item_id()));
            rbtn.setTag(option.getEvaluation_item_id());
            // The initial checked state is set before the listener is attached, so restoring a
            // saved selection does not change flags or notify the callback.
            rbtn.setChecked(option.isSelected());
            rbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        // Unchecking the other buttons fires their own listeners with isChecked
                        // false. Each of those clears its own flag and notifies the callback
                        // before this button's pass runs below.
                        clearCheckedWidthOut(rbtn);
                    }
                    GLogger.dSuper("inflateSingleData", "onCheckedChanged checkedId " + buttonView.getId() + " checkedRbtn isChecked " + isChecked);
                    List<EvaItemBean> evaAnswer = getEvaAnswer();
                    if (isChecked) {
                        // Makes the flags match the radio state. For example, with ids 11, 12 and
                        // 13, checking 12 sets 12 to 1 and both 11 and 13 to 0.
                        for (EvaItemBean optionEntity : evaAnswer) {
                            if (TextUtils.equals("" + buttonView.getId(), optionEntity.getEvaluation_item_id())) {
                                optionEntity.setSelected(1);
                            } else {
                                optionEntity.setSelected(0);
                            }
                        }
                    } else {
                        // Unchecking the button, which this toggleable widget allows, clears only
                        // this option's flag and can leave the question with no selection.
                        for (EvaItemBean optionEntity : evaAnswer) {
                            if (TextUtils.equals("" + buttonView.getId(), optionEntity.getEvaluation_item_id())) {
                                optionEntity.setSelected(0);
                            }
                        }
                    }
                    // The callback runs after the flags are updated, so isComplete() reflects the
                    // new state.
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckChange(
                                isComplete());
                    }
                    // Debug dump of every option's state, printed only when GLogger logging is
                    // enabled.
                    if (mAnswer != null&&GLogger.IS_PRINT_LOG) {
                        for (EvaItemBean entity : mAnswer) {
                            GLogger.dSuper("getEvaAnswer ", "entity: " + entity);
                        }
                    }
                }
            });
            eva_item_content_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option text toggles the button, which goes through the same
                    // check listener as tapping the button itself.
                    rbtn.setChecked(!rbtn.isChecked());
                }
            });
            // An option image is loaded only when its type is "2" and it has a non-empty resource.
            // The image gets its own toggle handler in that case.
            if (TextUtils.equals("2",option.getType())&&!TextUtils.isEmpty(option.getResource())) {
                // The option image width is the window width minus 100dp, which leaves room for
                // the index letter and the button beside it.
                int destWidth = Utils.getWindowWidth(getActivity())-Utils.dip2px(getActivity(),100);
                ImageLoadTool.getInstance().loadImageRectWithWH(eva_item_iv,option.getResource(),destWidth);
                eva_item_iv.setVisibility(View.VISIBLE);
                eva_item_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rbtn.setChecked(!rbtn.isChecked());
                    }
                });
            }else{
                eva_item_iv.setVisibility(View.GONE);
            }



            // Each button is recorded so that later selections can uncheck the others.
            rbtnList.add(rbtn);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            check_items_single_rgroup.addView(rv, layoutParams);

        }
    }

    /**
     * Unchecks every button in rbtnList except the given one. Each change fires that button's own
     * listener.
     */
    private void clearCheckedWidthOut(ToggleableComplexRadioButton rbtnChecked) {
        for (ToggleableComplexRadioButton rbtn : rbtnList) {
            if (rbtn != rbtnChecked) {
                rbtn.setChecked(false);
            }
        }
    }

    /**动态加载多选数据*/
    private void inflateMultiData(List<EvaItemBean> options ){
        // Clears earlier rows so that running initData again does not duplicate options.
        check_items_multi_llay.removeAllViews();
        EvaItemBean option ;
        for (int index = 0,size = options.size() ; index < size; index++) {
            option = options.get(index);

            View rv = View.inflate(getActivity(), R.layout.common_eva_checkbox_item, null);
            TextView eva_item_index_tv =  rv.findViewById(R.id.eva_item_index_tv);
            eva_item_index_tv.setText(index_arr[index]);
            TextView eva_item_content_tv =  rv.findViewById(R.id.eva_item_content_tv);
            eva_item_content_tv.setText(option.getContent());
            ImageView eva_item_iv =  rv.findViewById(R.id.eva_item_iv);
            if (TextUtils.equals("2",option.getType())&&!TextUtils.isEmpty(option.getResource())) {
                int destWidth = Utils.getWindowWidth(getActivity())-Utils.dip2px(getActivity(),100);
                ImageLoadTool.getInstance().loadImageRectWithWH(eva_item_iv,option.getResource(),destWidth);
                eva_item_iv.setVisibility(View.VISIBLE);
            }else{
                eva_item_iv.setVisibility(View.GONE);
            }
            final CheckBox rbtn = (CheckBox) rv.findViewById(R.id.eva_checkbox_item_cbox);
            // As in the single list, the id must be numeric, and it is matched back to
            // evaluation_item_id as a string in the listener.
            rbtn.setId(Integer.valueOf(option.getEvaluation_item_id()));
            rbtn.setTag(option.getEvaluation_item_id());
            // The initial state is set before the listener exists, so restoring it has no side
            // effects.
            rbtn.setChecked(option.isSelected());
            rbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    GLogger.dSuper("inflateSingleData", "onCheckedChanged checkedId "
                            + buttonView.getId() + " checkedRbtn isChecked " + buttonView.isChecked() +" isChecked  "+ isChecked);
                    List<EvaItemBean> evaAnswer = getEvaAnswer();
                        // Only the option that changed is updated and the others are left alone,
                        // which lets any number of options stay selected.
                        for (EvaItemBean optionEntity : evaAnswer) {
                            if (TextUtils.equals(""+buttonView.getId(), optionEntity.getEvaluation_item_id())) {
                                optionEntity.setSelected(isChecked?1:0);
                            }
                        }
                    if (mAnswer != null&&GLogger.IS_PRINT_LOG) {
                        for (EvaItemBean entity : mAnswer) {
                            GLogger.dSuper("getEvaAnswer ", "entity: " + entity);
                        }
                    }
                    // The callback is notified after the flag change, with whether at least one
                    // option is selected.
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckChange(
                                isComplete());
                    }
                }
            });
            eva_item_content_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbtn.setChecked(!rbtn.isChecked());
                }
            });
            // This handler is attached even when the image is hidden. A hidden view receives no
            // taps, so it has no effect then.
            eva_item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rbtn.setChecked(!rbtn.isChecked());
                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            check_items_multi_llay.addView(rv, layoutParams);

        }
    }

    /**
     * Handles taps on resource images. The tag holds the image URL, and its first occurrence in
     * imagesResource gives the start position, so duplicate URLs all open at the earliest copy.
     * Non-ImageView views and an empty list are ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof ImageView) {
                String imagePath = (String) v.getTag();
                if (imagesResource != null && !imagesResource.isEmpty()) {
                    int position = imagesResource.indexOf(imagePath);
                    BigImageActivity.openActivity(mContext, imagesResource, position);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * Stores the question and points mAnswer at its options. It does not redraw anything, so it
     * has to be called before onActivityCreated runs initData.
     */
    public void setEvaItemData(EvaDatasBean evaDatasBean) {
        mEvaDataBean = evaDatasBean;
        mAnswer = copyEvaData(mEvaDataBean);
    }

    private List<EvaItemBean> copyEvaData(EvaDatasBean mEvaDataBean) {
        // Returns the same list object rather than a copy, or null when the bean is null or its
        // options are null or empty.
        return mEvaDataBean!=null&&mEvaDataBean.getOption()!=null&&!mEvaDataBean.getOption().isEmpty()?mEvaDataBean.getOption():null;
    }

    /**获取已选答案*/
    public List<EvaItemBean> getEvaAnswer(){
        // The live option list whose selected flags the check listeners update. It may be null.
        return mAnswer;
    }

    /**判断该题是否已完成选择 */
    public boolean isComplete(){
        // Returns true as soon as any option is selected. It returns false when mAnswer is null or
        // nothing is selected.
        if (mAnswer!=null) {
            for (EvaItemBean entity : mAnswer) {
                if (entity.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Implemented by the host to react to answer changes. hasCompleted is true when at least one
     * option is selected.
     */
    public interface OnCheckedChangeListener{
        void onCheckChange(boolean hasCompleted);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These lifecycle overrides only log and defer to the base class.
        GLogger.dSuper("EvalutationItemFragment","onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        GLogger.dSuper("EvalutationItemFragment","onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GLogger.dSuper("EvalutationItemFragment","onDestroyView");
    }
}
