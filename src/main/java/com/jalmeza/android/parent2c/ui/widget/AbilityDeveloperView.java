/*
 * Draws one vertical bar for an AbilityModelItemBean, with the title underneath it. The top of the
 * bar, which is unfilled, has a gray gradient, and a colored gradient fills from the percent level
 * down to the base. Fifteen white horizontal lines divide the bar. onMeasure sets the bar height
 * to the view height minus a 40dp text band and splits it into 15 equal steps. onDraw draws
 * nothing until setData has supplied a bean. It then centers the bar and draws the fill, the lines
 * and the title in that order, so the lines lie on top of the fill. The percent scale is not
 * linear: 0 to 50 uses five steps of 10, and each later band of 25 uses five steps of 5.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;

public class AbilityDeveloperView extends View {

    private int mColumnWidth;
    private Paint mBgPaint;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Start and end gradient colors in pairs: 0 and 1 for percent 51 to 75, 2 and 3 above 75, 4
     * and 5 for 50 and below.
     */
    private int[] mLinearColor={Color.parseColor("#FF9815"),Color.parseColor("#FFDF85"),Color.parseColor("#45E0A7"),Color.parseColor("#D5E969"),Color.parseColor("#B591F6"),Color.parseColor("#DDA0DD")};
    private int[] mGrayColor={Color.parseColor("#D1D1D1"),Color.parseColor("#E7E7E7")};
    private Paint mLinePaint;
    private GrowUpBean.AbilityModelItemBean modelBean;
    private Paint mGrayPaint;
    private int mTextPaddingTop;
    private TextPaint mTextPaint2;

    private Paint mTextPaint;
    private int mEachWidth;
    private int mEachHeight;
    private int textHeight;
    private int mDp24;
    /**
     * Extra gap below the baseline of single-line titles; it holds 3dp.
     */
    private int mDp2;

    public AbilityDeveloperView(Context context) {
        super(context);
        init();
    }

    public AbilityDeveloperView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbilityDeveloperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        this.mColumnWidth= Utils.dip2px(getContext(),30);
        mBgPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mGrayPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.WHITE);
        mTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getResources().getColor(R.color.color_text_3));
        mTextPaint.setTextSize(Utils.dip2px(getContext(),12));
        mTextPaddingTop=Utils.dip2px(getContext(),6);
        mTextPaint2=new TextPaint(mTextPaint);
        mDp24=Utils.dip2px(getContext(),24);
        mDp2=Utils.dip2px(getContext(),3);
    }

    /**
     * A null bean is ignored, so the last bean set stays on screen.
     */
    public void setData(GrowUpBean.AbilityModelItemBean modelItemBean) {
        if(modelItemBean!=null){
            this.modelBean=modelItemBean;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact size the view falls back to 220dp high and 110dp wide.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize=Utils.dip2px(getContext(),220);
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize=Utils.dip2px(getContext(),110);
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode));
        this.mWidth=widthSize;
        // The bottom 40dp is kept for the title; with a 340px view the bar is 300px high and each
        // of the 15 steps is 20px.
        this.textHeight=Utils.dip2px(getContext(),40);
        this.mHeight =heightSize-textHeight;
        this.mEachHeight = mHeight /15;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(modelBean!=null){
            mEachWidth=mWidth;
            drawColumn(canvas);
        }
    }

    private void drawColumn(Canvas canvas) {
        canvas.save();
        // Shifts the canvas so the bar is centered; everything after this point uses bar-relative
        // x values, so the title is also centered on the bar.
        int stanX=(mEachWidth-mColumnWidth)/2;
        canvas.translate(stanX,0);
        drawColumn(canvas,getGrayHeight(modelBean),modelBean);
        drawLine(canvas);
        drawText(canvas,modelBean.title);
        canvas.restore();
    }

    private void drawText(Canvas canvas, String text) {
        Rect rect=new Rect();
        mTextPaint2.getTextBounds(text, 0, text.length(), rect);
        // Titles wider than the view minus 24dp are wrapped; narrower ones are drawn on one line.
        int width = mWidth-mDp24;
        if(rect.width()>width){
            StaticLayout staticLayout = new StaticLayout(text, mTextPaint2, width, Layout.Alignment.ALIGN_CENTER,1.0f, 0.0f, true);
            // The wrap box is wider than the bar, so startX is negative and centers the box on the
            // bar.
            int startX=(mColumnWidth-width)/2;
            int startY=mHeight+ mTextPaddingTop;
            canvas.translate(startX,startY);
            staticLayout.draw(canvas);
        }else {
            int startX=(mColumnWidth-rect.width())/2;
            // drawText positions the baseline, so the text height is added to put the top of the
            // text below the padding.
            int startY=mHeight+ mTextPaddingTop+rect.height()+ mDp2;
            canvas.drawText(text,startX,startY,mTextPaint);
        }
    }

    private void drawLine(Canvas canvas) {
        // Lines are drawn at 0 up to 14 steps from the top; there is no line at the base, mHeight.
        int eachHeight= mHeight /15;
        for(int i=0;i<15;i++){
            canvas.drawLine(0,eachHeight*i,mEachWidth,eachHeight*i,mLinePaint);
        }
    }

    private void drawColumn(Canvas canvas,int grayHeight,GrowUpBean.AbilityModelItemBean bean){
        // The gray gradient spans the full bar height, so its shading does not change with
        // percent.
        Shader shaderGray=new LinearGradient(0,0,0, mHeight,mGrayColor[0],mGrayColor[1], Shader.TileMode.CLAMP);
        mGrayPaint.setShader(shaderGray);
        canvas.drawRect(0,0, mColumnWidth,grayHeight,mGrayPaint);

        // With percent -1 only the gray part is drawn; getGrayHeight then returns mHeight, so the
        // gray part fills the whole bar.
        if(bean.percent!=-1){
            Shader shader=null;
            if(bean.percent>75){
                shader=new LinearGradient(0,grayHeight,0, mHeight,mLinearColor[2],mLinearColor[3], Shader.TileMode.CLAMP);
            }else if(bean.percent>50){
                shader=new LinearGradient(0,grayHeight,0, mHeight,mLinearColor[0],mLinearColor[1], Shader.TileMode.CLAMP);
            }else {
                shader=new LinearGradient(0,grayHeight,0, mHeight,mLinearColor[4],mLinearColor[5], Shader.TileMode.CLAMP);
            }
            mPaint.setShader(shader);
            canvas.drawRect(0,grayHeight, mColumnWidth, mHeight,mPaint);
        }

    }

    /**
     * Returns the y where gray ends, counted from the top. With mHeight 300 and 20px steps: 0
     * gives ceil(0.5) = 1 step, y = 280; 30 gives 3 steps, y = 240; 60 gives ceil(2) + 5 = 7
     * steps, y = 160; 90 gives ceil(3) + 10 = 13 steps, y = 40; 100 gives 15 steps, y = 0.
     */
    private int getGrayHeight(GrowUpBean.AbilityModelItemBean bean){
        int y;
        if(bean.percent<0){
            y= mHeight;
        }else if(bean.percent<=50){
            y= mHeight -(int) Math.ceil((bean.percent==0?5:bean.percent)/10f)* mEachHeight;
        }else if(bean.percent>50&&bean.percent<=75){
            y= mHeight -(int) Math.ceil((bean.percent-50)/5f)* mEachHeight - mEachHeight *5;
        }else {
            y= mHeight -(int) Math.ceil((bean.percent-75)/5f)* mEachHeight - mEachHeight *10;
        }
        return y;
    }

}
