/*
 * Builds one block for a course category: the constructor inflates a layout, shows the category
 * name and fills a horizontal RecyclerView with that category's course items through the inner
 * adapter. Each item's text colour, percentage and background depend on its completion scale. A
 * tap on an item goes to the listener set with setBlockClickListener, which is read only when the
 * tap happens, so it may be set after construction. The caller must take getRootView and add it to
 * a parent itself.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

/**
 * 课程测试模块的item块
 */
public class CourseTestItemBlock {

    private View mRootView;
    private RecyclerView mKnowledgeRv;
    private TextView mCourseTv;
    /**
     * Null until setBlockClickListener is called; taps on items are ignored while it is null.
     */
    private IBlockClickListener mListener;
    /**
     * item块的点击事件
     */
    public  interface IBlockClickListener{
        void onBlockClick(GrowUpBean.GameBean.CourseOverBean courseInfo);
    }

    public void setBlockClickListener(IBlockClickListener listener){
        mListener = listener;
    }


    public View getRootView() {
        return mRootView;
    }

    public CourseTestItemBlock(Context context, ViewGroup viewGroup, GrowUpBean.GameBean gameData) {
        // Passing the parent with attachToRoot false gives the root layout params that fit that
        // parent without adding it, which is why the caller must attach getRootView.
        mRootView = LayoutInflater.from(context).inflate(R.layout.block_item_course_test, viewGroup, false);
        mKnowledgeRv = (RecyclerView) mRootView.findViewById(R.id.knowledge_rv);
        mCourseTv = (TextView) mRootView.findViewById(R.id.course_name_tv);
        //给课程分类赋值
        mCourseTv.setText(gameData.category_name);


        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(RecyclerView.HORIZONTAL);
        mKnowledgeRv.setLayoutManager(layout);
        // The adapter keeps the list reference as given; a null list shows no items instead of
        // failing.
        mKnowledgeRv.setAdapter(new CourseTestAdapter(context, gameData.data));
    }


    /**
     * An inner (non-static) class so that item clicks can reach the block's listener field.
     */
    class CourseTestAdapter extends RecyclerView.Adapter<CourseTestItemBlock.ViewHolder> {

        private List<GrowUpBean.GameBean.CourseOverBean> mData;
        private Context mContext;
        public CourseTestAdapter(Context context,List<GrowUpBean.GameBean.CourseOverBean> data) {
            mData = data;
            mContext = context;
        }

        @Override
        public CourseTestItemBlock.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            return new CourseTestItemBlock.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_test_knowledge, parent, false));
        }

        @Override
        public void onBindViewHolder(CourseTestItemBlock.ViewHolder holder, int position) {
            final GrowUpBean.GameBean.CourseOverBean itemBean = mData.get(position);
            //显示知识点名称
            holder.courseNameTV.setText(itemBean.category_name);
            //处理课程完成度和图片

            /**
             *  1、当scale为0的时候
             *    （1）显示未完成进度
             *    （2）显示无内容图片资源
             *    （3）字体颜色是灰色
             * 2、当scale！=0的时候
             *    （1）显示完成度
             *    （2）显示有内容图片资源
             *     (3)字体颜色变成黑色
             */
            if (itemBean.scale<=0){//当scale为0的时候，
                // A scale of zero or below, negatives included, counts as not started: the
                // percentage is hidden with INVISIBLE so the row keeps its space, and the unread
                // background is used.
                holder. courseNameTV.setTextColor(mContext.getResources().getColor(R.color.line_color));//颜色变成灰色
                holder.overPercentTv.setVisibility(View.INVISIBLE);
                ImageLoadTool.getInstance().loadImageNoDefaultPicture(holder.courseIv,itemBean.icon);
                holder.bgLayout.setBackgroundResource(R.drawable.icon_book_no_read);
            }else {//当不为零的时候
                holder. courseNameTV.setTextColor(mContext.getResources().getColor(R.color.color_text_2));//字体变成黑色
                holder.overPercentTv.setVisibility(View.VISIBLE);
                // For example a scale of 45 shows 已完成45%.
                holder.overPercentTv.setText("已完成"+itemBean.scale+"%");
                ImageLoadTool.getInstance().loadImageNoDefaultPicture(holder.courseIv,itemBean.icon);
                holder.bgLayout.setBackgroundResource(R.drawable.icon_book_read);


            }

            //item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured item is the one bound at this position; rebinding a recycled
                    // holder replaces the listener, so a tap reports the item currently shown.
                    if (mListener!=null){
                        mListener.onBlockClick(itemBean);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list yields zero items.
            return mData == null ? 0 : mData.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView courseIv;
        TextView courseNameTV, overPercentTv;
        LinearLayout bgLayout;
        public ViewHolder(View viewRoot) {
            super(viewRoot);
            courseIv = (ImageView) viewRoot.findViewById(R.id.course_iv);
            courseNameTV = (TextView) viewRoot.findViewById(R.id.course_name_tv);
            overPercentTv = (TextView) viewRoot.findViewById(R.id.over_percent_tv);
            bgLayout = (LinearLayout) viewRoot.findViewById(R.id.bg_layout);

        }
    }
}
