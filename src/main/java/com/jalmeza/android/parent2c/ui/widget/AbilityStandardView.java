/*
 * Square ring gauge that shows a score as an outer arc, a reference mark as an inner arc, and a
 * short verdict text in the center. init builds the five paints, and onMeasure fixes a square size
 * plus the radius and text baseline that onDraw uses. setText picks the verdict text and the score
 * color from a status code. On each attach, startAnimator sweeps the score arc from 0 up to the
 * current angle through the angle property.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalmeza.android.parent2c.R;

public class AbilityStandardView extends View {


    /**
     * Field initializers run after the View constructor returns, so getContext() is already set
     * here and these sizes exist before init() reads strokeWidth and textSize.
     */
    private int textSize = Utils.dip2px(getContext(), 14);//字体大小。

    private Paint grayPaint;//背景灰色圆弧画笔。
    private Paint grayPaint2;//占位圆弧画笔。
    private Paint standardPaint;//标准线画笔。
    private Paint scorePaint;//成绩画笔。
    private Paint textPaint; //文字画笔。


    //View默认宽高值。
    private int defaultWH = Utils.dip2px(getContext(), 66);


    private int viewWidth;// View的宽;
    private int viewHeight;// View的高;

    private int acrInterval = Utils.dip2px(getContext(), 4);//scorePaint和standardPaint的间隔。
    private int strokeWidth = Utils.dip2px(getContext(), 6); //scorePaint,standardPaint,grayPaint环的宽度大小。


    /**
     * Sweep in degrees of the score arc, drawn clockwise from the top; it is also the end value
     * that each attach animation runs to.
     */
    private int angle = 260;//成绩角度。

    private int standardAngle = 90;//标准线角度。

    private int radius; //半径。

    private String text;//成绩 评语文字。

    private int baseLineY; //文字基线的Y。


    public AbilityStandardView(Context context) {
        super(context);
        init();
    }

    public AbilityStandardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbilityStandardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * There is no invalidate here, so a new value shows only at the next draw.
     */
    public void setStandardAngle(int standardAngle) {
        this.standardAngle = standardAngle;
    }

    /**
     * The ObjectAnimator in startAnimator finds this getter and setAngle by the property name
     * "angle"; each animated frame goes through setAngle and its invalidate.
     */
    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    /**
     * Status 1 and 2 map to their verdict strings and colors, 0 maps to "--" with a different text
     * color, and any other value maps to the normal verdict. The text color is reset first, so
     * only status 0 keeps the alternate color. Nothing is invalidated, so the change shows at the
     * next draw.
     */
    public void setText(int status) {

        int color = 0;
        textPaint.setColor(getResources().getColor(R.color.color_text_1));

        switch (status) {
            case  1: {
                text = getResources().getString(R.string.common_str_evaluation_result_excellent2);
                color = getResources().getColor(R.color.color_9cdf8f);
            }
            break;
            case  2: {
                text = getResources().getString(R.string.common_str_evaluation_result_well2);
                color = getResources().getColor(R.color.color_8d8dc5);
            }
            break;
            case 0: {
                text = "--";
                color = getResources().getColor(R.color.color_ef8a62);
                textPaint.setColor(getResources().getColor(R.color.common_system_bb_color));
            }
            break;
            default: {
                text = getResources().getString(R.string.common_str_evaluation_result_normal2);
                color = getResources().getColor(R.color.color_ef8a62);
            }
            break;
        }
        scorePaint.setColor(color);
    }


    private void init() {

        //初始化画笔，设置抗锯齿。
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        standardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //STROKE表示绘制圆空心圆弧，FILL表示绘制实心圆弧。
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint2.setStyle(Paint.Style.STROKE);
        standardPaint.setStyle(Paint.Style.STROKE);
        scorePaint.setStyle(Paint.Style.STROKE);

        grayPaint.setStrokeWidth(strokeWidth);
        grayPaint2.setStrokeWidth(strokeWidth);
        standardPaint.setStrokeWidth(strokeWidth);
        scorePaint.setStrokeWidth(strokeWidth);

        //ROUND为圆头。
        standardPaint.setStrokeCap(Paint.Cap.ROUND);
        scorePaint.setStrokeCap(Paint.Cap.ROUND);


        textPaint.setTextSize(textSize);

        grayPaint.setColor(getResources().getColor(R.color.color_e3e8e9));
        grayPaint2.setColor(getResources().getColor(R.color.color_f1f4f4));
        standardPaint.setColor(getResources().getColor(R.color.color_d5e8f3));
        textPaint.setColor(getResources().getColor(R.color.color_text_1));
        scorePaint.setColor(getResources().getColor(R.color.color_ef8a62));




       // Until setText is called, the view shows the excellent verdict and its color, which
       // replaces the score color set above.
       int color = 0;
        text = getResources().getString(R.string.common_str_evaluation_result_excellent2);
        color = getResources().getColor(R.color.color_9cdf8f);

        scorePaint.setColor(color);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //  获取View宽高值。
        viewWidth = measureWidth(widthMeasureSpec);
        viewHeight = measureHeight(heightMeasureSpec);

        //设置View宽高相等。以小的为准。
        int minNum = Math.min(viewWidth, viewHeight);
        viewWidth = minNum;
        viewHeight = minNum;

        // Subtracting the stroke keeps the ring inside the view: with a 200 px side and an 18 px
        // stroke, radius is 91, so the stroke centered on it reaches 100, the half-width.
        radius = (viewWidth - strokeWidth) / 2;
        setMeasuredDimension(viewWidth, viewHeight);

        // ascent is negative and descent positive, so half the absolute sum moves the baseline
        // down to center the glyphs: ascent -40 and descent 10 put it 30 / 2 = 15 below the
        // middle.
        baseLineY = viewHeight / 2 + (int) Math.abs(textPaint.ascent() + textPaint.descent()) / 2;
    }

    //设置View宽高。
    private int measureWidth(int measureSpec) {

        // AT_MOST takes the smaller of defaultWH and the limit, EXACTLY takes the given size, and
        // UNSPECIFIED takes defaultWH; measureHeight applies the same rules.
        int specSize = defaultWH;

        int specMode = MeasureSpec.getMode(measureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.AT_MOST://wrap_content
                result = Math.min(specSize, MeasureSpec.getSize(measureSpec));
                break;
            case MeasureSpec.EXACTLY://fill_parent 或 实际值
                result = MeasureSpec.getSize(measureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = specSize;
                break;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {

        int specSize = defaultWH;

        int specMode = MeasureSpec.getMode(measureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.AT_MOST://wrap_content
                result = Math.min(specSize, MeasureSpec.getSize(measureSpec));
                break;
            case MeasureSpec.EXACTLY://fill_parent 或 实际值
                result = MeasureSpec.getSize(measureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = specSize;
                break;
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The gray ring and the score arc share the circle at radius. The placeholder ring and the
        // standard arc share a circle one stroke plus acrInterval inside it. The arc ovals are
        // inset by half a stroke, and by acrInterval plus one and a half strokes, to land on those
        // radii.
        super.onDraw(canvas);

        //绘制文字。
        canvas.drawText(text, viewWidth / 2, baseLineY, textPaint);


        //绘制背景圆环。
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, grayPaint);
        //绘制占位圆环。
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius - acrInterval - strokeWidth, grayPaint2);

        //绘制成绩。
        canvas.drawArc(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2, -90, angle, false, scorePaint);
        //绘制标准线。
        canvas.drawArc(acrInterval + strokeWidth * 3 / 2,
                acrInterval + strokeWidth * 3 / 2,
                viewWidth - acrInterval - strokeWidth * 3 / 2,
                viewHeight - acrInterval - strokeWidth * 3 / 2,
                -90, standardAngle, false, standardPaint);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimator();
    }

    private ObjectAnimator animator;

    public void startAnimator() {

        // The end value is angle as it stands at call time, so calling setAngle before the view is
        // attached sets where the sweep stops.
        animator = ObjectAnimator.ofInt(this, "angle", 0, angle);
        //角度从0变化到angle，耗时0.5秒。
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.start();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Ending stops the animator and leaves angle at its full target value for the next attach.
        if (animator != null && animator.isRunning()) {

            animator.end();
        }

    }
}
