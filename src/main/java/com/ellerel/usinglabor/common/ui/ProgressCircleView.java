/*
 * Draws a circular progress ring. A full background circle sits under a coloured arc whose length
 * follows mCurrent as a percentage, where 100 fills the circle, and the arc starts at one of four
 * sides. The percentage text is centred, with an optional type label below it. init reads the XML
 * attributes and builds four paints, onMeasure forces a square, and onSizeChanged caches the
 * centre that onDraw passes to the text drawing. setCurrent sets the value directly and redraws,
 * while startAnimProgress drives the value from 0 to max through a ValueAnimator and reports each
 * new integer to an optional listener; destroy cancels that animation.
 */
package com.ellerel.usinglabor.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

public class ProgressCircleView extends View{
    /**
     * Values other than 1 to 4 leave startAngle at its default 0, which is the same as 3.
     */
    private int locationStart; //开始的位置 1 左 2 上 3 右 4 下

    private int mProgressColor = Color.RED; //进度颜色
    private int mProgressBGColor = Color.parseColor("#EBEEF5");
    private float mProgressWidth; //进度的宽度

    private boolean haveCenterHint; //中心文字提示
    private int mCenterHintTVColor = Color.RED;
    private float mCenterHintTVSzie;

    private boolean haveTypeHint; //类型文字

    private int mCenterTypeTVColor = Color.RED;
    private float mCenterTypeTVSzie;
    private String typeText;  //类型

    private Paint mHintPaint; //中心文字提示的画笔
    private Paint mTypePaint; //类型文字的画笔


    private float mCurrent;  //当前进度
    private Paint mBgPaint;
    private Paint mProgressPaint;

    private float startAngle; //起始角度

    /**
     * Set only in onSizeChanged; because onMeasure makes the view square, both normally equal half
     * the side.
     */
    private int cneterX, centerY;

    private ValueAnimator mAnimator;
    /**
     * Last integer applied by the animator; it starts at -1 so the first animated value 0 is never
     * skipped as a repeat.
     */
    private int tCurrent = -1;
    private OnAnimProgressListener mOnAnimProgressListener;

    /**
     * The other two constructors chain here, so init runs once per instance whichever constructor
     * is used.
     */
    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        // 获取自定义属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircleView);
        locationStart = a.getInt(R.styleable.ProgressCircleView_circle_locationStart, 1);
        // The default 4dp goes through dp2px, e.g. at density 2.75 it becomes (int)(11 + 0.5) = 11
        // px.
        mProgressWidth = a.getDimension(R.styleable.ProgressCircleView_circle_progress_width, dp2px(context, 4));
        mProgressColor = a.getColor(R.styleable.ProgressCircleView_circle_progressColor, mProgressColor);
        mProgressBGColor = a.getColor(R.styleable.ProgressCircleView_circle_progressBG, mProgressBGColor);

        haveCenterHint = a.getBoolean(R.styleable.ProgressCircleView_circle_haveCenterHint, false);
        mCenterHintTVColor = a.getColor(R.styleable.ProgressCircleView_circle_centerHintTVColor, mCenterHintTVColor);
        mCenterHintTVSzie = a.getDimension(R.styleable.ProgressCircleView_circle_centerHintTVSize, ScreenUtil.sp2px(11));
        typeText = a.getString(R.styleable.ProgressCircleView_circle_typeText);

        haveTypeHint = a.getBoolean(R.styleable.ProgressCircleView_circle_haveTypeHint, false);
        // The type colour falls back to the hint colour read above, so this read must stay after
        // the hint colour is loaded.
        mCenterTypeTVColor = a.getColor(R.styleable.ProgressCircleView_circle_centerTypeTVColor, mCenterHintTVColor);
        mCenterTypeTVSzie = a.getDimension(R.styleable.ProgressCircleView_circle_centerTypeTVSize, ScreenUtil.sp2px(11));
        // 记得回收资源
        a.recycle();

        // Both ring paints take the same stroke width, so the progress arc lies exactly over the
        // background ring.
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true); //抗锯齿
        mBgPaint.setStrokeWidth(mProgressWidth);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setColor(mProgressBGColor);
        //把画笔的画笔笔触样式设置为圆形断点,这样绘制的圆弧两头就不是方形的了
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true); //抗锯齿
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setColor(mProgressColor);
        //把画笔的画笔笔触样式设置为圆形断点,这样绘制的圆弧两头就不是方形的了
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mHintPaint = new Paint();
        mHintPaint.setAntiAlias(true); //抗锯齿
        mHintPaint.setStyle(Paint.Style.FILL);
        mHintPaint.setColor(mCenterHintTVColor);
        mHintPaint.setTextSize(mCenterHintTVSzie);

        mTypePaint = new Paint();
        mTypePaint.setAntiAlias(true); //抗锯齿
        mTypePaint.setStyle(Paint.Style.FILL);
        mTypePaint.setColor(mCenterTypeTVColor);
        mTypePaint.setTextSize(mCenterTypeTVSzie);

        //设置起始点
        if(locationStart == 1){
            startAngle = -180;
        }else if(locationStart == 2){
            startAngle = -90;
        }else if(locationStart == 3){
            startAngle = 0;
        }else if(locationStart == 4){
            startAngle = 90;
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The smaller offered size becomes the side of a square, e.g. 300 by 200 gives 200 by 200;
        // the spec modes are not consulted.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        width = width < height ? width:height;
        height = width;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        cneterX = w / 2;
        centerY = h / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制圆环（通过画弧来进行绘制），绘制弧形范围的区域
        RectF oval = new RectF(mProgressWidth / 2, mProgressWidth / 2,
                getWidth() - mProgressWidth / 2, getHeight() - mProgressWidth / 2);

        //绘制圆环
        canvas.drawArc(oval, 0, 360, false, mBgPaint);
        //画进度 sweep角度 useCenter是否有弧度 paint笔
        float sweep = mCurrent*360/100;
        // The oval is inset by half the stroke width so the thick stroke stays inside the view;
        // sweep maps percent to degrees, e.g. 25 gives 90 degrees clockwise from startAngle.
        canvas.drawArc(oval, startAngle, sweep, false, mProgressPaint);

        //绘制文字
        drawTextWithCenter(canvas, cneterX, centerY, mCurrent + "%", typeText);

    }


    /**
     *
     * Desc:绘制提示文字
     */
    private void drawTextWithCenter(Canvas canvas, int cneterX, int centerY, String centerHint, String type) {

        // Records whether the type label was drawn, so the percentage line can be raised to make
        // room for it.
        boolean typeHaved = false;
        float baseline;
        //绘制类型文字
        if(!TextUtils.isEmpty(type)){
            float textWidth = mTypePaint.measureText(type);
            //获取文字高度
            Paint.FontMetrics fontMetrics = mTypePaint.getFontMetrics();
            float textHeight = (fontMetrics.bottom - fontMetrics.top);
            // The font box top is baseline + top = centerY + (bottom - top) - bottom + top =
            // centerY, so the label hangs just below the centre line.
            baseline =  centerY + textHeight - fontMetrics.bottom;
            canvas.drawText(type, cneterX - textWidth/2, baseline, mTypePaint);
            typeHaved = true;
        }
        //绘制中心文字
        float textWidth = mHintPaint.measureText(centerHint);
        //获取文字高度
        Paint.FontMetrics fontMetrics = mHintPaint.getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);
        // This baseline centres the font box on centerY; with a label present, moving up half a
        // height puts the box's bottom on centerY, directly above the label.
        baseline =  centerY + (textHeight/2) - fontMetrics.bottom;
        if(typeHaved){
            baseline = baseline - textHeight/2;
        }
        canvas.drawText(centerHint, cneterX - textWidth/2, baseline, mHintPaint);

    }


    /**
     * 设置当前进度,定义公共方法让外界调用
     */
    public void setCurrent(float current) {
        /** 保留三位小数 */
        this.mCurrent = (float) Math.round(current * 1000) / 1000;
        // The value was rounded to three decimals just above, e.g. 12.34567 gives 12346 / 1000 =
        // 12.346; no range is enforced, and invalidate makes onDraw redraw the arc and the text.
        invalidate();
    }

    /**
     * 获取当前进度
     */
    public float getCurrent(){
        return mCurrent;
    }

    public void startAnimProgress(int max, int duration) {
        // Each call builds a new linear animator from 0 to max over duration milliseconds, and
        // only the newest one is kept in mAnimator for destroy.
        mAnimator = ValueAnimator.ofInt(0, max);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Several frames can round to the same integer, so the view and the listener are
                // updated only when the value changes.
                if (tCurrent != value) {
                    tCurrent = value;
                    // Animated values are whole numbers, so the centre text reads like "42.0%".
                    setCurrent(value);
                    if (mOnAnimProgressListener != null) {
                        mOnAnimProgressListener.valueUpdate(value);
                    }
                }
            }
        });
        mAnimator.start();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener l) {
        mOnAnimProgressListener = l;
    }

    /**
     * Receives each distinct integer from startAnimProgress after the view has already been
     * updated with it.
     */
    public interface OnAnimProgressListener {
        void valueUpdate(int value);
    }

    /**
     * Stops only the animator from the latest startAnimProgress call; does nothing if none was
     * started.
     */
    public void destroy() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int) (dp * scale + 0.5f);
    }

}
