/*
 * Lists observation points, each with a numbered title and a radio group of its options. getView
 * inflates a row, sets the title and divider, then loadObserverNode sorts the point's options by
 * their sort field and adds one toggleable radio button per option. Checking or unchecking a
 * button writes the selection back onto its option object, so getNoteObserverData returns the same
 * objects carrying the user's choices. In show-only mode the buttons ignore taps and only display
 * saved choices.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.growup.GrowUpObserverBean;
import com.jalmeza.android.parent2c.ui.widget.ToggleableRadioButton;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObserverNoteContactNodesAdapter extends BaseAdapter {
    private List<GrowUpObserverBean> noteObserverItems=new ArrayList<>();
    private final Activity context;
    /**
     * When true, rows only display existing selections and the radio buttons cannot be clicked.
     */
    private boolean onlyshow;

    public ObserverNoteContactNodesAdapter(Activity context,boolean onlyshow) {
        this.context=context;
        this.onlyshow=onlyshow;
    }
    /**
     * Replaces the whole list with the given items rather than appending to it. Null or empty
     * input keeps the old items, and a redraw is sent either way.
     */
    public void addData(List<GrowUpObserverBean> dataList){
        if(noteObserverItems != null && dataList != null && !dataList.isEmpty()){
            noteObserverItems.clear();
            noteObserverItems.addAll(dataList);
        }
        notifyDataSetChanged();
    }
    public List<GrowUpObserverBean> getNoteObserverData(){

        return noteObserverItems;
    }
    public void clearList(){
        if(noteObserverItems != null ){
            noteObserverItems.clear();
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return noteObserverItems == null ? 0 : noteObserverItems.size();
    }

    @Override
    public Object getItem(int position) {
        return noteObserverItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A new row is inflated on every call and the passed view is not used, so each row starts
        // with an empty radio group.
        View view = View.inflate(context, R.layout.common_observernote_contact_nodes_item, null);
        final GrowUpObserverBean evaluationCatCombBean = noteObserverItems.get(position);

        final TextView observer_contact_node_title_tv= (TextView) view.findViewById(R.id.observer_contact_node_title_tv);
        View divider_v =view.findViewById(R.id.divider_v);
        // The divider shows under every row except the last.
        if(position != getCount()-1){
            divider_v.setVisibility(View.VISIBLE);
        }else{
            divider_v.setVisibility(View.GONE);
        }
        // Titles are numbered from one; for example, position 0 with name X shows "1. X".
        observer_contact_node_title_tv.setText(position+1+". "+evaluationCatCombBean.getName());

        RadioGroup observer_contact_nodesub_rgroup= (RadioGroup) view.findViewById(R.id.observer_contact_nodesub_rgroup);
        observer_contact_nodesub_rgroup.removeAllViews();
        loadObserverNode(evaluationCatCombBean,observer_contact_nodesub_rgroup);

        return view;
    }

    private void loadObserverNode(GrowUpObserverBean evaluationCatCombBean,final RadioGroup observer_contact_nodesub_rgroup) {
        /*根据service返回的item sort 顺序进行排序填充*/
        final   List<GrowUpObserverBean.OptionsEntity> options = evaluationCatCombBean.getOptions();

        // Sorts the option list in place, in ascending order of the numeric sort string. A null
        // option comes before a non-null one, and an empty sort string compares equal to anything.
        // For example, sorts "3" and "1" compare as 1, so "1" goes first.
        Collections.sort(options, new Comparator<GrowUpObserverBean.OptionsEntity>() {
            @Override
            public int compare(GrowUpObserverBean.OptionsEntity lhs, GrowUpObserverBean.OptionsEntity rhs) {
                // Starting at -1 means any unequal pair whose left value is not larger returns -1.
                int result=-1;
                if( lhs==null && rhs!=null ){
                    result =-1;
                }else if( lhs!=null && rhs ==null){
                    result= 1;
                }else if( lhs==null && rhs==null){
                    result=0;
                }else {
                    String leftsort = lhs.getSort();
                    String rightsort = rhs.getSort();
                    if( TextUtils.equals(leftsort,rightsort)){
                        result= 0;//相等
                    }else if( TextUtils.isEmpty(leftsort) || TextUtils.isEmpty(rightsort)){
                        result=0;//相等
                    }else  if( Integer.valueOf(leftsort) > Integer.valueOf(rightsort)){//升序排序
                        result= 1;
                    }
                }
                return result;
            }

        });

        for (final GrowUpObserverBean.OptionsEntity option: options) {
            View inflate = View.inflate(context, R.layout.common_observernote_contact_node_radioitem, null);
            ToggleableRadioButton rbtn = (ToggleableRadioButton) inflate.findViewById(R.id.observernote_contact_node_radioitem_rbtn);
            rbtn.setText(option.getName());
            // The button's id is the option's sort value parsed as an integer, which RadioGroup
            // uses to tell its buttons apart, and its tag is the observation item id.
            rbtn.setId(Integer.valueOf(option.getSort()));
            rbtn.setTag(option.getObservation_item_id());
            rbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keeps the option's selected flag in step with the button, so the choice
                    // lives on the shared option object.
                    if(buttonView != null ){
                        GLogger.dSuper("loadObserverNode", "onCheckedChanged checkedId " +buttonView.getId() +" checkedRbtn isChecked "+ buttonView.isChecked());
                        if(isChecked){
                            option.setSelected(true);
                        }else{
                            option.setSelected(false);
                        }
                    }
                }
            });
            // A null selected flag is shown as unchecked.
            if(option.isSelected() != null){
                rbtn.setChecked(option.isSelected());
            }else{
                rbtn.setChecked(false);
            }
            // In show-only mode both the buttons and their group are disabled for input.
            if(onlyshow){
                rbtn.setClickable(false);
                observer_contact_nodesub_rgroup.setEnabled(false);
            }else{
                rbtn.setClickable(true);
                observer_contact_nodesub_rgroup.setEnabled(true);
            }
            observer_contact_nodesub_rgroup.addView(rbtn,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The group listener does nothing; selection state is kept only through the per-button
        // listeners above.
        observer_contact_nodesub_rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

    }
}
