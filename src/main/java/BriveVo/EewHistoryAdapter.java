/*
 * RecyclerView adapter that lists earthquake early-warning history as one header row followed by
 * one row per entry in items, where row position p shows items[p - 1]. Each entry row is either
 * collapsed or expanded: it is expanded when its messageId is in acknowledgedIds, and then the
 * detail panel is filled from the entry plus the EewAreaInfo found in areaInfoById under the same
 * id. A full bind rebuilds every view of a row. The payload bind instead refreshes only the
 * countdown or the relative-time texts, and onTick drives the relative-time refresh across all
 * rows.
 */
package BriveVo;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.ui.view.CountyIntensityMapView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves two view types, and through ItemTextProvider receives periodic onTick calls that refresh
 * the "time ago" labels without a full rebind.
 */
public final class EewHistoryAdapter extends RecyclerView.Adapter implements ItemTextProvider {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; only position
     * 0 is the header.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM   = 1;

    public EewListener listener;
    /** When non-null, bound rows start their highlight with this value. */
    public Integer highlightPosition = null;
    public final Context context;
    public final Handler mainHandler;

    public List<EewHistoryEntry> items = new ArrayList<>();
    /** True while countdownTicker runs (DispatchRunnable4 kind 15), so it is never posted twice. */
    public boolean expanded = false;

    public final DispatchRunnable4 countdownTicker;

    /** Message ids whose rows show the detail panel instead of the collapsed row. */
    public final HashSet<String> acknowledgedIds = new HashSet<>();
    /** messageId → per-area intensity data. */
    public final HashMap<String, EewAreaInfo> areaInfoById = new HashMap<>();
    public final HashSet<String> pendingIds = new HashSet<>();
    /** The screen the list is shown on, for the click analytics; unset means the earthquake screen. */
    public String screenName;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public EewHistoryAdapter(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The ticker is built with this adapter, so it can call back into onTick.
        countdownTicker = new DispatchRunnable4(15,this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both holder types receive the adapter, and the bind code reads adapter state such as
        // acknowledgedIds and areaInfoById through holder.adapter.
        if (viewType == VIEW_HEADER) {
            return new QuakeSectionHolder(this, inflater.inflate(LayoutHolder.item_quake_section_header, parent, false));
        }
        return new EewHistoryHolder(this, inflater.inflate(LayoutHolder.item_eew_history, parent, false));
    }

    /**
     * Decides whether the header offers to collapse all rows or to expand all of them. An empty
     * list returns false, and so does any entry whose messageId is null or not yet in
     * acknowledgedIds; for example, with three entries and two acknowledged ids it returns false.
     */
    public boolean allAcknowledged() {
        if (items.isEmpty()) return false;
        for (EewHistoryEntry e : items) {
            if (e.messageId == null || !acknowledgedIds.contains(e.messageId)) return false;
        }
        return true;
    }

    @Override
    public void onTick() {
        if (getItemCount() == 0) {
            return;
        }
        // Sends the "relative-time" payload to every position, including the header, so the
        // payload overload updates only the time-ago texts. The header ignores it because that
        // overload rebinds non-entry holders in full.
        notifyItemRangeChanged(0, getItemCount(), "relative-time");
    }

    @Override public int getItemCount() {
        // An empty list shows no header at all; otherwise the header adds one row, so 3 entries
        // give 4 rows at positions 0..3.
        if (items.isEmpty())
            return 0;
        return items.size() + 1;
    }
    @Override
    public int getItemViewType(int position){
        if(position==0){
            return VIEW_HEADER;
        }
        return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof QuakeSectionHolder){
            QuakeSectionHolder holderH = (QuakeSectionHolder) holder;
            // The header toggle reads "collapse all" with the icon turned 180 degrees when every
            // row is expanded, and "expand all" otherwise.
            holderH.titleText.setText("速報紀錄");
            boolean allAck = holderH.adapter.allAcknowledged();
            holderH.toggleText.setText(allAck ? "全部收合" : "全部展開");
            holderH.toggleIcon.setRotation(allAck ? 180f : 0f);
            return;
        }

        EewHistoryEntry e = null;
        // Shifts the position past the header; out-of-range positions bind nothing.
        int loc = position - 1;
        if (loc >= 0 && loc < items.size()) e = items.get(loc);

        if (e == null) return;
        final EewHistoryEntry entry = e;
        final float instrInt = entry.maxIntensity;
        EewHistoryHolder holder1 = (EewHistoryHolder) holder;
        TextView infoText = holder1.infoText;
        TextView magnitudeText = holder1.magnitudeText;
        View detailPanel = holder1.detailPanel;
        View collapseButton = holder1.collapseButton;
        View collapsedRow = holder1.collapsedRow;
        EewHistoryAdapter adapter = holder1.adapter;
        Context context1 = adapter.context;
        String entryMessageId = entry.messageId;
        double entryLatitude = entry.lat;
        double entryLongitude = entry.lon;
        double entryDepth = entry.depth;
        int msgNo = entry.msgNo;
        double entryMagnitude = entry.magnitude;
        long entryReceivedAt = entry.earthquakeTimeMs;
        boolean acknowledged = entryMessageId != null && adapter.acknowledgedIds.contains(entryMessageId);
        // 8 and 0 are View.GONE and View.VISIBLE. Expanded rows hide the collapsed row and show
        // the expanded header, the collapse button and the detail panel; collapsed rows do the
        // reverse.
        int collapsedVisibility = acknowledged ? 8 : 0;
        collapsedRow.setVisibility(collapsedVisibility);
        holder1.expandedHeader.setVisibility(acknowledged ? 0 : 8);
        collapseButton.setVisibility(acknowledged ? 0 : 8);
        detailPanel.setVisibility(acknowledged ? 0 : 8);
        EewAreaInfo info = entryMessageId == null ? null : adapter.areaInfoById.get(entryMessageId);
        magnitudeText.setText(WeatherTextUtils.formatOneDecimal(entryMagnitude));
        magnitudeText.setTextColor(IntensityColors.getMagnitudeColor(context1, (float)entryMagnitude));
        String secondLine;
        SimpleDateFormat dateFormat;
        // The date part is used only for a positive earthquake time and when WeatherTextUtils
        // supplies a formatter; otherwise it stays empty so the report-number tag can stand alone.
        if (entryReceivedAt > 0L && (dateFormat = (SimpleDateFormat) WeatherTextUtils.dateFormat.get()) != null) {
            secondLine = dateFormat.format(new Date(entryReceivedAt));
        } else {
            secondLine = "";
        }
        if (msgNo > 0) {
            // A report-number tag is added only for msgNo > 0, joined to a non-empty date with " ·
            // ".
            String msgTag = StringUtils.joinWithNumber(msgNo, "第 ", " 報");
            secondLine = secondLine.isEmpty() ? msgTag : StringUtils.join(secondLine, " · ", msgTag);
        }
        holder1.timeText.setText(secondLine);
        holder1.relativeTimeText.setText(WeatherTextUtils.formatTimeAgo(entryReceivedAt));
        holder1.locationText.setText(WeatherTextUtils.formatLocation(entry, info));
        StringBuilder sb = new StringBuilder();
        // The info line collects depth (only when positive) and coordinates, each separated by " ·
        // ". For example, depth 10 with lat/lon 0,0 gives just the depth part.
        if (entryDepth > (double)0.0F) {
            sb.append(WeatherTextUtils.insertWordJoiners(String.format(Locale.TAIWAN, "深度 %.1f 公里", entryDepth)));
        }

        // Latitude and longitude both exactly 0 are treated as "no position"; either one being
        // non-zero shows both values to two decimals.
        if (entryLatitude != (double)0.0F || entryLongitude != (double)0.0F) {
            String coord = WeatherTextUtils.insertWordJoiners(String.format(Locale.US, "%.2f, %.2f", entryLatitude, entryLongitude));
            if (sb.length() > 0) {
                sb.append(" · ");
            }

            sb.append(coord);
        }

        SpannableStringBuilder out = new SpannableStringBuilder(sb);
        String reportTypeLabel = WeatherTextUtils.formatReportType(entry);
        // The report-type label is added unless it is empty or equals the real-alert label, so
        // only other report types are shown here.
        if (!reportTypeLabel.isEmpty() && !"真實警報".equals(reportTypeLabel)) {
            if (out.length() > 0) {
                out.append(" · ");
            }

            int typeStart = out.length();
            out.append(WeatherTextUtils.insertWordJoiners(reportTypeLabel));
            // Colours only the appended label; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // added later would not take the colour.
            out.setSpan(new ForegroundColorSpan(0xFFFFE08A), typeStart, out.length(), 33);
        }

        infoText.setText(out);
        int infoVisibility;
        // The info line is removed from layout when none of depth, coordinates or report type was
        // added.
        if (out.length() == 0) {
            infoVisibility = 8;
        } else {
            infoVisibility = 0;
        }

        infoText.setVisibility(infoVisibility);
        AreaChipsBinder.bind(holder1.areaChips, info);
        holder1.extraInfo.setVisibility(8);
        float maxIntensity;
        // Area data, when present for this message id, overrides the entry's own maxIntensity for
        // the badge.
        if (info != null) {
            maxIntensity = info.maxIntensity;
        } else {
            maxIntensity = instrInt;
        }

        View badge = holder1.intensityBadge;
        TextView intenTxt = holder1.intensitySuffix;
        TextView numTxt = holder1.intensityValue;
        // An intensity of zero or less shows a dash with the suffix hidden. A NaN intensity fails
        // this test and goes to the coloured branch.
        if (maxIntensity <= (float)0.0F) {
            numTxt.setText("—");
            intenTxt.setVisibility(8);
            Drawable bg1 = badge.getBackground();
            if (bg1 instanceof GradientDrawable) {
                // mutate() gives this view its own copy of the drawable state, so recolouring it
                // does not change other views that share the same background. The tint is cleared
                // so the theme colour set next actually shows.
                GradientDrawable gd = (GradientDrawable) bg1.mutate();
                badge.setBackgroundTintList(null);
                int appCardStroke = ResourceAttrs.appCardStroke;
                TypedValue tv = new TypedValue();
                context1.getTheme().resolveAttribute(appCardStroke, tv, true);
                gd.setColor(tv.data);
                gd.setStroke(0, 0);
            }

            int appCardTextTertiary = ResourceAttrs.appCardTextTertiary;
            TypedValue tv = new TypedValue();
            context1.getTheme().resolveAttribute(appCardTextTertiary, tv, true);
            numTxt.setTextColor(tv.data);
        } else {
            // The suffix is made visible again because a recycled view may have hidden it in the
            // branch above.
            intenTxt.setVisibility(0);
            numTxt.setText(IntensityText.levelText(maxIntensity));
            intenTxt.setText(IntensityText.levelSuffix(maxIntensity));
            IntensityColors.applyMagnitudeTint(badge, maxIntensity);
            int textColor = IntensityColors.getIntensityTextColor(context1, maxIntensity);
            numTxt.setTextColor(textColor);
            intenTxt.setTextColor(textColor);
        }

        // formatRemainingTime returns null when no countdown applies, and the countdown view is
        // then removed from layout; the "countdown" payload repeats this same logic.
        String wave = WeatherTextUtils.formatRemainingTime(entry);
        TextView btn = holder1.countdownText;
        if (wave == null) {
            btn.setVisibility(8);
        } else {
            btn.setText(wave);
            btn.setVisibility(0);
        }

        // The expanded-header texts are set on every bind, even for collapsed rows, so they are
        // ready when the row expands.
        holder1.expandedTimeText.setText(WeatherTextUtils.formatTimestamp(entryReceivedAt));
        holder1.expandedRelativeTimeText.setText(WeatherTextUtils.formatTimeAgo(entryReceivedAt));
        holder1.reportTypeText.setText(WeatherTextUtils.formatReportType(entry));
        // The detail panel is filled only for expanded rows; collapsed rows keep whatever the
        // panel last held, because it is hidden.
        if (acknowledged) {

            // One EntryClickAction is shared by the map and replay listeners below, which tell the
            // two sources apart by their last argument (0 and 1).
            EntryClickAction recordClickListener = new EntryClickAction(holder1, 1, entry);

            Context ctx = detailPanel.getContext();
            // Uses the same choice as the row badge: area data first, the entry's value otherwise.
            float detailIntensity = info != null ? info.maxIntensity : instrInt;

            TextView detailMag = detailPanel.findViewById(DetailIds.eew_detail_magnitude);
            String detailSrc = entry.src;
            double detailDistKnown = entry.distanceKm;
            detailMag.setText(WeatherTextUtils.formatOneDecimal(entryMagnitude));
            detailMag.setTextColor(IntensityColors.getMagnitudeColor(ctx, (float) entryMagnitude));
            View detailBadge = detailPanel.findViewById(DetailIds.eew_detail_intensity_pill);
            // NaN counts as a known intensity, like any value that is not <= 0
            boolean hasMaxIntensity = !(detailIntensity <= 0f);
            TextView detailNum = detailPanel.findViewById(DetailIds.eew_detail_intensity_value);
            // Same reset as the row badge: themed background with no stroke, and a dash in
            // tertiary text colour.
            if (!hasMaxIntensity) {
                Drawable bg = detailBadge.getBackground();
                if (bg instanceof GradientDrawable) {
                    GradientDrawable gd = (GradientDrawable) bg.mutate();
                    detailBadge.setBackgroundTintList(null);
                    int appCardStroke = ResourceAttrs.appCardStroke;
                    TypedValue tv = new TypedValue();
                    ctx.getTheme().resolveAttribute(appCardStroke, tv, true);
                    gd.setColor(tv.data);
                    gd.setStroke(0, 0);
                }
                detailNum.setText("—");
                int appCardTextTertiary = ResourceAttrs.appCardTextTertiary;
                TypedValue tv = new TypedValue();
                ctx.getTheme().resolveAttribute(appCardTextTertiary, tv, true);
                detailNum.setTextColor(tv.data);
            } else {
                IntensityColors.applyMagnitudeTint(detailBadge, detailIntensity);
                CharSequence lvlStr = IntensityText.levelText(detailIntensity);
                String lvlSuffix = IntensityText.levelSuffix(detailIntensity);
                if (!lvlSuffix.isEmpty()) {
                    // The leading copy of the suffix is shrunk and made invisible to keep the value centred
                    SpannableStringBuilder sb2 = new SpannableStringBuilder();
                    // Builds suffix, level and suffix in that order, tracking where the level
                    // starts (lvlStart) and ends (lvlEnd) so the spans cover only the two suffix
                    // copies.
                    int lvlStart = 0;
                    sb2.append(lvlSuffix);
                    lvlStart = sb2.length();
                    sb2.append(lvlStr);
                    int lvlEnd = sb2.length();
                    sb2.append(lvlSuffix);
                    sb2.setSpan(new RelativeSizeSpan(0.22727273f), 0, lvlStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Colour 0 has zero alpha, so the leading copy takes up space but is not
                    // drawn.
                    sb2.setSpan(new ForegroundColorSpan(0), 0, lvlStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The trailing suffix is only shrunk and stays visible in the intensity
                    // colour.
                    sb2.setSpan(new RelativeSizeSpan(0.22727273f), lvlEnd, sb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    detailNum.setText(sb2);
                } else {
                    detailNum.setText(lvlStr);
                }
                detailNum.setTextColor(IntensityColors.getIntensityTextColor(ctx, detailIntensity));
            }

            String maxSuffix = null;

            TextView detailMaxLabel = detailPanel.findViewById(DetailIds.eew_detail_max_label);
            // The county name is optional when area data names the area. The entry's fallback
            // needs both city and town names, and puts the city first.
            if (info != null && info.maxArea != null) {
                maxSuffix = (info.maxCounty != null ? info.maxCounty : "") + info.maxArea;
            } else {
                String maxArea = entry.maxIntensityTownName;
                String maxDistrict = entry.maxIntensityCityName;
                if (maxDistrict != null && maxArea != null) maxSuffix = maxDistrict + maxArea;
            }
            // Falls back to the nationwide-maximum label when no place name was found or the
            // intensity is unknown, so a place name never appears beside a dash.
            detailMaxLabel.setText((maxSuffix == null || maxSuffix.isEmpty() || !hasMaxIntensity)
                    ? "全台最大"
                    : maxSuffix);

            TextView detailHeadline = detailPanel.findViewById(DetailIds.eew_detail_headline);
            detailHeadline.setText(WeatherTextUtils.formatLocation(entry, info));

            TextView detailSubline = detailPanel.findViewById(DetailIds.eew_detail_subline);
            // Depth is shown only when positive; otherwise the line is cleared rather than hidden.
            detailSubline.setText(entryDepth > 0 ? String.format(Locale.TAIWAN, "深度 %.1f 公里", entryDepth) : "");

            CountyIntensityMapView detailMap = detailPanel.findViewById(DetailIds.eew_detail_map);
            // Without area data the map receives null rather than an empty map.
            HashMap<String, Float> mapIntensities = null;
            if (info != null) {
                // Only areas of intensity 1 or more are drawn on the map
                HashMap<String, Float> filtered = new HashMap<>();
                for (Map.Entry<String, Float> entryStrFloat : info.intensities.entrySet()) {
                    Float value = entryStrFloat.getValue();
                    if (value != null && value >= 1f)
                        filtered.put(entryStrFloat.getKey(), entryStrFloat.getValue());
                }
                mapIntensities = filtered;
            }
            detailMap.setIntensities(mapIntensities);
            // Uses the same 0,0 "no position" rule as the info line.
            boolean hasCoordinates = entryLatitude != 0 || entryLongitude != 0;
            // The marker takes latitude as Y and longitude as X. Its paths are rebuilt only when a
            // marker is shown; otherwise the map is just redrawn without it.
            if (hasCoordinates) {
                detailMap.markerLatY = entryLatitude;
                detailMap.markerLatX = entryLongitude;
                detailMap.showMarker = true;
                detailMap.rebuildPaths();
                detailMap.invalidate();
            } else {
                detailMap.showMarker = false;
                detailMap.invalidate();
            }

            TextView detailCoord = detailPanel.findViewById(DetailIds.eew_detail_coordinate);
            if (hasCoordinates) {
                detailCoord.setText(String.format(Locale.US, "%.2f, %.2f", entryLatitude, entryLongitude));
                detailCoord.setVisibility(View.VISIBLE);
            } else {
                detailCoord.setVisibility(View.GONE);
            }

            Context cCtx = detailPanel.getContext();
            View areasGroup = detailPanel.findViewById(DetailIds.eew_detail_areas_group);
            GridLayout gridLayout = detailPanel.findViewById(DetailIds.eew_detail_areas);
            // A recycled panel still holds the previous entry's chips, so the grid is emptied
            // before it is refilled.
            gridLayout.removeAllViews();
            ArrayList<Map.Entry<String, Float>> sorted = WeatherTextUtils.sortedIntensityEntries(info);
            if (sorted.isEmpty()) {
                areasGroup.setVisibility(View.GONE);
            } else {
                areasGroup.setVisibility(View.VISIBLE);
                int chipCount = 0;
                LayoutInflater chipInflater = LayoutInflater.from(cCtx);
                for (Map.Entry<String, Float> location : sorted) {
                    String locName = info.areaNames.get(location.getKey());
                    // Areas without a name are skipped and not counted, so chipCount holds only
                    // the chips actually added.
                    if (locName == null) continue;
                    float est = location.getValue();
                    TextView chip = (TextView) chipInflater.inflate(LayoutHolder.item_quake_area_chip, gridLayout, false);
                    chip.setText(IntensityText.areaLabel(locName, est));
                    IntensityColors.applyMagnitudeTint(chip, est);
                    chip.setTextColor(IntensityColors.getIntensityTextColor(cCtx, est));
                    gridLayout.addView(chip);
                    ++chipCount;
                }
                // Fill the last grid row of five with invisible chips
                int leftover = chipCount % 5;
                // Example: 7 chips leave 7 % 5 = 2, so three spacers are added and the grid ends
                // with two full rows. INVISIBLE keeps each spacer's cell size, which GONE would
                // not. A count that divides by 5 exactly adds none.
                while (leftover > 0 && leftover < 5) {
                    View spacer = chipInflater.inflate(LayoutHolder.item_quake_area_chip, gridLayout, false);
                    spacer.setVisibility(View.INVISIBLE);
                    gridLayout.addView(spacer);
                    ++leftover;
                }
            }

            detailMap.setOnClickListener(new DetailClickListener(entry, recordClickListener, 0));
            detailMap.setClickable(true);

            TextView localMain = detailPanel.findViewById(DetailIds.eew_detail_local_main);
            StringBuilder localStr = new StringBuilder();
            localStr.append("預估 ");
            // The local estimate uses the entry's own intensityScale, not the area maximum; zero
            // or less shows a dash. The distance is appended only when positive.
            float eewInt = entry.intensityScale;
            localStr.append(eewInt <= 0 ? "—" : IntensityText.levelText(eewInt) + IntensityText.levelSuffix(eewInt));
            if (detailDistKnown > 0) localStr.append(String.format(Locale.TAIWAN, " · 距離震央 %.1f 公里", detailDistKnown));
            localMain.setText(localStr.toString());

            TextView localSub = detailPanel.findViewById(DetailIds.eew_detail_local_sub);
            {
                StringBuilder subStr = new StringBuilder();
                // Beyond 500 the S-wave arrival time is replaced by a "too far" note. Otherwise
                // the time appears only when sWaveArrivalTime is positive.
                if (detailDistKnown > 500) {
                    // The S-wave time is printed with no decimals, so an arrival time of 12.4
                    // shows as 12.
                    subStr.append("距離太遠，不估算抵達時間");
                } else {
                    double ttl = entry.sWaveArrivalTime;
                    if (ttl > 0) subStr.append(String.format(Locale.TAIWAN, "S 波在發震後 %.0f 秒抵達", ttl));
                }
                // The area name is appended after any arrival text, and the line is hidden when
                // both parts are empty.
                String areaName = entry.getAreaName();
                if (areaName != null && !areaName.isEmpty()) {
                    if (subStr.length() > 0) subStr.append(" · ");
                    subStr.append(areaName);
                }
                if (subStr.length() == 0) {
                    localSub.setVisibility(View.GONE);
                } else {
                    localSub.setText(subStr.toString());
                    localSub.setVisibility(View.VISIBLE);
                }
            }

            TextView detailMeta = detailPanel.findViewById(DetailIds.eew_detail_meta);
            // A missing or empty source shows a full-width dash.
            String srcLabel = detailSrc == null || detailSrc.isEmpty() ? "－" : detailSrc;
            String quakeTimeLine = WeatherTextUtils.formatTimestamp(entryReceivedAt);
            String recvTimeLine  = WeatherTextUtils.formatTimestamp(entry.receivedTimeMs);
            // Three lines: earthquake time, received time, then source and report number. msgNo is
            // printed as stored, without the msgNo > 0 test used in the row's time line.
            String detailMetaStr = "發震時間　" + quakeTimeLine + "\n"
                    + "收到時間　" + recvTimeLine + "\n"
                    + "來源　　　" + srcLabel + " · 第 " + msgNo + " 報";
            detailMeta.setText(detailMetaStr);

            TextView replayBtn = detailPanel.findViewById(DetailIds.eew_detail_replay);
            // An active entry offers to view the alert; a past one offers to replay the alert
            // screen of that time.
            replayBtn.setText(entry.isActive() ? "查看警報" : "重看當時的警報畫面");
            replayBtn.setVisibility(View.VISIBLE);
            replayBtn.setOnClickListener(new DetailClickListener(entry, recordClickListener, 1));
            replayBtn.setClickable(true);
        }
        // Set on every bind, expanded or not, so the collapsed row and the collapse button share
        // one listener.
        RowClickListener recordClickListener = new RowClickListener(holder1, 4, entry);
        collapsedRow.setOnClickListener(recordClickListener);
        collapseButton.setOnClickListener(recordClickListener);
        // Every bound row either takes the page's foreground text colour or gets its own colours
        // back, so a recycled view never keeps a stale colour.
        Integer hp = highlightPosition;
        if (hp != null) {
            AdListListener.applyTextColor(holder.itemView, hp);
        }else{
            AdListListener.resetTextColor(holder.itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // With no payloads, or for the header holder, this falls back to the full bind.
        if (payloads.isEmpty() || !(holder instanceof EewHistoryHolder)) {
            onBindViewHolder(holder, position);
            return;
        }
        int loc = position - 1;
        // Uses the same position-minus-one mapping as the full bind; a stale position skips the
        // update.
        EewHistoryEntry entry = (loc >= 0 && loc < items.size()) ? items.get(loc) : null;
        if (entry == null) return;

        // Several payloads can arrive merged for one bind, so each is handled in turn. Payloads
        // other than "countdown" and "relative-time" change nothing, and no full rebind follows.
        for (Object payload : payloads) {
            if ("countdown".equals(payload)) {
                EewHistoryHolder holder1 = (EewHistoryHolder) holder;
                String textCd = WeatherTextUtils.formatRemainingTime(entry);
                TextView btn = holder1.countdownText;
                if (textCd == null) {
                    btn.setVisibility(View.GONE);
                } else {
                    btn.setText(textCd);
                    btn.setVisibility(View.VISIBLE);
                }
            } else if ("relative-time".equals(payload)) {
                EewHistoryHolder holder1 = (EewHistoryHolder) holder;
                // Computed once and written to both the collapsed and the expanded relative-time
                // views, so they stay in step.
                String textRt = WeatherTextUtils.formatTimeAgo(entry.earthquakeTimeMs);
                holder1.relativeTimeText.setText(textRt);
                holder1.expandedRelativeTimeText.setText(textRt);
            }
        }
    }

}
