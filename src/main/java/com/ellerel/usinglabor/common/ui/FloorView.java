/*
 * Draws each worker as a dot at a random spot inside a band around the view centre that narrows as
 * |x| grows, and lets the user pan, pinch-zoom and double-tap-zoom the dots and tap one to report
 * its worker id. addPoint builds the dots, or caches the list until onSizeChanged supplies a size.
 * onDraw centres the canvas, applies mBaseScale and the user matrix mUserMatrix, then records the
 * resulting matrix and its inverse. The gesture callbacks use that inverse to map touches back
 * into drawing coordinates. Scroll, scale and double tap each edit mUserMatrix, call fixTranslate
 * to keep the content within the view, and redraw.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FloorView extends View {
    private static final String mTag = "FloorView";
    private Context context;
    private final Paint mBorderPaint = new Paint();
    private final Paint mPaint = new Paint();
    private final Paint mNamePaint = new Paint();
    private int mPaintWidth = 6;
    private int mPenColor = ConstantsColor.floor_worker_color;
    private int pointRadius = ConstantsColor.dp_6/2;
    private int[] left = new int[2];
    private int[] top = new int[2];
    private int[] right = new int[2];
    private int[] bottom = new int[2];
    /**
     * Set in onSizeChanged; calBorder derives halfHeight and heightWidthRatio from them, and these
     * bound the random dot positions.
     */
    private int width, height, halfHeight, heightWidthRatio;
    /**
     * Dots currently drawn, in centred drawing coordinates; each addPoint call on a sized view
     * rebuilds the whole list.
     */
    private List<WorkerPoint> mPointList = new ArrayList<>();
    ScaleGestureDetector mScaleGestureDetector;
    GestureDetector mGestureDetector;
    //拖移、缩放后的画布矩阵
    private Matrix mCanvasMatrix;
    //反转的画布矩阵
    private Matrix mInvertMatrix;
    //手指操作时的缩放中心定位的影响矩阵
    private Matrix mUserMatrix;
    //手指缩放比例
    private static final float MAX_SCALE = 5.0f;
    private static final float MIN_SCALE = 1;
    //默认缩放比例1.f, 注意离屏的时候需要重置该比例
    private float mBaseScale = 1.f;
    //改平移量为0,0点时的x轴初始偏移量，目的是移动坐标系原点为屏幕中心
    private float mBaseTranslateX;
    //改平移量为0,0点时的y轴初始偏移量，目的是移动坐标系原点为屏幕中心
    private float mBaseTranslateY;
    /**
     * Workers handed to addPoint while width was still 0; onSizeChanged replays them once and then
     * clears this field.
     */
    private List<UserBean> mCacheWorks;
    private boolean onTouch;
    private OnClickCallback singleClickCallback;
    private boolean doubleTap;
    /**
     * Scratch array for the nine matrix entries, overwritten by every getMatrixValue call.
     */
    private float[] values;

    public FloorView(Context context) {
        this(context, null);
    }
    public FloorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onTouch = true;
        mCanvasMatrix = new Matrix();
        mInvertMatrix = new Matrix();
        mUserMatrix = new Matrix();
        values = new float[9];
        init(context);
    }
    public FloorView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public void init(Context context) {
        this.context = context;
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mPaintWidth);
        mPaint.setColor(mPenColor);

        mNamePaint.setAntiAlias(true);
        mNamePaint.setStyle(Paint.Style.FILL);
        mNamePaint.setStrokeWidth(mPaintWidth);
        mNamePaint.setColor(ConstantsColor.hometab_p);

        mBorderPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStrokeWidth(6);
        mBorderPaint.setColor(ConstantsColor.app_primary_color);
        initGesture(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The bounds must be ready before the cached workers are replayed, because calPoint reads
        // them.
        calBorder();
        if (mCacheWorks != null) {
            addPoint(mCacheWorks);
            mCacheWorks = null;
        }
    }

    private void calBorder() {
        halfHeight = height/2;
        // Integer division: an 800-wide, 1600-high view gives 2, while any view wider than it is
        // tall gives 0, which leaves the y bounds at plus or minus halfHeight for every x.
        heightWidthRatio = height/width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //中心点移到view中间
        canvas.translate(width/2, height/2);
        canvas.scale(mBaseScale, mBaseScale);
        canvas.save();
        canvas.concat(mUserMatrix);
        //记录当前画布的仿射矩阵，用于事件监听中使用
        mCanvasMatrix = canvas.getMatrix();
        //得到画布。矩阵变换的逆矩阵
        mCanvasMatrix.invert(mInvertMatrix);
        for (WorkerPoint wP: mPointList ) {
            canvas.drawCircle(wP.postion.x, wP.postion.y, pointRadius, mPaint);
            // Names are drawn only while the user zoom exceeds 3, e.g. after a double-tap zoom to
            // 5 but not at the initial 1.
            float bitmapScale = getMatrixValue(Matrix.MSCALE_X, mUserMatrix);
            if (bitmapScale > 3) {
                canvas.drawText(wP.worker.getName(), wP.postion.x+pointRadius, wP.postion.y + pointRadius / 2, mNamePaint);
            }
        }
        canvas.restore();
    }

    /**
     * 设置是否响应监听图片旋转、缩放等操作
     * @param b
     */
    public void setOnTouch(boolean b) {
        onTouch = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While enabled, both detectors see every event and the event is always consumed.
        if (onTouch) {
            mGestureDetector.onTouchEvent(event);
            mScaleGestureDetector.onTouchEvent(event);
            //返回true说明消耗该事件，false不消耗
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 初始化手势操作
     */
    private void initGesture(Context context) {
        //手势识别
        mGestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                MYLog.i(mTag, "onSingleTapConfirmed(FloorView.java:149)   单击");
                singleClick(e.getX(),e.getY());
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dividing the drag in screen pixels by the canvas scale converts it to drawing
                // units, so the content follows the finger; at scale 2 a 40 px drag shifts the
                // user matrix by 20.
                float scaleX = getMatrixValue(Matrix.MSCALE_X, mCanvasMatrix);
                mUserMatrix.preTranslate(-distanceX / scaleX, -distanceY / scaleX);
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                MYLog.i(mTag, "onDoubleTap(FloorView.java:167)   双击");
                // Acts only when enabled through setDoubleTap: a zoomed or panned view resets to
                // identity, and an untouched one zooms 5x about the tapped point in drawing
                // coordinates.
                if (doubleTap) {
                    if (!mUserMatrix.isIdentity()) {
                        mUserMatrix.reset();
                    } else {
                        float[] viewPoint = mapPoint(e.getX(), e.getY(), mInvertMatrix);
                        mUserMatrix.postScale(5, 5, viewPoint[0], viewPoint[1]);
                    }
                    fixTranslate();
                    invalidate();
                }
                return true;
            }
        });

        //缩放手势检测
        mScaleGestureDetector = new ScaleGestureDetector(context,new ScaleGestureDetector.SimpleOnScaleGestureListener(){

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                float x1 = detector.getFocusX();
                float y1 = detector.getFocusY();
                //获取当前用户缩放作用后的缩放中心点
                float[] center = mapPoint(x1, y1, mInvertMatrix);
                //限制在允许的缩放范围内
                float newScale = getRealScaleFactor(scale);
                //格局图形和画布变换后的矩阵进行缩放
                mUserMatrix.preScale(newScale, newScale, center[0], center[1]);
                fixTranslate();
                invalidate();
                //消耗事件
                return true;
            }
        });
    }

    /**
     * Rebuilds the full screen transform (view matrix, centring, base offset and scale, then the
     * user matrix) to find where the content sits on screen. It then pre-translates mUserMatrix so
     * that no empty gap shows at an edge.
     */
    private void fixTranslate() {
        //图形绘制时的矩阵
        Matrix matrix = getMatrix();
        //图形移动到 translate（0，0）
        matrix.preTranslate(mBaseTranslateX + width / 2, mBaseTranslateY + height / 2);
        //初始比例
        matrix.preScale(mBaseScale, mBaseScale);
        //进行Matrix变换
        matrix.preConcat(mUserMatrix);
        Matrix inverMatrix = new Matrix();
        //求得逆矩阵
        matrix.invert(inverMatrix);
        Rect rect = new Rect();
        //得到当前view的可见区域
        getGlobalVisibleRect(rect);
        //当前相对于初始的缩放比例
        float userScale = getMatrixValue(Matrix.MSCALE_X, mUserMatrix);

        float scaleX = getMatrixValue(Matrix.MSCALE_X, matrix);
        //view中心点（0,0）
        float[] currentCenter = mapPoint(0, 0, matrix);
        // Distance of the drawing origin from the view centre in screen pixels, used to recentre
        // an axis.
        float currentXOffset = currentCenter[0] - getWidth() / 2.0f;
        float currentYOffset = currentCenter[1] - getHeight() / 2.0f;
        //得到当前变换后的矩阵对应的图片宽高
        float[] currentBitmap = mapVectors(width, height, matrix);
        //当小于1，即缩小到小于初始值，直接恢复
        if (userScale <= 1) {
            //将中心点（0，0）映射到缩放前位置
            mUserMatrix.preTranslate(-currentXOffset / scaleX, -currentYOffset / scaleX);
            // At or below the initial zoom, only the recentring is applied and the edge checks are
            // skipped.
            invalidate();
            return;
        }
        //左上角顶点
        float[] topLeft = mapPoint(-width / 2.0f, -height / 2.0f, matrix);
        //右下角顶点
        float[] bottomRight = mapPoint(width / 2.0f, height / 2.0f, matrix);
        //当图片宽小于当前view宽，删除图片x轴offset
        if (currentBitmap[0] < getWidth()) {
            // Content narrower than the view is centred on x; dividing by scaleX converts screen
            // pixels to drawing units.
            mUserMatrix.preTranslate(-currentXOffset/scaleX, 0);
        } else {
            //图片左侧边进入屏幕内
            if (topLeft[0] > 0) {
                // E.g. with scale 2 and the left edge at 100 px, a shift of -50 drawing units puts
                // the edge at 0.
                mUserMatrix.preTranslate(-topLeft[0] / scaleX, 0);
            } else {
                //图片右侧边进入屏幕内
                if (bottomRight[0] < getWidth()) {
                    // Moves the right edge out to the view's right border, e.g. an edge at 700 px
                    // in an 800 px view at scale 2 shifts by 50.
                    mUserMatrix.preTranslate((getWidth() - bottomRight[0]) / scaleX, 0);
                }
            }
        }
        //当图片高小于当前view高，删除图片y轴offset
        if (currentBitmap[1] < getHeight()) {
            // Same rules on y: centre the content if it is shorter than the view, otherwise pull
            // the top or bottom edge back to the border.
            mUserMatrix.preTranslate(0, -currentYOffset/scaleX);
        } else {
            //图片上侧边进入屏幕内
            if (topLeft[1] > 0) {
                mUserMatrix.preTranslate(0, -topLeft[1] / scaleX);
            } else {
                //图片下侧边进入屏幕内
                if (bottomRight[1] < getHeight()) {
                    mUserMatrix.preTranslate(0, (getHeight() - bottomRight[1]) / scaleX);
                }
            }
        }
        invalidate();
    }

    /**
     * 根据变换矩阵和触点位置，得到变换后的触点位置
     * @param x
     * @param y
     * @param matrix
     * @return
     */
    private float[] mapPoint(float x, float y, Matrix matrix) {
        // Maps a point, translation included, e.g. a screen touch through mInvertMatrix into
        // drawing coordinates.
        float[] c = new float[]{x, y};
        matrix.mapPoints(c);
        return c;
    }

    /**
     * 根据变换矩阵和触点位置，得到变换后的位置向量
     * @param x
     * @param y
     * @param matrix
     * @return
     */
    private float[] mapVectors(float x, float y, Matrix matrix) {
        // Maps a vector, skipping translation, so only scale and skew affect the result.
        float[] c = new float[]{x, y};
        matrix.mapVectors(c);
        return c;
    }

    /**
     * 得到矩阵中对应位置的值
     * MSCALE_X
     * MSKEW_X
     * MSCALE_Y
     * @param name
     */
    private float getMatrixValue(@MatrixName int name, Matrix matrix) {
        // Index comes from the Matrix constants, e.g. MSCALE_X for the horizontal scale.
        matrix.getValues(values);
        return values[name];
    }

    /**
     * 根据需要的缩放范围得到实际缩放比例
     * @param scale
     * @return
     */
    private float getRealScaleFactor(float scale) {
        // Clamps the total zoom: at user scale 4 a 1.5 factor becomes 5/4 = 1.25, and at 1.2 a 0.5
        // factor becomes 1/1.2 ≈ 0.83.
        float userScale = getMatrixValue(Matrix.MSCALE_X, mUserMatrix);
        float tempScale = userScale * scale;
        if (scale > 1 && tempScale > MAX_SCALE) {
            scale = MAX_SCALE / userScale;
        } else if (scale < 1 && tempScale < MIN_SCALE) {
            scale = MIN_SCALE / userScale;
        }
        return scale;
    }

    public void setDoubleTap(boolean b) {
        doubleTap = b;
    }

    private void singleClick(float x, float y) {
        UserBean worker = null;
        for (WorkerPoint wp:
             mPointList) {
            // The first dot in list order that is hit wins.
            if (checkClick(x, y, wp.postion)) {
                worker = wp.worker;
                break;
            }
        }
        if (singleClickCallback != null) {
            // Reports 0 when no dot was hit.
            singleClickCallback.onClick(worker == null ? 0 : worker.id);
        }
    }

    private boolean checkClick(float x, float y, Point p) {
        // The distance is measured in drawing coordinates against twice the dot radius, so the
        // on-screen hit circle grows with the zoom.
        float[] trans = mapPoint(x, y, mInvertMatrix);
        double dx = trans[0] - p.x;
        double dy = trans[1] - p.y;
        double l = Math.sqrt(dx * dx + dy * dy);
        return l < pointRadius * 2;
    }

    public void setOnSingleClickCallback(OnClickCallback callback) {
        singleClickCallback = callback;
    }

    /** 添加随机点
     * @param workers
     */
    public void addPoint(List<UserBean> workers) {
        //判断集合不为空
        if (workers != null) {
            //判断是否计算完成当前控件的宽高
            if (width == 0) {
                // The view has no size yet, so the points cannot be placed; onSizeChanged calls
                // back here later.
                mCacheWorks = workers;
            } else {
                //删除所有点
                mPointList.clear();
                // Every call discards the old positions and places each worker at a new random
                // point.
                for (UserBean user :
                        workers) {
                    //计算得到随机点坐标
                    Point point = calPoint();
                    mPointList.add(new WorkerPoint(point, user));
                }
                invalidate();
            }
        }
    }

    public static class WorkerPoint {
        public Point postion;
        public UserBean worker;

        public WorkerPoint(Point position, UserBean user) {
            this.postion = position;
            this.worker = user;
            MYLog.i(mTag, "calPoint(FloorView.java:437) （" + user.getName() + "）加入楼层view（" + position.x + "，" + position.y + "）");
        }
    }

    /**
     * 返回点坐标
     * @return
     */
    private Point calPoint() {
        // x is picked first, and y is then drawn from the range allowed at that x.
        int x = getRandomX();
        int maxY = getMaxY(x);
        int minY = getMinY(x);
        int y = getRandomY(maxY, minY);
        return new Point(x, y);
    }

    /**
     * Upper bound halfHeight - ratio·|x|; with halfHeight 800 and ratio 2, x = ±100 gives 600.
     */
    private int getMaxY(int x) {
        if (x>0) {
            return halfHeight - heightWidthRatio * x;
        }
        return heightWidthRatio * x + halfHeight;
    }

    /**
     * Lower bound ratio·|x| - halfHeight, the mirror of getMaxY; the same numbers give -600.
     */
    private int getMinY(int x) {
        if (x>0) {
            return heightWidthRatio * x - halfHeight;
        }
        return heightWidthRatio * -1 * x - halfHeight;
    }

    private int createY(int x) {
        int bottomBorderPos = height * -10/width;
        int leftBorderNeg = height/2;
        int rightBorderPos = -height *-10/width - height/2;
        int bottomBorderNeg = height/2;
        int y1 = height * 10/width;
        int topBorderPos = height * 10/width;
        int rightBorder = height/2;
        return rightBorderPos;
    }

    private int getRandomX() {
        // Roughly centred on 0: for width 801 the result spans about -399 to 401.
        return (int) (1+(Math.random()-0.5) * (width - 1));
    }

    private int getRandomY(int max, int min) {
        // Uniform in [min, max), truncated toward zero by the int cast.
        return (int) (min+(Math.random() * (max-min)));
    }

    /**
     * Source-only marker for the matrix index parameter of getMatrixValue.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface MatrixName{}

    /**
     * Receives the tapped worker's id, or 0 for a tap on empty space.
     */
    public interface OnClickCallback {
        void onClick(long id);
    }
    /**
     * Indices into the nine-value array filled by Matrix.getValues.
     */
    private static final int MSCALE_X = Matrix.MSCALE_X;
    private static final int MSKEW_X = Matrix.MSKEW_X;
    private static final int MTRANS_X = Matrix.MTRANS_X;
    private static final int MSKEW_Y = Matrix.MSKEW_Y;
    private static final int MSCALE_Y = Matrix.MSCALE_Y;
    private static final int MTRANS_Y = Matrix.MTRANS_Y;
    private static final int MPERSP_0 = Matrix.MPERSP_0;
    private static final int MPERSP_1 = Matrix.MPERSP_1;
    private static final int MPERSP_2 = Matrix.MPERSP_2;
}
