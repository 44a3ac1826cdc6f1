/*
 * Home-screen card that lists announcement lines built from the repository's groups and read
 * states: one inflated row per line, below a header kept at child index 0. While attached to a
 * window it is a repository listener, and each change, attach or setAllowed toggle rebuilds the
 * rows in reloadLines, which also asks the home view to relayout. onMeasure sets each row to
 * side-by-side or stacked chip and text by width, and counts how many rows fit within maxHeightPx
 * and the parent's limit. onLayout places only those rows and collapses the rest, and dispatchDraw
 * draws dividers between them. The card hides itself when there are no lines.
 */
package com.drameto.TaiwanWeatherInformation.common.announcement;

import BriveVo.Announcement;
import BriveVo.AnnouncementLine;
import BriveVo.AnnouncementListener;
import BriveVo.AnnouncementOpenTracker;
import BriveVo.AnnouncementReadState;
import BriveVo.AnnouncementRepository;
import BriveVo.AppColors;
import BriveVo.ContentChangedListener;
import BriveVo.Drawables;
import BriveVo.HomeContentChangedListener;
import com.drameto.knylibrary.utils.Utility;
import BriveVo.Ids;
import BriveVo.Layouts;
import BriveVo.TextJoiner;
import BriveVo.ViewClickHandler;
import BriveVo.ViewTask;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 首頁的公告事項卡片：各事項含等級 chip + 標題，點擊開啟；沒有事項時不顯示。
 */
public class AnnouncementHomeCardView extends ViewGroup implements AnnouncementListener {

    public final TextView headerView;
    public final Paint dividerPaint = new Paint();

    /**
     * When set, it must be a HomeContentChangedListener, because reloadLines casts it to reach the
     * home view.
     */
    public ContentChangedListener contentListener;
    public List<AnnouncementLine> lines = Collections.emptyList();
    /**
     * Number of leading rows that fit, counted in onMeasure; onLayout and dispatchDraw treat
     * children 1 through visibleCount as shown.
     */
    public int visibleCount;
    /**
     * Height cap used by onMeasure. There is no cap until setMaxHeightPx clamps and stores a
     * value.
     */
    public int maxHeightPx = Integer.MAX_VALUE;
    public boolean allowed = true;
    public AnnouncementOpenTracker notifier;

    public AnnouncementHomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false); // 需要畫事項間細分隔線
        setBackgroundResource(Drawables.bg_announcement_home_card);
        // toPx rounds dp times density, so 10dp at density 2.75 becomes 28 px (27.5 rounded).
        int pad = toPx(10);
        int padV = toPx(4);
        setPadding(pad, padV, pad, padV);

        dividerPaint.setColor(context.getColor(AppColors.announcement_home_card_divider));
        // The divider is 0.75dp wide but never thinner than 1 px: density 1 gives 1, and density 3
        // gives 2.25.
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density * 0.75f));

        headerView = new TextView(context);
        headerView.setText("公告事項");
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        headerView.setTextColor(context.getColor(AppColors.announcement_home_card_header));
        headerView.setPadding(0, toPx(5), 0, toPx(3));
        headerView.setIncludeFontPadding(false);
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Stays hidden until reloadLines finds at least one line.
        setVisibility(GONE);
    }

    /** allowed=false 時不顯示任何事項。 */
    public void setAllowed(boolean allowed) {
        // Only a real change triggers a rebuild; setting the same value again does nothing.
        if (this.allowed != allowed) {
            this.allowed = allowed;
            reloadLines();
        }
    }

    public void setOnContentChanged(ContentChangedListener listener) { this.contentListener = listener; }

    @Override
    public final void onAnnouncementsChanged() { reloadLines(); }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor no repository is touched and nothing is registered.
        if (isInEditMode()) { return; }
        ((CopyOnWriteArrayList) AnnouncementRepository.get(getContext()).listeners).addIfAbsent(this);
        reloadLines();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (!isInEditMode()) {
            AnnouncementRepository.get(getContext()).removeListener(this);
            // Pending posts of refreshRunnable are removed together with the listener.
            removeCallbacks(refreshRunnable);
            if (notifier != null) { notifier.release(); }
        }
        super.onDetachedFromWindow();
    }

    public final void reloadLines() {
        if (isInEditMode()) { return; }
        List<AnnouncementLine> fresh = Collections.emptyList();
        if (allowed) {
            Context c = getContext();
            AnnouncementRepository repository = AnnouncementRepository.get(c);
            // Groups are listed outside the lock; only the read-state snapshot and buildLines run
            // while holding repository.lock.
            List groups = repository.listGroups();
            synchronized (repository.lock) {
                Map unread = repository.readStates();
                fresh = AnnouncementReadState.buildLines(groups, unread);
            }
        }
        lines = fresh;
        // Every child after index 0 is removed, so the header survives rebuilds. When the header
        // is the only child, the count is 0 and nothing is removed.
        removeViews(1, getChildCount() - 1); // 保留 headerView

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AnnouncementLine line : fresh) {
            View row = inflater.inflate(Layouts.item_announcement_home_line, this, false);
            TextView level = row.findViewById(Ids.announcement_line_level);
            TextView text = row.findViewById(Ids.announcement_line_text);
            int levelValue = line.level;
            level.setText(TextJoiner.levelLabel(levelValue));
            Context ctx = level.getContext();
            int badgeColor;
            // Chip colour: levelIndex 0 is urgent and 1 is important; any other index is normal.
            switch (TextJoiner.levelIndex(levelValue)) {
                case 0:  badgeColor = ctx.getColor(AppColors.announcement_urgent); break;
                case 1:  badgeColor = ctx.getColor(AppColors.announcement_important); break;
                default: badgeColor = ctx.getColor(AppColors.announcement_normal); break;
            }
            level.setBackgroundTintList(ColorStateList.valueOf(badgeColor));
            Announcement representative = line.representative;
            // A line with a representative shows that announcement's title on up to two lines.
            // Otherwise it shows a one-line summary: a line with count 3 reads as the level label
            // followed by 公告事項(3).
            if (representative != null) {
                text.setText(Utility.textToHtml(representative.title));
                text.setMaxLines(2); // 單則：再多一行給標題
            } else {
                text.setText(TextJoiner.levelLabel(levelValue) + "公告事項(" + line.count + ")");
                text.setMaxLines(1);
            }
            row.setOnClickListener(new ViewClickHandler(this, 3, line));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Hidden when no lines were built, including whenever allowed is false.
        setVisibility(fresh.isEmpty() ? GONE : VISIBLE);
        requestLayout();
        // Removing before posting keeps at most one refreshRunnable queued on this view; the home
        // view's relayoutRunnable is deduplicated the same way below.
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
        if (contentListener != null) {
            HomeView home = ((HomeContentChangedListener) contentListener).homeView;
            Runnable relayout = home.relayoutRunnable;
            home.removeCallbacks(relayout);
            home.post(relayout);
        }
    }

    /**
     * Kept as a single instance so removeCallbacks matches the object that was posted.
     */
    public final ViewTask refreshRunnable = new ViewTask(7, this);

    public void setMaxHeightPx(int maxHeightPx) {
        // Negative caps become 0. With 0 the first row already exceeds the cap, so no row fits and
        // the card measures 0 high.
        int h = Math.max(0, maxHeightPx);
        if (h != this.maxHeightPx) {
            this.maxHeightPx = h;
            requestLayout();
        }
    }

    public final int toPx(int dip) {
        return Math.round(dip * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every layout pass also re-posts refreshRunnable, again removing any pending copy first.
        removeCallbacks(refreshRunnable);
        post(refreshRunnable);
        int contentLeft = getPaddingLeft();
        int y = getPaddingTop();
        // When no row fits, every child, header included, is collapsed to an empty rectangle at
        // the origin.
        if (visibleCount == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(0, 0, 0, 0);
            }
            return;
        }
        // The header gets zero height here, matching onMeasure, which never adds its height to y.
        headerView.layout(contentLeft, y, contentLeft + headerView.getMeasuredWidth(), y);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children 1 to visibleCount are stacked downward from the top padding; later children
            // are collapsed.
            if (i <= visibleCount) {
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                child.layout(contentLeft, y, contentLeft + w, y + h);
                y += h;
            } else {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int available = maxHeightPx;
        // The cap starts at maxHeightPx and is lowered to the parent's size for AT_MOST or EXACTLY
        // specs; an UNSPECIFIED spec leaves only maxHeightPx.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            available = Math.min(available, MeasureSpec.getSize(heightMeasureSpec));
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY); // 強制滿寬
        // Rows are measured at their natural height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        headerView.measure(childWidthSpec, childHeightSpec);
        // y starts with the vertical padding, so the final height already includes it.
        int y = getPaddingTop() + getPaddingBottom();
        int visible = 0;
        boolean truncated = false;
        for (int i = 1; i < getChildCount(); i++) { // 第 0 個是 headerView
            View child = getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) child;
                TextView level = child.findViewById(Ids.announcement_line_level);
                TextView text = child.findViewById(Ids.announcement_line_text);
                if (level != null && text != null && text.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    level.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int levelW = level.getMeasuredWidth();
                    // 卡片被壓窄時，text 至少要拿到約 5 個字的寬度，否則就改成上下排列，
                    // 避免標題被擠成一字一行。
                    int textMinWidth = Math.round(text.getTextSize() * 5f);
                    // Example: a text size of 42 px gives textMinWidth 210. With contentWidth 300,
                    // a chip of 80 px and a 7dp gap of 19 px, 300 - 80 - 19 = 201 < 210, so the
                    // row stacks.
                    boolean stacked = contentWidth - levelW - toPx(7) < textMinWidth;
                    LinearLayout.LayoutParams textLp = (LinearLayout.LayoutParams) text.getLayoutParams();
                    if (row.getOrientation() != (stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL)) {
                        row.setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                    }
                    // Side by side, the text takes the remaining width through weight 1 and a 7dp
                    // start margin. Stacked, it spans the full width below the chip with a 3dp top
                    // margin.
                    textLp.width = stacked ? LayoutParams.MATCH_PARENT : 0;
                    textLp.weight = stacked ? 0f : 1f;
                    textLp.setMarginStart(stacked ? 0 : toPx(7));
                    textLp.topMargin = stacked ? toPx(3) : 0;
                }
            }
            child.measure(childWidthSpec, childHeightSpec);
            // Once one row does not fit, every later row is skipped too, even a shorter one, so
            // the visible rows are always a leading run.
            if (truncated || y + child.getMeasuredHeight() > available) {
                truncated = true;
                continue;
            }
            y += child.getMeasuredHeight();
            visible++;
        }
        visibleCount = visible;
        // No visible rows give the card zero height; otherwise its height is the padding plus the
        // visible rows.
        setMeasuredDimension(width, visible == 0 ? 0 : y);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Starting at index 2 draws a line at the top of each visible row except the first, so a
        // single visible row gets no divider.
        for (int i = 2; i <= visibleCount && i < getChildCount(); i++) { // 只在事項之間，第一筆上方不畫
            View child = getChildAt(i);
            float lineY = child.getTop();
            canvas.drawLine(child.getLeft(), lineY, child.getRight(), lineY, dividerPaint);
        }
    }
}
