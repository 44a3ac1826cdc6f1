/*
 * Stand-in for BarLineChartBase of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the
 * registry does not serve. A small working replacement written from the app's callers: it holds
 * only the members the app (the hourly line chart and its own dumbbell chart) calls. It is a real
 * View: on each draw it sets the axis
 * ranges from the data, lays the content rect inside the offsets, prepares one Transformer per
 * y axis and draws through its renderers (data renderer, x axis renderer, y axis renderers).
 * A horizontal drag pans the content when the visible x range is narrower than the data, and a
 * fling keeps it moving, slowed by the drag-deceleration friction.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends View
        implements BarLineScatterCandleBubbleDataProvider {

    protected T mData;

    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    protected final ChartAnimator mAnimator = new ChartAnimator();

    protected final XAxis mXAxis = new XAxis();

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);

    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    protected final Description mDescription = new Description();

    protected final Legend mLegend = new Legend();

    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);

    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);

    protected DataRenderer mRenderer;

    protected XAxisRenderer mXAxisRenderer;

    protected YAxisRenderer mAxisRendererLeft;

    protected YAxisRenderer mAxisRendererRight;

    protected Highlight[] mIndicesToHighlight;

    private String mNoDataText = "No chart data available.";

    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mGridBackgroundPaint = new Paint();

    private final Paint mBorderPaint = new Paint();

    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mDrawGridBackground = false;

    private boolean mDrawBorders = false;

    private boolean mTouchEnabled = true;

    private boolean mDragEnabled = true;

    private boolean mScaleEnabled = true;

    private boolean mPinchZoom = false;

    private boolean mDragDecelerationEnabled = true;

    /** Whether a tap highlights the nearest value; a drag always pans here, so its flag is only kept. */
    private boolean mHighlightPerTapEnabled = true;

    private boolean mHighlightPerDragEnabled = true;

    /** Extra space around the offsets the chart picks itself, in pixels. */
    private float mExtraLeftOffset = 0f;

    private float mExtraTopOffset = 0f;

    private float mExtraRightOffset = 0f;

    private float mExtraBottomOffset = 0f;

    private float mDragDecelerationFrictionCoef = 0.9f;

    private int mMaxVisibleCount = 100;

    /** Offsets set with setViewPortOffsets; NaN while the chart picks its own. */
    private float customLeft = Float.NaN;

    private float customTop;

    private float customRight;

    private float customBottom;

    /** Visible x range limits (0: no limit). */
    private float visibleXRangeMinimum = 0f;

    private float visibleXRangeMaximum = 0f;

    /** x value to show at the left edge on the next draw, NaN when none is pending. */
    private float pendingMoveToX = Float.NaN;

    private OnChartGestureListener mGestureListener;

    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    private GestureDetector mGestureDetector;

    private float lastTouchX;

    private float decelerationVelocity;

    private long decelerationLastTime;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Axis renderers, paints and the gesture detector; a subclass adds its data renderer. */
    protected void init() {
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (mHighlightPerTapEnabled) {
                    highlightByTouch(e.getX(), e.getY());
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastGesture = ChartTouchListener.ChartGesture.FLING;
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                if (mDragEnabled && mDragDecelerationEnabled) {
                    decelerationVelocity = velocityX;
                    decelerationLastTime = android.os.SystemClock.uptimeMillis();
                    postOnAnimation(decelerationStep);
                }
                return true;
            }
        });
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    public T getData() {
        return mData;
    }

    /** Recomputes the data's ranges after its entries changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    /** Removes the data and highlights; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    // ---- parts ----

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    // ---- look ----

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** Fixed distances of the content rect from the chart's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customLeft = left;
        customTop = top;
        customRight = right;
        customBottom = bottom;
        invalidate();
    }

    /** Extra offsets (dp) added to the ones the chart picks; fixed viewport offsets replace both. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    // ---- touch ----

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    /** 0 stops a fling at once; close to 1 lets it run long. Kept below 1. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    // ---- visible range ----

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Shows xValue at the left edge of the content (applied on the next draw). */
    public void moveViewToX(float xValue) {
        pendingMoveToX = xValue;
        invalidate();
    }

    @Override
    public float getLowestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.x);
    }

    @Override
    public float getHighestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        return (float) Math.min(mXAxis.mAxisMaximum, p.x);
    }

    @Override
    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    @Override
    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    @Override
    public float getXRange() {
        return mXAxis.mAxisRange;
    }

    @Override
    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    // ---- layout and drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /** Axis ranges, content rect, zoom/pan and transformers for the current data and size. */
    protected void prepare() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
        }
        if (!Float.isNaN(customLeft)) {
            mViewPortHandler.restrainViewPort(customLeft, customTop, customRight, customBottom);
        } else {
            float base = Utils.convertDpToPixel(10f);
            float labelHeight = Utils.convertDpToPixel(mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? 14f : 0f);
            float left = base + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? Utils.convertDpToPixel(24f) : 0f);
            float right = base + (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? Utils.convertDpToPixel(24f) : 0f);
            boolean top = mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE;
            mViewPortHandler.restrainViewPort(left + mExtraLeftOffset, base + (top ? labelHeight : 0f) + mExtraTopOffset,
                    right + mExtraRightOffset, base + (top ? 0f : labelHeight) + mExtraBottomOffset);
        }
        // Zoom from the visible range limits; the pan keeps its place unless a move is pending.
        float range = mXAxis.mAxisRange;
        float scale = mViewPortHandler.getScaleX();
        if (visibleXRangeMaximum > 0f && range / visibleXRangeMaximum > scale) {
            scale = range / visibleXRangeMaximum;
        }
        if (visibleXRangeMinimum > 0f && range / visibleXRangeMinimum < scale) {
            scale = range / visibleXRangeMinimum;
        }
        float transX = mViewPortHandler.getTransX();
        if (!Float.isNaN(pendingMoveToX) && range > 0f) {
            transX = -(pendingMoveToX - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentWidth() * scale;
            pendingMoveToX = Float.NaN;
        }
        mViewPortHandler.setScaleAndTransX(scale, transX);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX(), false);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawDescription(canvas);
    }

    /** The description text at the content's bottom-right corner, moved by its offsets. */
    private void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.textAlign);
        float x = getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset();
        float y = getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset();
        c.drawText(mDescription.getText(), x, y, mDescPaint);
    }

    // ---- touch handling ----

    /**
     * Highlights the entry nearest the touched x (of all sets, the one nearest in y); a tap on the
     * entry already highlighted clears it.
     */
    private void highlightByTouch(float px, float py) {
        if (mData == null) {
            return;
        }
        MPPointD touched = mLeftAxisTransformer.getValuesByTouchPoint(px, py);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarLineScatterCandleBubbleDataSet<?> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue((float) touched.x, (float) touched.y);
            if (e == null) {
                continue;
            }
            MPPointD pixel = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            float distance = (float) Math.hypot(pixel.x - px, pixel.y - py);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        if (best != null && mIndicesToHighlight != null && mIndicesToHighlight.length == 1
                && mIndicesToHighlight[0].getX() == best.getX() && mIndicesToHighlight[0].getDataSetIndex() == best.getDataSetIndex()) {
            best = null;
        }
        mIndicesToHighlight = best == null ? null : new Highlight[]{best};
        invalidate();
    }

    private final Runnable decelerationStep = new Runnable() {
        @Override
        public void run() {
            long now = android.os.SystemClock.uptimeMillis();
            float dt = (now - decelerationLastTime) / 1000f;
            decelerationLastTime = now;
            decelerationVelocity *= mDragDecelerationFrictionCoef;
            panBy(decelerationVelocity * dt);
            if (Math.abs(decelerationVelocity) >= 1f) {
                postOnAnimation(this);
            }
        }
    };

    private void panBy(float dx) {
        mViewPortHandler.setScaleAndTransX(mViewPortHandler.getScaleX(), mViewPortHandler.getTransX() + dx);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(decelerationStep);
                decelerationVelocity = 0f;
                lastTouchX = event.getX();
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    float dx = event.getX() - lastTouchX;
                    lastTouchX = event.getX();
                    if (dx != 0f) {
                        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                        panBy(dx);
                        if (mGestureListener != null) {
                            mGestureListener.onChartTranslate(event, dx, 0f);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
