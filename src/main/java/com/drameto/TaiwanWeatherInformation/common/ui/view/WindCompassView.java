/*
 * Draws a round wind dial in one of two layouts chosen by highlightLevel: a pointer running
 * through the disc with a large centred level number, or a dot-and-arrow with the number above the
 * character 級. Either layout can add a compass ring of ticks with the four cardinal characters, a
 * filled disc, an inner ring and a capsule label. Callers set the public fields or setters, and
 * onDraw reads them on every frame. A loop posted with postOnAnimation eases the shared angle
 * offset toward random targets, and updateAnimation starts or stops that loop when the view is
 * attached, detached, changes aggregated visibility or the tree scrolls; it runs only while
 * bearing is non-null.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * 風向指北針（兩種模式合一，支援微動畫）。
 *
 * <p><b>箭頭模式（{@link #highlightLevel} = false）</b>：
 * 可選羅盤刻度＋箭頭＋圓心等級數字與「級」字。</p>
 *
 * <p><b>等級模式（{@code highlightLevel = true}）</b>：貫穿圓盤的指針＋圓心大數字等級值。</p>
 *
 * <p>兩種模式皆可加上圓盤填充色、內圈描邊與右上方文字標籤；有風向時以短距離隨機微幅擺動呈現動畫，
 * 擺動幅度隨等級增大。</p>
 */
public class WindCompassView extends View {

    /**
     * Minor ticks are drawn every 5°; majorTickPaint draws the north, east, south and west ticks,
     * which also reach 1.5dp further inward.
     */
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cardinalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 箭頭標記（箭頭模式的風向箭頭／等級模式的指針）；亦作主「墨水」色
    public final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * onDraw sets the text size before each use from the disc or dial radius, so a size set
     * elsewhere does not last.
     */
    public final Paint levelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 箭頭模式數字下方「級」字（淺於主色）
    public final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 次要文字色，隨 setInkColor 變化
    public final Paint subInkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path serves both arrowhead triangles; it is reset before each use so a frame does not
     * allocate a new one.
     */
    public final Path arrowPath = new Path();

    // 風向：度（自北順時針）。null=未知
    @Nullable
    public Double bearing = null;
    // 是否顯示羅盤結構（外圈刻度＋東南西北）
    public boolean chromeVisible = true;
    // 0=不畫，否則為圓盤填充色
    @ColorInt
    public int discColor = android.graphics.Color.TRANSPARENT;
    // true=等級模式：圈內顯示大數字等級值＋貫穿指針
    public boolean highlightLevel = false;
    // 內圈描邊色；0=不畫
    @ColorInt
    public int innerRingColor = android.graphics.Color.TRANSPARENT;
    public final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 文字標籤的填充背景
    public final Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 文字標籤字
    public final Paint labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A non-null value turns on the capsule label; its text size follows baseR.
     */
    @Nullable
    public String label = null;
    // 圓心顯示的等級值。null=未知
    @Nullable
    public Integer level = null;

    // 微動畫狀態
    public final android.graphics.Rect textBounds = new android.graphics.Rect();
    /**
     * This is the current wobble offset in degrees, added to bearing in both layouts; each new
     * phase starts from it, so the motion stays continuous.
     */
    public float angle = 0f;
    public float startAngle = 0f;
    /**
     * The target lies within ±amplitude around 0, so the wobble is relative to the bearing rather
     * than an absolute heading.
     */
    public float targetAngle = 0f;
    /**
     * phaseStart holds the last tick time and phaseElapsed sums the gaps between ticks, so a phase
     * ends once the summed frame time reaches phaseDuration.
     */
    public long phaseStart = 0L;
    public long phaseDuration = 0L;
    public long phaseElapsed = 0L;
    // 擺動幅度倍率
    public float amplitudeScale = 1f;
    public long animationStart = 0L;
    /**
     * This flag stops a second runnable from being posted, because updateAnimation returns early
     * while it is true.
     */
    public boolean animating = false;

    public int unusedSentinel = Integer.MIN_VALUE;

    public final int[] locationOnScreen = new int[2];

    /**
     * Each frame advances the current phase and reposts itself. It clears animating and stops
     * reposting as soon as bearing is null or the view is detached or not shown, so
     * updateAnimation must run again to resume.
     */
    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (!animating || bearing == null || !isAttachedToWindow() || !isShown()) {
                animating = false;
                return;
            }
            long now = SystemClock.uptimeMillis();

            // phaseDuration is still 0 before any phase has been started, so the first tick begins
            // one.
            if (phaseDuration <= 0) {
                startOscillation(now);
            } else {
                phaseElapsed += now - phaseStart;
                phaseStart = now;
                if (phaseElapsed >= phaseDuration) {
                    startOscillation(now);
                } else {
                    // This is smoothstep easing: t = 0.5 gives g = 3·0.25 − 2·0.125 = 0.5, and the
                    // slope is zero at both ends, so each swing starts and stops gently.
                    float t = (float) phaseElapsed / (float) phaseDuration;
                    float g = 3f * t * t - 2f * t * t * t; // 0→1 → 0→1，平滑插值
                    angle = startAngle + (targetAngle - startAngle) * g;
                }
            }

            invalidate();
            // postOnAnimation ties the next tick to the next display frame.
            postOnAnimation(this);
        }
    };

    /**
     * Any scroll in the view tree re-checks the start and stop conditions through updateAnimation.
     */
    public final ViewTreeObserver.OnScrollChangedListener scrollListener =
            () -> updateAnimation();

    public WindCompassView(Context context) {
        super(context);
        // Both constructors share the same paint setup; nothing is read from attrs.
        initPaints();
    }

    public WindCompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        // The defaults are white at several alphas: 0x59 for ticks, 0x99 for major ticks, 0xb3 for
        // cardinals and secondary text, and opaque for the arrow and number. setInkColor and
        // setLevelTextColor replace some of these later.
        tickPaint.setColor(0x59ffffff);
        tickPaint.setStrokeWidth(dp(1f));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        majorTickPaint.setColor(0x99ffffff);
        majorTickPaint.setStrokeWidth(dp(1.5f));
        majorTickPaint.setStrokeCap(Paint.Cap.ROUND);

        cardinalPaint.setColor(0xb3ffffff);
        // The cardinal size uses scaledDensity, so it follows the user's font scale.
        cardinalPaint.setTextSize(11f * getResources().getDisplayMetrics().scaledDensity);
        cardinalPaint.setTextAlign(Paint.Align.CENTER);

        arrowPaint.setColor(0xffffffff);
        arrowPaint.setStrokeWidth(dp(2f));
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setStyle(Paint.Style.FILL);

        levelTextPaint.setColor(0xffffffff);
        levelTextPaint.setTextAlign(Paint.Align.CENTER);
        levelTextPaint.setFakeBoldText(true);

        unitPaint.setColor(0xb3ffffff);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        subInkPaint.setColor(0xb3ffffff);
        subInkPaint.setTextAlign(Paint.Align.CENTER);

        innerRingPaint.setStyle(Paint.Style.STROKE);

        labelTextPaint.setTextAlign(Paint.Align.CENTER);
        labelTextPaint.setFakeBoldText(true);
    }

    // 短距離中心對稱隨機微動，幅度隨等級增大（上限 11 度）。
    public final void startOscillation(long now) {
        // A null level counts as 0. With amplitudeScale 1, level 5 gives min(11, 5·0.9 + 2.5) =
        // 7°, level 0 gives 2.5°, and level 10 gives 11.5°, which is capped to 11°.
        int levelValue = level == null ? 0 : level;
        float amplitude = Math.min(11f, (levelValue * 0.9f + 2.5f) * amplitudeScale);
        startAngle = angle;
        // Math.random() in [0,1) maps to [−1,1), so the target lies in [−amplitude, amplitude).
        targetAngle = (float) ((Math.random() * 2.0 - 1.0) * amplitude);
        phaseStart = now;
        // After truncation the duration falls between 450 and 999 ms.
        phaseDuration = (long) (450 + Math.random() * 550); // 450–1000ms
        phaseElapsed = 0L;
    }

    /**
     * Converts density-independent pixels to pixels: dp(1.5f) at a density of 2 is 3 px.
     */
    public final float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public final void updateAnimation() {
        // With no bearing, or when the view is detached or hidden, this stops the loop and drops
        // any pending tick. Otherwise it starts a loop only if none is running, so repeated calls
        // are harmless.
        if (bearing == null || !isAttachedToWindow() || !isShown()) {
            animating = false;
            removeCallbacks(animationRunnable);
            return;
        }
        if (animating) return;
        animating = true;
        animationStart = SystemClock.uptimeMillis();
        startOscillation(animationStart);
        postOnAnimation(animationRunnable);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach through the same observer.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        updateAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        // Clearing animating here lets the next attach start a fresh loop through updateAnimation.
        animating = false;
        removeCallbacks(animationRunnable);
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        updateAnimation();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width becomes the smaller of the measured height and the width spec size, so the
        // view is never wider than it is tall. The height stays as super measured it, and a zero
        // size leaves super's result unchanged.
        int size = Math.min(getMeasuredHeight(), View.MeasureSpec.getSize(widthMeasureSpec));
        if (size > 0) {
            setMeasuredDimension(size, getMeasuredHeight());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer radius is half the smaller side less 1dp, and every other size scales from it;
        // nothing is drawn if it is not positive.
        float baseR = Math.min(cx, cy) - dp(1f);
        if (baseR <= 0) return;

        // 圓盤半徑為外半徑的一半
        float discR = baseR * 0.5f;

        // The pointer is drawn before the disc, ring and number so that those paint over it.
        if (highlightLevel) {
            // 等級模式：貫穿圓盤的指針
            if (bearing != null) {
                // Adding 180° points the head away from the bearing, and subtracting 90° moves
                // canvas angle 0 (pointing right) to north-up. Bearing 0 with angle 0 gives theta
                // 90°, so vdy = 1 and the head points straight down.
                double theta = Math.toRadians(bearing + angle + 180.0 - 90.0);
                float vdx = (float) Math.cos(theta);
                float vdy = (float) Math.sin(theta);
                // (px, py) is the direction turned 90°, used to spread the arrowhead base
                // sideways.
                float px = -vdy;
                float py = vdx;
                float arrowLen = dp(8f);
                float headH = dp(5f);
                float tailStub = dp(2.6f);
                float headLen = baseR - dp(2f);
                float tailLen = -(baseR - dp(2f));
                float tipX = cx + vdx * headLen;
                float tipY = cy + vdy * headLen;
                float headBaseX = cx + vdx * (headLen - arrowLen);
                float headBaseY = cy + vdy * (headLen - arrowLen);

                // Both shaft pieces start 1.5dp outside the disc edge, leaving the middle free for
                // the number; each piece is drawn only when it has positive length.
                float backStubStart = Math.max(discR + dp(1.5f), 0f);
                if ((headLen - arrowLen) > backStubStart) {
                    canvas.drawLine(cx + vdx * backStubStart, cy + vdy * backStubStart, headBaseX, headBaseY, arrowPaint);
                }

                float tailMagnitude = Math.abs(tailLen);
                // tailLen is negative whenever baseR exceeds 2dp, which gives a back shaft ending
                // in a round cap of radius tailStub opposite the head; the else branch covers very
                // small views.
                if (tailLen < 0f) {
                    float backLineEnd = tailMagnitude - tailStub;
                    if (backLineEnd > backStubStart) {
                        canvas.drawLine(cx - vdx * backStubStart, cy - vdy * backStubStart, cx - vdx * backLineEnd, cy - vdy * backLineEnd, arrowPaint);
                    }
                    canvas.drawCircle(cx - vdx * tailMagnitude, cy - vdy * tailMagnitude, tailStub, arrowPaint);
                } else {
                    float tailStartX = cx + vdx * tailLen;
                    float tailStartY = cy + vdy * tailLen;
                    canvas.drawLine(tailStartX, tailStartY, headBaseX, headBaseY, arrowPaint);
                    canvas.drawCircle(tailStartX, tailStartY, tailStub, arrowPaint);
                }

                arrowPath.reset();
                arrowPath.moveTo(tipX, tipY);
                arrowPath.lineTo(headBaseX + px * headH, headBaseY + py * headH);
                arrowPath.lineTo(headBaseX - px * headH, headBaseY - py * headH);
                arrowPath.close();
                canvas.drawPath(arrowPath, arrowPaint);
            }
        }
        // A transparent discColor skips the fill; discPaint keeps its default fill style.
        if (discColor != android.graphics.Color.TRANSPARENT) {
            discPaint.setColor(discColor);
            canvas.drawCircle(cx, cy, discR, discPaint);
        }
        // 刻度環內緣半徑；不顯示羅盤時為外半徑
        float dialR;
        if (chromeVisible) {
            float chromeR = baseR;
            float textOffset = dp(3f) + cardinalPaint.getTextSize();
            // Ticks end one text height plus 3dp inside baseR, leaving an outer band for the
            // cardinal characters. If tickInner is not positive, onDraw returns here and skips the
            // inner ring, number, arrow and label.
            float tickOuter = chromeR - textOffset;
            float tickInner = tickOuter - dp(5f);
            if (tickInner <= 0) return;
            // There are 72 ticks at 5° steps starting from north; i % 18 == 0 picks i = 0, 18, 36
            // and 54, which are 0°, 90°, 180° and 270°.
            for (int i = 0; i < 72; i++) {
                double theta = Math.toRadians(i * 5.0 - 90.0);
                float vdx = (float) Math.cos(theta);
                float vdy = (float) Math.sin(theta);
                boolean major = (i % 18 == 0);
                float inR = tickInner - (major ? dp(1.5f) : 0f);
                canvas.drawLine(
                        cx + vdx * inR, cy + vdy * inR, cx + vdx * tickOuter, cy + vdy * tickOuter,
                        major ? majorTickPaint : tickPaint);
            }
            // (ascent + descent) / 2 is negative, so negating it gives the baseline shift that
            // centres the glyphs vertically on a point.
            float baseline = -(cardinalPaint.ascent() + cardinalPaint.descent()) / 2f;
            float textR = chromeR - cardinalPaint.getTextSize() / 2f;
            canvas.drawText("北", cx, cy - textR + baseline, cardinalPaint);
            canvas.drawText("南", cx, cy + textR + baseline, cardinalPaint);
            canvas.drawText("東", cx + textR, cy + baseline, cardinalPaint);
            canvas.drawText("西", cx - textR, cy + baseline, cardinalPaint);
            // With the compass ring shown, the arrow and the level text size from the ring's inner
            // edge instead of from baseR.
            dialR = tickInner;
        } else {
            dialR = baseR;
        }
        if (innerRingColor != android.graphics.Color.TRANSPARENT) {
            innerRingPaint.setColor(innerRingColor);
            innerRingPaint.setStrokeWidth(dp(2f));
            // The ring sits 1dp inside the disc edge with a 2dp stroke, so it lies on the disc
            // rim.
            canvas.drawCircle(cx, cy, discR - dp(1f), innerRingPaint);
        }

        if (highlightLevel) {
            // 圓心等級值，自適應字號；超出圓盤時等比縮小（未知時顯示 "--"）
            String text = (level != null) ? String.valueOf(level) : "--";
            // The size starts at 1.75·discR and shrinks until half the diagonal of the text bounds
            // fits within 0.82·discR. For example, with discR 40 a 60×50 px box gives hypot(30,
            // 25) ≈ 39.1, which is more than 32.8, so the size scales by about 0.84.
            float tsize = discR * 1.75f;
            levelTextPaint.setTextSize(tsize);
            levelTextPaint.getTextBounds(text, 0, text.length(), textBounds);
            float distance = (float) Math.hypot(textBounds.width() / 2f, textBounds.height() / 2f);
            float maxDist = discR * 0.82f;
            if (distance > maxDist) {
                float scale = maxDist / distance;
                levelTextPaint.setTextSize(scale * tsize);
                levelTextPaint.getTextBounds(text, 0, text.length(), textBounds);
            }
            // The baseline goes half the measured height below centre, which centres glyphs that
            // sit on the baseline, such as digits.
            float ty = cy + textBounds.height() / 2f;
            // The alignment is set again because the same paint serves both layouts.
            levelTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, cx, ty, levelTextPaint);
        } else {
            // 箭頭模式：圓點尾端指向風向，箭頭頭部在相反側
            if (bearing != null) {
                // The dot sits at 0.86·dialR along the bearing. The shaft is split into two pieces
                // that leave a clear radius of 0.44·dialR around the centre for the level text.
                float arrowLen = dialR * 0.86f;
                float tailXY = dialR * 0.44f;
                float gap = dp(3.5f);
                float arrowHeadLen = dp(9f);
                float arrowHalfHead = dp(5f);
                // There is no 180° turn here: the dot lies in the bearing direction and the head
                // on the opposite side.
                double theta = Math.toRadians(bearing + angle - 90.0);
                float vdx = (float) Math.cos(theta);
                float vdy = (float) Math.sin(theta);
                float px = -vdy;
                float py = vdx;
                float ax = cx + vdx * arrowLen;
                float ay = cy + vdy * arrowLen;
                canvas.drawCircle(ax, ay, gap, arrowPaint);
                canvas.drawLine(cx + vdx * (arrowLen - gap), cy + vdy * (arrowLen - gap), cx + vdx * tailXY, cy + vdy * tailXY, arrowPaint);
                // This back piece stops where the arrowhead base begins, so the triangle closes
                // the line.
                canvas.drawLine(cx - vdx * tailXY, cy - vdy * tailXY, cx - vdx * (arrowLen - arrowHeadLen), cy - vdy * (arrowLen - arrowHeadLen), arrowPaint);
                arrowPath.reset();
                arrowPath.moveTo(cx - vdx * arrowLen, cy - vdy * arrowLen);
                float baseX = cx - vdx * (arrowLen - arrowHeadLen);
                float baseY = cy - vdy * (arrowLen - arrowHeadLen);
                arrowPath.lineTo(baseX + px * arrowHalfHead, baseY + py * arrowHalfHead);
                arrowPath.lineTo(baseX - px * arrowHalfHead, baseY - py * arrowHalfHead);
                arrowPath.close();
                canvas.drawPath(arrowPath, arrowPaint);
            }
            // 圓心等級：數字（主色）在上、「級」字（淺於主色）在下，相隔 3dp，整塊垂直置中。
            String text = (level != null) ? String.valueOf(level) : "--";
            float levelTextSize = dialR * 0.62f;
            levelTextPaint.setTextSize(levelTextSize);
            float unitTextSize = dialR * 0.30f;
            unitPaint.setTextSize(unitTextSize);
            levelTextPaint.getTextBounds(text, 0, text.length(), textBounds);
            float numTextH = textBounds.height();
            float figureUnitAscent = -unitPaint.ascent();
            float unitDescent = unitPaint.descent();
            float unitGap = dp(3f);
            // The block height is the number's glyph height, plus 3dp, plus the unit's ascent and
            // descent, and half of it is placed above cy. Subtracting textBounds.top, which is
            // negative, puts the number's glyph top at blockTop; the unit baseline then falls
            // below the number, the gap and the unit's ascent.
            float blockTop = cy - (numTextH + unitGap + figureUnitAscent + unitDescent + 0f) / 2f;
            float numBaseline = blockTop - textBounds.top; // glyph painted top-edge at blockTop
            float unitBaseline = blockTop + numTextH + unitGap + figureUnitAscent;
            canvas.drawText(text, cx, numBaseline, levelTextPaint);
            canvas.drawText("級", cx, unitBaseline, unitPaint);
        }

        // 文字標籤：圓心右上方的膠囊底色標籤
        if (label != null) {
            // The capsule is text width plus 2·4dp wide and ascent plus descent plus 2·1.5dp tall,
            // and a corner radius of h/2 makes both ends fully round. Its centre sits 0.68·baseR
            // to the right of and 0.68·baseR above the dial centre.
            labelTextPaint.setTextSize(baseR * 0.3f);
            float px = dp(4f); // 水平內距
            float py = dp(1.5f); // 垂直內距
            float tw = labelTextPaint.measureText(label);
            float fa = -labelTextPaint.ascent(); // baseline 上方高度
            float fdb = labelTextPaint.descent(); // baseline 下方高度
            float w = 2f * px + tw;
            float h = 2f * py + (fdb + fa);
            float off = baseR * 0.68f;
            float cx_text = cx + off;
            float left = cx_text - w / 2f;
            float radius = h / 2f; // full-capsule
            float top = cy - off - radius;
            canvas.drawRoundRect(left, top, w + left, top + h, radius, radius, labelBackgroundPaint);
            // Setting the baseline at top + padding + ascent keeps the text inside the vertical
            // padding.
            canvas.drawText(label, cx_text, top + py + fa, labelTextPaint);
        }
    }

    public void setDiscColor(@ColorInt int color) {
        // The view redraws only when the colour actually changes.
        if (discColor != color) {
            discColor = color;
            invalidate();
        }
    }

    // 圓心數字顏色（等級值用主色，「級」淺於主色 alpha 0xb3），僅改顏色。
    public void setLevelTextColor(@ColorInt int color) {
        levelTextPaint.setColor(color);
        // & binds tighter than |, so the RGB bits are kept and the alpha is forced to 0xb3 (about
        // 70%): 0xff336699 becomes 0xb3336699.
        unitPaint.setColor(color & 0x00ffffff | 0xb3000000); // alpha 0.70（淺於主色）
        invalidate();
    }

    // 羅盤整體（刻度環＋東南西北）依 chromeVisible 顯示/隱藏
    public void setChromeVisible(boolean visible) {
        if (chromeVisible != visible) {
            chromeVisible = visible;
            invalidate();
        }
    }

    // 以主墨色染箭頭與等級數字，「級」字與次要文字用同色的 alpha 0.70 版本。
    public void setInkColor(@ColorInt int color) {
        // The arrow and the number take the colour as given, alpha included.
        arrowPaint.setColor(color);
        levelTextPaint.setColor(color);
        int textColor = color & 0x00ffffff | 0xb3000000; // alpha 0.70（淺於主色）
        unitPaint.setColor(textColor);
        subInkPaint.setColor(textColor);
        invalidate();
    }
}
