/*
 * Draws one vertical bar for an AbilityModelItemBean: a gray gradient for the unfilled top, a
 * colored gradient from the percent level down to the base, and fifteen white dividing lines.
 * Below the bar it draws the title, slanted upward. onMeasure keeps a 100dp band under the bar for
 * the slanted title and splits the rest into 15 equal steps. onDraw draws nothing until setData
 * supplies a bean. It then centers the bar and draws the fill, the lines and the title in that
 * order, inside one canvas save and restore. Percent maps to steps non-linearly: 10 per step up to
 * 50, then 5 per step up to 100.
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

public class AbilityDeveloperView2 extends View {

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

    public AbilityDeveloperView2(Context context) {
        super(context);
        init();
    }

    public AbilityDeveloperView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbilityDeveloperView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        mTextPaint.setTextSize(Utils.dip2px(getContext(),14));
        mTextPaddingTop=Utils.dip2px(getContext(),14);
        mTextPaint2=new TextPaint(mTextPaint);
    }

    /**
     * A null bean is ignored, and the previous bean stays drawn.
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
        // Without an exact size the view falls back to 280dp high and 110dp wide.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize=Utils.dip2px(getContext(),280);
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize=Utils.dip2px(getContext(),110);
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode));
        this.mWidth=widthSize;
        // The band for the slanted title is 100dp; with a 400px view the bar is 300px high and
        // each step is 20px.
        this.textHeight=Utils.dip2px(getContext(),100);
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
        // Centers the bar in the view; all later drawing, including the title, uses bar-relative x
        // values.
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
        // Only titles wider than the whole view are wrapped, and they wrap at the view width.
        if(rect.width()>mWidth){
            StaticLayout staticLayout = new StaticLayout(text, mTextPaint2, mWidth, Layout.Alignment.ALIGN_NORMAL,1.0f, 0.0f, true);
            int startX=(mColumnWidth-mWidth)/2;
            // Moves down past the bar by an amount that grows with the view width, so the slanted
            // block stays below the bar.
            int startY=mHeight+ (int)(mWidth*Math.cos(45))+ mTextPaddingTop;
            canvas.translate(startX,startY);
            // 45 * 7 is 315 degrees, which tilts the text up to the right. The canvas is rotated
            // after the translate, so the text pivots at its start point.
            canvas.rotate(45*7);
            staticLayout.draw(canvas);
        }else {
            int startX=(mColumnWidth-rect.width())/2;
            // The drop grows with the text width, giving a longer slanted title more room.
            int startY=mHeight+ mTextPaddingTop+ (int) (Math.sin(45)*rect.width());
            canvas.translate(startX,startY);
            canvas.rotate(45*7);
            // Drawn at the origin because the translate has already moved the origin to the start
            // point; the canvas is restored by the caller.
            canvas.drawText(text,0,0,mTextPaint);
        }
    }

    private void drawLine(Canvas canvas) {
        // Lines are drawn at 0 up to 14 steps from the top; the base line at mHeight is not drawn.
        int eachHeight= mHeight /15;
        for(int i=0;i<15;i++){
            canvas.drawLine(0,eachHeight*i,mEachWidth,eachHeight*i,mLinePaint);
        }
    }

    private void drawColumn(Canvas canvas,int grayHeight,GrowUpBean.AbilityModelItemBean bean){
        Shader shaderGray=new LinearGradient(0,0,0, mHeight,mGrayColor[0],mGrayColor[1], Shader.TileMode.CLAMP);
        mGrayPaint.setShader(shaderGray);
        canvas.drawRect(0,0, mColumnWidth,grayHeight,mGrayPaint);

        // A percent of -1 leaves the bar all gray, since getGrayHeight returns mHeight for any
        // negative value.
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
     * Returns the y where gray ends. With mHeight 300 and 20px steps: 0 is treated as 5, which
     * gives 1 step and y = 280; 45 gives ceil(4.5) = 5 steps, y = 200; 70 gives 4 + 5 = 9 steps, y
     * = 120; 80 gives 1 + 10 = 11 steps, y = 80.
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
