/*
 * Backs a RecyclerView list of earthquake reports. setReports stores the reports and calls
 * buildItems, which flattens them into AdapterItem rows: a status row, a hero row for the first
 * report after sorting, an optional section header, and one row per remaining report.
 * getItemViewType maps each row's type to a view type that onCreateViewHolder inflates, and
 * onBindViewHolder fills the row according to its type. Hero expansion lives in the expanded flag
 * and expansion of the other report rows lives in expandedIds. refreshRows posts a payload so that
 * the three-argument onBindViewHolder rewrites only the relative-time texts.
 */
package BriveVo;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Rows and their data are held in public fields, so view holders reach expansion state and context
 * through the owner reference they are built with.
 */
public final class QuakeReportAdapter2
        extends RecyclerView.Adapter<BaseViewHolder>
        implements HeaderProvider, ItemIdProvider, PayloadBinder {
    /**
     * View types returned by getItemViewType, each one less than the AdapterItem type it renders:
     * status type 2 maps to 1, report 3 to 2, hero 5 to 4 and header 6 to 5.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_STATUS  = 1;
    private static final int VIEW_TYPE_REPORT  = 2;
    private static final int VIEW_TYPE_HERO    = 4;
    private static final int VIEW_TYPE_HEADER  = 5;
    /**
     * Payload that refreshRows sends and that the payload overload of onBindViewHolder looks for,
     * so both must use the same value.
     */
    private static final String PAYLOAD_RELATIVE_TIME = "relative-time";

    public final Context context;
    /**
     * Ids of older reports currently shown expanded, read by report rows and by
     * allReportsExpanded; setReports does not clear it, so expansion carries over a rebuild.
     */
    public final HashSet expandedIds = new HashSet();

    /**
     * Raw reports as last passed to setReports; the constructor and setReports store an empty list
     * instead of null.
     */
    public List reports;
    /**
     * Flattened rows actually displayed; getItemCount and all position lookups read this, not
     * reports.
     */
    public ArrayList items;
    /**
     * Status message folded into the rows by buildItems, so it only takes effect when rows are
     * rebuilt.
     */
    public String statusText;
    /**
     * Whether the hero row shows its expanded layout instead of the compact one.
     */
    public boolean expanded = false;
    /**
     * Optional text color applied to older report rows; null restores the default colors.
     */
    public Integer tintColor;

    public QuakeReportAdapter2(Context context) {
        this.reports = Collections.emptyList();
        this.tintColor = null;
        this.context = context;
        new DecimalFormat("#.#");
        this.items = new ArrayList();
    }

    /**
     * Produces an age label only for older report rows (type 3); any other row, a missing report,
     * a null origin time or one that fails to parse yields an empty string.
     */
    @Override
    public String getHeaderText(int position) {
        ArrayList localItems = this.items;
        if (position < 0 || position >= localItems.size()) {
            return "";
        }
        AdapterItem item = (AdapterItem) this.items.get(position);
        if (item == null || item.type != 3) {
            return "";
        }
        QuakeReports.Report report = item.report;
        if (report == null) {
            return "";
        }

        String originTime = QuakeReportUtils.formatOriginTime(report);
        if (originTime == null) {
            return "";
        }

        // The origin time is interpreted in Asia/Taipei time rather than the device's zone, with a
        // new formatter made on each call.
        DateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));

        Date now = new Date();
        Date originDate;
        try {
            originDate = dateFormat.parse(originTime);
            if (originDate == null) return "";
        } catch (ParseException unused) {
            return "";
        }

        // Splits the age into remainders; for example 3,725,000 ms gives 0 days, 1 hour, 2 minutes
        // and 5 seconds.
        long diffMillis = now.getTime() - originDate.getTime();
        long seconds = (diffMillis / 1000) % 60;
        long minutes = (diffMillis / (1000 * 60)) % 60;
        long hours = (diffMillis / (1000 * 60 * 60)) % 24;
        long days = diffMillis / (1000 * 60 * 60 * 24);

        StringBuilder result = new StringBuilder();

        // Only the largest non-zero unit is shown, so the example above appends just the hour
        // count 1; an origin in the future makes every unit zero or negative and no number is
        // appended.
        if (days > 0) {
            result.append(days);
            result.append("");
        } else if (hours > 0) {
            result.append(hours);
            result.append("");
        } else if (minutes > 0) {
            result.append(minutes);
            result.append("");
        } else if (seconds > 0) {
            result.append(seconds);
            result.append("");
        }

        // The closing suffix depends on whether the origin lies in the past; a zero difference
        // takes the same branch as a future time.
        if (diffMillis > 0) {
            result.append("");
        } else {
            result.append("");
        }

        return result.toString();
    }

    /**
     * Inflates the layout for each view type from getItemViewType; the status holder's title view
     * is looked up once here, and report, hero and header holders get this adapter as their owner.
     * Any other type, such as the -1 returned for out-of-range positions, yields null.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(
                            LayoutRes2.item_behind_hidden_header_header,
                            parent,
                            false
                    );
            return new ViewHolder(view);
        }

        if (viewType == VIEW_TYPE_STATUS) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.item_status, parent, false);
            StatusViewHolder holder = new StatusViewHolder(view);
            holder.titleText = view.findViewById(IdRes.title);
            return holder;
        }

        if (viewType == VIEW_TYPE_REPORT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes2.item_earthquake_report, parent, false);
            return new ReportViewHolder(this, view);
        }

        if (viewType == VIEW_TYPE_HERO) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes2.item_earthquake_hero, parent, false);
            return new HeroViewHolder(this, view);
        }

        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes2.item_quake_section_header, parent, false);
            return new SectionHeaderViewHolder(this, view);
        }

        return null;
    }

    /**
     * Derives the view type by subtracting one from the row's item type; empty lists and
     * out-of-range positions give -1.
     */
    @Override
    public int getItemViewType(int position) {
        ArrayList localItems = this.items;
        if (localItems.size() == 0 || position < 0 || position >= localItems.size()) {
            return -1;
        }
        return ((AdapterItem) localItems.get(position)).type - 1;
    }

    /**
     * Looks at reports, not items, so a list showing only a status row from showStatus still
     * counts as having items if reports were set earlier.
     */
    @Override
    public boolean hasItems() {
        return !reports.isEmpty();
    }

    /**
     * True only when at least one older report row exists and each such row has a report whose id
     * is in expandedIds; a null report or null id makes it false, and with no older rows it is
     * false too.
     */
    public boolean allReportsExpanded() {
        int visibleCount = 0;

        ArrayList localItems = this.items;
        int size = localItems.size();
        for (int i = 0; i < size; i++) {
            AdapterItem item = (AdapterItem) localItems.get(i);
            if (item.type != 3) continue;

            QuakeReports.Report report = item.report;
            if (report == null) {
                return false;
            }

            String id = report.id;
            if (id == null || !expandedIds.contains(id)) {
                return false;
            }
            visibleCount++;
        }

        return visibleCount > 0;
    }

    /**
     * Builds rows from reports without changing reports itself: non-null reports are copied into a
     * fresh list, which is then sorted and split.
     */
    public ArrayList buildItems() {
        ArrayList list = new ArrayList();
        List reports = this.reports;
        ArrayList filtered = new ArrayList();

        if (reports != null) {
            Iterator it = reports.iterator();
            while (it.hasNext()) {
                QuakeReports.Report report = (QuakeReports.Report) it.next();
                if (report != null) {
                    filtered.add(report);
                }
            }
        }

        ReportWithItems reportWithItems;
        if (filtered.isEmpty()) {
            reportWithItems = new ReportWithItems(null, Collections.emptyList());
        } else {
            // After sorting with ItemComparator the first report becomes the hero row and the rest
            // stay in sorted order as older rows.
            Collections.sort(filtered, new ItemComparator(20));
            QuakeReports.Report latest = (QuakeReports.Report) filtered.remove(0);
            reportWithItems = new ReportWithItems(latest, filtered);
        }

        QuakeReports.Report latestReport = reportWithItems.report;
        String status = this.statusText;

        // With no usable reports the list is a single status row, using an empty string when
        // statusText is null.
        if (latestReport == null) {
            if (status == null) {
                status = "";
            }
            AdapterItem statusItem = new AdapterItem();
            statusItem.type = 2;
            statusItem.text = status;
            list.add(statusItem);
            return list;
        }

        AdapterItem header = new AdapterItem();
        header.type = 5;
        header.report = latestReport;
        list.add(header);

        // Older rows are staged separately so the section header can be added ahead of them only
        // if at least one report row exists.
        ArrayList stagedReportItems = new ArrayList();

        List olderReports = reportWithItems.items;
        Iterator it = olderReports.iterator();
        while (it.hasNext()) {
            QuakeReports.Report report = (QuakeReports.Report) it.next();
            AdapterItem item = new AdapterItem();
            item.type = 3;
            item.report = report;
            stagedReportItems.add(item);
        }

        // A non-null status goes first among the staged rows, after the header; three reports plus
        // a status give hero, header, status, report, report, while one report plus a status gives
        // hero, status with no header.
        if (status != null) {
            AdapterItem statusItem = new AdapterItem();
            statusItem.type = 2;
            statusItem.text = status;
            stagedReportItems.add(0, statusItem);
        }

        boolean hasOlderReport = false;
        int size = stagedReportItems.size();
        for (int i = 0; i < size; i++) {
            if (((AdapterItem) stagedReportItems.get(i)).type == 3) {
                hasOlderReport = true;
                break;
            }
        }

        if (hasOlderReport) {
            AdapterItem divider = new AdapterItem();
            divider.type = 6;
            divider.text = "";
            list.add(divider);
        }

        list.addAll(stagedReportItems);
        return list;
    }

    /**
     * Replaces the reports, treating null as empty, rebuilds every row and redraws the whole list;
     * expandedIds and the hero's expanded flag are kept.
     */
    public void setReports(List reports) {
        if (reports != null) {
            reports.size();
        }
        this.reports = (reports != null) ? reports : Collections.emptyList();
        this.items = buildItems();
        notifyDataSetChanged();
        this.items.size();
    }

    /**
     * Marks every row changed with the relative-time payload so only time texts are rebound; does
     * nothing when there are no rows.
     */
    @Override
    public void refreshRows() {
        int count = items.size();
        if (count == 0) return;

        notifyItemRangeChanged(0, count, PAYLOAD_RELATIVE_TIME);
    }

    /**
     * Replaces the rows with one status row, leaving reports and statusText untouched, so the next
     * setReports builds the rows from reports again.
     */
    @Override
    public void showStatus(String text) {
        this.items = new ArrayList();

        AdapterItem item = new AdapterItem();
        item.type = 2;
        item.text = text;
        this.items.add(item);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Full bind, chosen by the row's item type, with the holder cast to the class created for that
     * type's view type; positions past the rows and null rows are ignored.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position >= this.items.size()) return;
        final AdapterItem item = (AdapterItem) this.items.get(position);
        if (item == null) return;

        switch (item.type) {
            // status text
            case 2: {
                TextView textView = ((StatusViewHolder) holder).titleText;
                if (textView != null) {
                    textView.setText(item.text);
                }
                return;
            }

            // latest report
            case 5: {
                HeroViewHolder heroHolder = (HeroViewHolder) holder;
                final QuakeReports.Report report = item.report;
                final QuakeReportAdapter2 owner = heroHolder.owner;

                View container = heroHolder.container;
                if (report == null) {
                    container.setVisibility(View.GONE);
                    return;
                }

                // Only one of the compact and expanded hero layouts is visible, following the
                // owner's expanded flag, and only that layout is filled below.
                container.setVisibility(View.VISIBLE);
                heroHolder.compactView.setVisibility(owner.expanded ? View.GONE : View.VISIBLE);
                heroHolder.expandedView.setVisibility(owner.expanded ? View.VISIBLE : View.GONE);

                if (owner.expanded) {
                    float magnitude = QuakeReportUtils.getMagnitude(report);
                    // The value from getMaxIntensity drives the badge tint, the text color and
                    // both the short and full intensity labels.
                    float depth = QuakeReportUtils.getMaxIntensity(report);

                    TextView reportNo = heroHolder.reportNumberText;

                    heroHolder.magnitudeText.setText(String.format(Locale.US, "", magnitude));
                    heroHolder.magnitudeText.setTextColor(
                            IntensityColors.getMagnitudeColor(owner.context, magnitude));

                    int intensityColor = IntensityColors.getIntensityTextColor(owner.context, depth);
                    IntensityColors.applyMagnitudeTint(heroHolder.intensityBadge, depth);

                    heroHolder.intensityText.setText(IntensityText.shortLabel(depth));
                    heroHolder.intensityText.setTextColor(intensityColor);

                    heroHolder.intensityDescription.setText(IntensityText.fullLabel(depth));
                    heroHolder.intensityDescription.setTextColor(intensityColor);

                    String locationName = QuakeReportUtils.getRegion(report);
                    heroHolder.locationText.setText(locationName != null ? locationName : "");

                    String expandedTitle = QuakeReportUtils.formatShortTime(report);
                    String expandedSubtitle = QuakeReportUtils.formatDepth(report);
                    // The depth text is joined after the time only when it is non-empty.
                    heroHolder.titleText.setText(expandedSubtitle.isEmpty()
                            ? expandedTitle
                            : StringUtils.join(expandedTitle, "", expandedSubtitle));

                    String expandedDetail = QuakeReportUtils.formatRelativeTime(report);
                    heroHolder.detailText.setText(expandedDetail.isEmpty()
                            ? ""
                            : "" + expandedDetail);

                    String reportNumber = report.reportNumber;
                    // The report number is shown only for numbered reports with a non-empty
                    // number, and is otherwise hidden and cleared.
                    boolean hasNumber = QuakeReportUtils.isNumberedReport(report) && reportNumber != null && !reportNumber.isEmpty();
                    reportNo.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
                    reportNo.setText(hasNumber ? StringUtils.appendWithSuffix(new StringBuilder(""), report.reportNumber, "") : "");
                } else {
                    heroHolder.compactTitle.setText(QuakeReportUtils.formatShortTime(report));
                    heroHolder.compactDetail.setText(QuakeReportUtils.formatRelativeTime(report));

                    // The compact hero shows the report number for numbered reports and falls back
                    // to the report title otherwise.
                    String compactNumber = QuakeReportUtils.isNumberedReport(report)
                            ? StringUtils.appendWithSuffix(new StringBuilder(""), report.reportNumber, "")
                            : QuakeReportUtils.getReportTitle(report);
                    heroHolder.compactNumber.setText(compactNumber);

                    QuakeDetailBinder.bind(heroHolder.detailView, report);
                }
                return;
            }

            // section header above the older reports
            case 6: {
                SectionHeaderViewHolder sectionHolder = (SectionHeaderViewHolder) holder;
                // The header reflects whether every older row is expanded, rotating its arrow 180
                // degrees in that case.
                boolean allExpanded = sectionHolder.owner.allReportsExpanded();

                sectionHolder.titleText.setText(
                        allExpanded ? "" : ""
                );
                sectionHolder.arrowView.setRotation(allExpanded ? 180f : 0f);
                return;
            }

            // older report
            case 3: {
                ReportViewHolder reportHolder = (ReportViewHolder) holder;
                final QuakeReports.Report report = item.report;
                View body = reportHolder.body;
                View detail = reportHolder.detail;

                // A null report skips content binding but still gets the tint below.
                if (report != null) {
                    QuakeReportBinder.bind(body, report);
                    // A row counts as expanded only when its report id is in expandedIds; expanded
                    // rows hide the summary body and show the expanded view, header and detail,
                    // and collapsed rows do the reverse, though the body is bound either way.
                    boolean expandedVisible = report.id != null && reportHolder.owner.expandedIds.contains(report.id);

                    body.setVisibility(expandedVisible ? View.GONE : View.VISIBLE);
                    if (reportHolder.expanded != null) {
                        reportHolder.expanded.setVisibility(expandedVisible ? View.VISIBLE : View.GONE);
                    }
                    if (reportHolder.header != null) {
                        reportHolder.header.setVisibility(expandedVisible ? View.VISIBLE : View.GONE);
                    }

                    if (expandedVisible) {
                        // Header time, age and number are filled only when the header time view
                        // exists, which assumes the age and number views exist alongside it.
                        if (reportHolder.headerTime != null) {
                            reportHolder.headerTime.setText(QuakeReportUtils.formatShortTime(report));
                            reportHolder.headerDiff.setText(QuakeReportUtils.formatRelativeTime(report));
                            String compactNumber = QuakeReportUtils.isNumberedReport(report)
                                    ? StringUtils.appendWithSuffix(new StringBuilder(""), report.reportNumber, "")
                                    : QuakeReportUtils.getReportTitle(report);
                            reportHolder.headerNo.setText(compactNumber);
                        }
                        detail.setVisibility(View.VISIBLE);
                        // Detail is bound only for expanded rows, so collapsed rows skip that
                        // work.
                        QuakeDetailBinder.bind(detail, report);
                    } else {
                        detail.setVisibility(View.GONE);
                    }
                }

                // Tint is set or reset on every bind because a recycled holder may still carry the
                // color from its previous row.
                Integer tint = this.tintColor;
                View tintView = reportHolder.itemView;
                if (tint != null) {
                    AdListListener.applyTextColor(tintView, tint);
                } else {
                    AdListListener.resetTextColor(tintView);
                }
                return;
            }
        }
    }

    /**
     * Partial bind: a call without the relative-time payload, or with an out-of-range position,
     * falls back to the full bind; otherwise only age texts are rewritten, and layout and
     * expansion stay as they are.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty() || position >= items.size()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (!payloads.contains(PAYLOAD_RELATIVE_TIME)) {
            onBindViewHolder(holder, position);
            return;
        }
        AdapterItem item = (AdapterItem) items.get(position);
        if (item == null) return;

        if (holder instanceof HeroViewHolder) {
            HeroViewHolder heroHolder = (HeroViewHolder) holder;
            QuakeReports.Report report = item.report;
            if (report == null) return;
            // The hero writes the age into whichever layout the expanded flag selects, matching
            // the full bind.
            String diff = QuakeReportUtils.formatRelativeTime(report);
            if (heroHolder.owner.expanded) {
                heroHolder.detailText.setText(diff.isEmpty() ? ""
                        : "" + diff);
            } else {
                heroHolder.compactDetail.setText(diff);
            }
        } else if (holder instanceof ReportViewHolder) {
            ReportViewHolder reportHolder = (ReportViewHolder) holder;
            QuakeReports.Report report = item.report;
            if (report == null) return;
            String diff = QuakeReportUtils.formatRelativeTime(report);
            // Report rows update both the summary age and the expanded header age, each only if
            // present; status and header holders are left unchanged.
            if (reportHolder.ago != null) reportHolder.ago.setText(diff);
            if (reportHolder.headerDiff != null) reportHolder.headerDiff.setText(diff);
        }
    }
}
