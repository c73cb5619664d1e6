/*
 * Vertical letter index bar, A to Z by default, that highlights one entry and reports touches. In
 * the default state it draws the letters in a centred column. While a finger is down it draws a
 * pill background, maps the y position to an index, updates currentPos, calls the listener and
 * shows the letter in an optional TextView until the finger lifts. Layout depends on textHeight,
 * measured from the first letter, on dWidth, which sets the width and the two end caps, and on
 * textSpace. contactSideBar links the bar to a RecyclerView: the letters come from item titles,
 * touching a letter scrolls to its first item, and scrolling highlights the title of the first
 * visible item.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SideLetterBar extends View {
    /**
     * Entries drawn top to bottom; centring and bounds use only each entry's first character.
     */
    private List<String> letters;

    /**
     * Default colours; the int sizes below are raw pixels that initAttributes can replace.
     */
    private int white = Color.parseColor("#FFFFFF");
    private int grey = Color.parseColor("#B3393A3F");
    private int green = Color.parseColor("#6371FB");

    //侧边栏宽度，也是上下两端半圆的直径
    private int dWidth = 60;
    //字的大小
    private int textSize = 40;

    //字的间距
    private int textSpace = 10;
    //选择的颜色
    private int selectColor = green;
    //字母和touch点自定义颜色
    private int defaultTextColor = grey;
    private int touchTextColor = white;
    private int touchBgColor = grey;

    private Paint mPaint;
    private TextView mTextDialog;//该TextView用来显示正在点击的字母

    private RectF oval1;
    private RectF oval2;

    private Rect bound;

    /**
     * currentPos is the highlighted index, set by touch or setSelevted; textHeight is one row's
     * height, set in init.
     */
    private int currentPos;
    private int textHeight;

    private LetterOnClickListener mListener;


    private enum STATE {
        TOUCH, DEFAULT
    }

    /**
     * TOUCH while a finger is down, which adds the pill background; DEFAULT otherwise.
     */
    private STATE state = STATE.DEFAULT;

    public interface LetterOnClickListener {
        void onItemClickListener(int position, String letter);
    }

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: init reads letters.get(0), and it needs the attribute sizes already
        // loaded for the paint and the ovals.
        letters = new ArrayList<>();
        initLetters();
        initAttributes(context, attrs);
        init();
    }


    /**
     * Refills the current list in place; ovals and layout are not recomputed here.
     */
    public void initLetters() {
        letters.clear();
        for (char i = 'A'; i <= 'Z'; i++) {
            letters.add(String.valueOf(i));
        }
    }

    public void setLetters(List<String> letters) {
        // Keeps the passed list itself, so later changes to it show up in the bar; textHeight and
        // currentPos are left as they were.
        this.letters = letters;
        calOval();
        requestLayout();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideLetterBar);
        // Iterates only the attributes actually set, so any others keep the field initialisers.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.SideLetterBar_letterTextSize:
                    textSize = typedArray.getDimensionPixelSize(attr, 40);
                    break;
                case R.styleable.SideLetterBar_letterBorderSize:
                    dWidth = typedArray.getDimensionPixelSize(attr, 60);
                    break;
                case R.styleable.SideLetterBar_letterBorderColor:
                    selectColor = typedArray.getColor(attr, green);
                    break;
                case R.styleable.SideLetterBar_letterTextColor:
                    defaultTextColor = typedArray.getColor(attr, grey);
                    break;
                case R.styleable.SideLetterBar_letterTextSpace:
                    textSpace = typedArray.getDimensionPixelSize(attr, 10);
                    break;
                case R.styleable.SideLetterBar_letterShadowColor:
                    touchBgColor = typedArray.getColor(attr, grey);
                    break;
                case R.styleable.SideLetterBar_letterShadowTxtColor:
                    touchTextColor = typedArray.getColor(attr, white);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        bound = new Rect();
        mPaint.setTextSize(textSize);
        //计算单个字母的高度
        mPaint.getTextBounds(String.valueOf(letters.get(0)), 0, 1, bound);
        textHeight = bound.height();
        calOval();
    }

    private void calOval() {
        // oval1's upper half caps the top; oval2 starts at the content height, so its lower half
        // closes the pill right where onDraw's rectangle ends, e.g. 26 rows of 29 px with 10 px
        // gaps put it at 754 + 250 = 1004.
        oval1 = new RectF(0, 0, dWidth, dWidth);
        int yOval2 = letters.size() * textHeight + textSpace * (letters.size() - 1);
        oval2 = new RectF(0, yOval2, dWidth, yOval2 + dWidth);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without an exact size, the width is dWidth and the height is the rows plus two half
        // caps, e.g. 754 + 60 + 250 = 1064 for the numbers above.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : dWidth;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : letters.size() * textHeight + dWidth + textSpace * (letters.size() - 1);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case DEFAULT:
                // The first baseline is dWidth / 2 + textHeight, just below the top cap, and each
                // row then adds textHeight + textSpace.
                mPaint.setTextSize(textSize);
                //第一个字母的位置，使所有字母居中显示
                int firstY = dWidth / 2 + textHeight;

                //遍历地画出每个字母
                for (int i = 0; i < letters.size(); i++) {
                    String letter = letters.get(i);
                    if (i == currentPos) {
                        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
                        mPaint.setColor(selectColor);
                    } else {
                        mPaint.setTypeface(Typeface.DEFAULT);
                        mPaint.setColor(defaultTextColor);
                    }
                    //使letter居中显示
                    mPaint.getTextBounds(letter, 0, 1, bound);
                    // Centres horizontally using the first character's bound width against the
                    // measured width.
                    int firstX = (getMeasuredWidth() - bound.width()) / 2;
                    canvas.drawText(letter, firstX, firstY, mPaint);
                    firstY += textSpace + textHeight;
                }
                break;
            case TOUCH:
                mPaint.setColor(touchBgColor);
                // The upper half of oval1 (180 to 360 degrees), the rectangle and the lower half
                // of oval2 (0 to 180 degrees) form one pill.
                canvas.drawArc(oval1, 180, 180, true, mPaint);
                canvas.drawRect(0, dWidth / 2, dWidth, dWidth / 2 + letters.size() * textHeight + textSpace * (letters.size() - 1), mPaint);
                canvas.drawArc(oval2, 0, 180, true, mPaint);
                mPaint.setTextSize(textSize);
                //第一个字母的位置，使所有字母居中显示
                int first2Y = dWidth / 2 + textHeight;
                //遍历地画出每个字母
                for (int i = 0; i < letters.size(); i++) {
                    //使letter居中显示
                    mPaint.getTextBounds(letters.get(i), 0, 1, bound);
                    int firstX = (getMeasuredWidth() - bound.width()) / 2;
                    //当前选中的字母变色
                    if (i == currentPos) {
                        mPaint.setColor(selectColor);
                    } else {
                        mPaint.setColor(touchTextColor);
                    }
                    canvas.drawText(letters.get(i), firstX, first2Y, mPaint);
                    first2Y += textSpace + textHeight;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below keeps MOVE and UP events coming after DOWN.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                state = STATE.TOUCH;
                float y = event.getY();
                // The top cap and first row select 0, and the bottom cap selects the last entry;
                // in between, e.g. textHeight 29, dWidth 60, textSpace 10 and y = 100 give (100 -
                // 29 - 30) / 39 = 1, plus 1, which is index 2.
                if (y <= textHeight + dWidth / 2) {
                    currentPos = 0;
                } else if (y >= getMeasuredHeight() - dWidth / 2) {
                    currentPos = letters.size() - 1;
                } else {
                    // Clamped to the last index, since in a view taller than its content a y
                    // inside the middle area can compute an index past the end.
                    currentPos = Math.min((int) ((y - textHeight - dWidth / 2) / (textHeight + textSpace)) + 1, letters.size() - 1);
                }
                invalidate();
                // Fires on every DOWN and MOVE, even when the index has not changed.
                if (null != mListener) {
                    mListener.onItemClickListener(currentPos, letters.get(currentPos));
                }
                if (null != mTextDialog) {
                    mTextDialog.setText(letters.get(currentPos));
                    mTextDialog.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Falls through into default, which only breaks.
                state = STATE.DEFAULT;
                invalidate();
                if (null != mTextDialog) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
            default:
                break;

        }
        return true;
    }

    public void setListener(LetterOnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置选中的letter
     */
    public void setSelevted(String letter) {
        // Letters not in the list leave the selection as it is; a repeated letter resolves to its
        // first index.
        if (letters.contains(letter)) {
            currentPos = letters.indexOf(letter);
            invalidate();
        }
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * sidebar关联RecyclerView的数据源
     */
    public void contactSideBar(final List<? extends SideTitle> adapter, RecyclerView recyclerView) {
        // A null or empty list changes nothing: the letters, the listener and the RecyclerView
        // stay as they were.
        if(adapter != null && adapter.size() > 0){

            flaterLetter(adapter);

            // Replaces any listener set earlier through setListener.
            this.setListener(new LetterOnClickListener() {
                @Override
                public void onItemClickListener(int currentPos, String letter) {

                    int position = -1;

                    // Scans for the first item whose title equals the letter; without a match
                    // nothing scrolls.
                    for (int i = 0; i < adapter.size(); i++) {
                        if (letter.equals(adapter.get(i).getSideTitle())) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1 && recyclerView != null) {
                        try{
                            recyclerView.smoothScrollToPosition(position);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                }
            });


            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Only LinearLayoutManager and its subclasses drive the highlight; other
                        // layout managers are ignored.
                        if (layoutManager instanceof LinearLayoutManager) {
                            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < adapter.size()) {
                                String letter = adapter.get(firstVisibleItemPosition).getSideTitle();
                                // setSelevted only redraws and never calls the listener, so
                                // scroll-driven highlighting does not start another scroll.
                                SideLetterBar.this.setSelevted(letter);
                            }
                        }
                    }
                });
            }

        }
    }

    private void flaterLetter(List<? extends SideTitle> adapter) {
        //把数据源整理出letter
        Set<String> set = new HashSet<>();
        // The HashSet drops repeated titles.
        for (SideTitle title : adapter) {
            set.add(title.getSideTitle());
        }
        List<String> letters = new ArrayList<>(set);
        // In natural String order "#" sorts before "A", so it is moved to the end afterwards.
        Collections.sort(letters);
        if (letters.contains(SideTitle.special)) {
            letters.remove(SideTitle.special);
            letters.add(SideTitle.special);
        }
        this.setLetters(letters);
    }

    /**
     * Items supply their index title here; special is the "#" entry that flaterLetter always
     * places last.
     */
    public interface SideTitle {
        String special = "#";

        String getSideTitle();
    }
}
