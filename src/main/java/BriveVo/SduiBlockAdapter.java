/*
 * Binds one RecyclerView adapter to three kinds of list, chosen by the constructor: ERMI site rows
 * colored from a site-id map, server-driven menu blocks of several view types, and weather-now
 * rows. The constructor fixes mMode, and onCreateViewHolder, onBindViewHolder, getItemViewType and
 * getItemCount all switch on it. As a result, what menuItems, data, extraData and
 * inflaterOrListener hold depends on that mode. In SDUI mode each MenuRow's menuType picks the
 * holder, WebView holders draw their view from WebViewPool and are paused on recycle, and ad
 * impressions are recorded once per row key in data. Content changes through setItems or, for
 * weather-now, through replaceItems followed by refresh.
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.sdui.RatioImageView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.AdSpec;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuSection;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Adapter shared by the ERMI site list, the SDUI block list and the weather-now list;
 * {@link #mMode} selects which one an instance serves.
 */
public final class SduiBlockAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Mode constants; each constructor sets exactly one of them, and only MODE_ERMI is visible
     * outside the class.
     */
    public static final int MODE_ERMI = 0;
    private static final int MODE_SDUI = 1;
    private static final int MODE_OBS_NOW = 2;

    /**
     * Fixed at construction; every adapter callback switches on it, so it must agree with the
     * types stored in menuItems and data, which are cast without checks.
     */
    public final int mMode;

    // ERMI sites, SDUI rows or weather-now items, depending on the mode.
    public ArrayList<Object> menuItems;

    // ERMI: site id -> ERMIItem map; SDUI: keys of reported ad impressions; weather now: shown items.
    public Object data;

    /**
     * Only the SDUI constructor fills this, with an empty HashSet; in the other modes it stays
     * null.
     */
    public Object extraData;

    /**
     * Source of resources, theme attributes and display density for dpToPx; in ERMI mode binding
     * casts it back to ERMIActivity.
     */
    public final Context context;

    // LayoutInflater for the ERMI and weather-now lists, the host listener for SDUI.
    public final Object inflaterOrListener;

    /** Weather-now mode: told of a row click (set by WeatherNowActivity). */
    public Object onItemClick;

    /**
     * ERMI mode: data starts null, so binding falls back to ERMIItem.EMPTY for every site until a
     * site map is assigned to data.
     */
    public SduiBlockAdapter(ERMIActivity activity) {
        mMode = MODE_ERMI;
        this.context = activity;
        this.inflaterOrListener = LayoutInflater.from(activity);
        this.menuItems = new ArrayList<>();
        this.data = null;
    }

    /**
     * Weather-now mode: rows are drawn and counted from data, while menuItems is kept in step only
     * through setItems.
     */
    public SduiBlockAdapter(WeatherNowActivity activity) {
        mMode = MODE_OBS_NOW;
        ShowDataKind kind = ShowDataKind.AQ_AQI;
        this.context = activity;
        this.inflaterOrListener = LayoutInflater.from(activity);
        this.menuItems = new ArrayList<>();
        this.data = new ArrayList<>();
    }

    /**
     * SDUI mode: data collects impression keys, and the listener occupies inflaterOrListener, so
     * this mode builds its inflater from context in onCreateViewHolder instead.
     */
    public SduiBlockAdapter(Context context, PullRefreshListener2 dataReceiver) {
        mMode = MODE_SDUI;
        this.menuItems = new ArrayList<>();
        this.data = new HashSet<>();
        this.extraData = new HashSet<>();
        this.context = context;
        this.inflaterOrListener = dataReceiver;
    }

    // ── helpers ────────────────────────────────────────────────────────────

    /** Stretches the image to fill its parent with the given scale type and no tint. */
    public static void resetImageView(ImageView iv, ImageView.ScaleType scaleType) {
        // Undoes the fixed size, centering rule and tint that the vector-icon path in
        // onBindViewHolder applies, since a recycled ImageView may have shown a vector icon for an
        // earlier row.
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        iv.setLayoutParams(lp);
        iv.setScaleType(scaleType);
        iv.setImageTintList(null);
    }

    /** Shows the corner ad label when the row carries an ad, hides it otherwise. */
    public static void bindAdBadge(View root, MenuRow row) {
        // A layout without the ad_badge view is left untouched; the ad comes from the row's item
        // when there is one and from the section otherwise.
        TextView badge = (TextView) root.findViewById(ResourceIds.ad_badge);
        MenuItem item = row.item;
        AdSpec ad = (item != null) ? item.ad : row.section.ad;
        if (badge == null) {
            return;
        }
        if (ad == null) {
            badge.setVisibility(View.GONE);
            return;
        }
        String label = ad.label;
        String text = (label != null) ? label.trim() : "";
        // A null or blank label is replaced by a fixed default text, so a row carrying an ad never
        // shows an empty badge.
        badge.setText(text.isEmpty() ? "\u5ee3\u544a" : text);
        badge.setVisibility(View.VISIBLE);
    }

    /**
     * Returns fallback for null, blank or any text Color.parseColor rejects; the text is trimmed
     * first, so " #FF0000 " gives opaque red while "red!" gives fallback.
     */
    public static int parseColorOrDefault(int fallback, String hex) {
        if (hex == null || hex.trim().isEmpty()) return fallback;
        try {
            return Color.parseColor(hex.trim());
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Scales by display density and rounds to the nearest pixel; at density 2.75, 44 dp becomes
     * 121 px and 1 dp becomes 3 px (2.75 rounded up).
     */
    public int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // ── adapter lifecycle ──────────────────────────────────────────────────

    @Override
    public int getItemViewType(int position) {
        // Only SDUI rows carry a view type, taken from the row's menuType; the other modes report
        // the default type because each uses a single layout.
        return mMode == MODE_SDUI ? ((MenuRow) menuItems.get(position)).menuType
                : super.getItemViewType(position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mMode) {
            case MODE_ERMI:
                // ERMI and weather-now reuse the inflater stored in inflaterOrListener; SDUI
                // cannot, because that field holds the listener in that mode.
                View ermiItemView = ((LayoutInflater) inflaterOrListener)
                        .inflate(UILayoutIds.list_item_ermi, parent, false);
                return new SiteViewHolder2(this, ermiItemView);
            case MODE_SDUI:
                BaseViewHolder holder = null;
                final LayoutInflater inflater = LayoutInflater.from(context);
                // Types 1 to 5 select fixed block layouts; any other menuType, including 0 or
                // negative values, falls through to the grid item.
                switch (viewType) {
                    case 1: // sdui_block_icon_row
                        View iconRowView = inflater.inflate(SduiLayoutIds.sdui_block_icon_row, parent, false);
                        holder = new IconRowHolder(this, iconRowView);
                        break;
                    case 2: // sdui_block_text
                        View textView = inflater.inflate(SduiLayoutIds.sdui_block_text, parent, false);
                        holder = new TextBlockHolder(textView);
                        break;
                    case 3: { // WebView block, WebView taken from WebViewPool
                        // A null result from the pool skips the factory and goes straight to the
                        // placeholder below.
                        WebView pooled = WebViewPool.acquire(context, "SduiBlockAdapter.WebVH");
                        if (pooled != null) {
                            // The factory wraps the pooled WebView in a holder; if this yields
                            // null, the pooled WebView is handed to ViewDestroyer rather than left
                            // without an owner.
                            holder = (BaseViewHolder) AppUtil.callOrDefault("SduiBlockAdapter.WebVH",
                                    new SduiWebHolderFactory(this, inflater, parent, pooled), null);
                            if (holder == null) {
                                AppUtil.runSafely(new ViewDestroyer(pooled, 1),
                                        "SduiBlockAdapter.WebVH.destroy");
                            }
                        }
                        if (holder == null) {
                            // No WebView available or the holder could not be built: zero-height placeholder.
                            Context pc = parent.getContext();
                            View fallbackItemView = new View(pc);
                            // Zero height together with GONE keeps the row from taking space, and
                            // EmptyBlockHolder is excluded from impression counting in
                            // onBindViewHolder.
                            fallbackItemView.setLayoutParams(new RecyclerView.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, 0));
                            fallbackItemView.setVisibility(View.GONE);
                            holder = new EmptyBlockHolder(fallbackItemView);
                        }
                        break;
                    }
                    case 4: // sdui_block_image
                        View imageView = inflater.inflate(SduiLayoutIds.sdui_block_image, parent, false);
                        holder = new ImageBlockHolder(this, imageView);
                        break;
                    case 5: // sdui_block_button
                        View buttonView = inflater.inflate(SduiLayoutIds.sdui_block_button, parent, false);
                        holder = new ButtonBlockHolder(this, buttonView);
                        break;
                    default: // sdui_grid_item
                        View iconView = inflater.inflate(SduiLayoutIds.sdui_grid_item,
                                parent, false);
                        holder = new IconBlockHolder(this, iconView);
                        break;
                }
                // Every inner branch assigns a holder, so the SDUI path never returns null.
                return holder;
            default:
                // Weather-now mode, and any mode value other than the two above, inflates the
                // weather-now row.
                View nowItemView = ((LayoutInflater) inflaterOrListener)
                        .inflate(UILayoutIds.list_item_weather_now, parent, false);
                return new WeatherNowHolder(this, nowItemView);
        }
    }

    /** Pauses the WebView of a recycled block without destroying it. */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Only SDUI WebView holders need work; clearing url forces the next bind to reload,
        // because the de-dup check in onBindViewHolder compares against it.
        if (mMode == MODE_SDUI) {
            if (holder instanceof WebViewHolder) {
                WebViewHolder wv = (WebViewHolder) holder;
                WebView wb = wv.webView;
                wv.url = null;
                // Holders still loading are not paused or stopped here; for the others, exceptions
                // from pausing are swallowed so recycling continues.
                if (!wv.loading) {
                    try {
                        wb.onPause();
                        wb.stopLoading();
                    } catch (Exception ignored) { }
                }
            }
        }
    }

    // ── data binding ───────────────────────────────────────────────────────

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (mMode) {
            case MODE_ERMI:
                SiteViewHolder2 listHolder = (SiteViewHolder2) holder;
                // A null site ends binding early, leaving the recycled row with the contents of
                // its previous bind.
                ERMISiteItem modelSi = (ERMISiteItem) menuItems.get(position);
                if (modelSi == null) {
                    break;
                }

                // data is a HashMap keyed by SiteId; when data is null or has no entry for the
                // site, ERMIItem.EMPTY supplies color, text and text color.
                HashMap map = (HashMap) data;
                ERMIActivity activity = (ERMIActivity) listHolder.adapter.context;
                TextView usvView = listHolder.usvTextView;
                // Any exception silently ends this row's binding, so a throw while styling the
                // value box leaves the site name unset for this bind.
                try {
                    // Color of the value box comes from the site's current reading.
                    ERMIItem si = map != null
                            ? (ERMIItem) map.get(modelSi.SiteId)
                            : null;
                    if (si == null) {
                        si = ERMIItem.EMPTY;
                    }
                    CommonUtils.setRoundedBackgroundColor(usvView, si.getColor(activity));
                    usvView.setText(si.getString());
                    usvView.setTextColor(si.getTextColor(activity));
                    listHolder.siteNameTextView.setText(modelSi.SiteName);

                } catch (Exception ignored) { }
                break;
            case MODE_SDUI:
                View itemView = holder.itemView;
                // Each row pairs a section with an optional item; for action and ad the item's
                // value is used when an item exists, and the section's otherwise.
                MenuRow row = (MenuRow) menuItems.get(position);
                MenuItem item = row.item;
                MenuSection section = row.section;

                MenuAction action = (item != null) ? item.action : section.action;
                if (action != null) {
                    // Holders are recycled across rows, so the listener, clickability and ripple
                    // foreground are set for rows with an action and explicitly cleared for rows
                    // without one.
                    itemView.setOnClickListener(new RowClickListener(this, 18, holder));
                    itemView.setClickable(true);
                    // Press feedback from the theme's selectableItemBackground.
                    Drawable ripple = null;
                    // If the theme lacks the attribute or the lookup throws, ripple stays null and
                    // the foreground is simply cleared.
                    try {
                        TypedValue tv = new TypedValue();
                        if (context.getTheme().resolveAttribute(
                                android.R.attr.selectableItemBackground, tv, true)) {
                            ripple = context.getDrawable(tv.resourceId);
                        }
                    } catch (Exception ignored) { }
                    itemView.setForeground(ripple);
                } else {
                    itemView.setOnClickListener(null);
                    itemView.setClickable(false);
                    itemView.setForeground(null);
                }

                // Grid icons resolve in three ways: an empty path clears the view, an http or
                // https URL loads through Glide with full disk caching, and anything else is
                // looked up as a drawable resource name in the app package.
                if (holder instanceof IconBlockHolder) {
                    IconBlockHolder gridHolder = (IconBlockHolder) holder;
                    SduiBlockAdapter owner = gridHolder.adapter;
                    ImageView iv = gridHolder.iconView;
                    final String iconSrc = (item != null) ? item.icon : null;
                    Context ctx = owner.context;
                    final String iconPath = (iconSrc == null) ? "" : iconSrc.trim();

                    // Clearing the Glide request first stops a pending load for an earlier row
                    // from landing in this recycled view.
                    if (iconPath.isEmpty()) {
                        try {
                            Glide.with(iv).clear(iv);
                        } catch (Exception ignored) { }
                        iv.setImageDrawable(null);
                        iv.setImageTintList(null);
                    } else {
                        final String lower = iconPath.toLowerCase(Locale.ROOT);
                        if (lower.startsWith("http://") || lower.startsWith("https://")) {
                            resetImageView(iv, ImageView.ScaleType.CENTER_CROP);
                            Glide.with(iv)
                                    .load(iconPath)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv);
                        } else {
                            // A missing drawable leaves the icon empty.
                            int id = ctx.getResources().getIdentifier(
                                    iconPath, "drawable", ctx.getPackageName());
                            if (id == 0) {
                                try {
                                    Glide.with(iv).clear(iv);
                                } catch (Exception ignored) { }
                                iv.setImageDrawable(null);
                                iv.setImageTintList(null);
                            } else {
                                // The Glide clear runs before the local resource is set, so a late
                                // remote load cannot overwrite it.
                                try {
                                    Glide.with(iv).clear(iv);
                                } catch (Exception ignored) { }
                                Drawable dr = ctx.getDrawable(id);
                                // Vector drawables are drawn in a centered 104 dp square with a
                                // fixed opaque tint; other drawables fill the cell with FIT_XY
                                // after resetImageView removes any earlier size, rule and tint.
                                if (dr instanceof VectorDrawable) {
                                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                                    lp.width = owner.dpToPx(104);
                                    lp.height = owner.dpToPx(104);
                                    if (lp instanceof RelativeLayout.LayoutParams) {
                                        ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
                                    }
                                    iv.setLayoutParams(lp);
                                    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    iv.setImageTintList(
                                            ColorStateList.valueOf(0xFF37474F));
                                } else {
                                    resetImageView(iv, ImageView.ScaleType.FIT_XY);
                                }
                                iv.setImageResource(id);
                            }
                        }
                    }
                    // A null item gives empty title text.
                    gridHolder.titleView.setText(item != null ? item.title : null);
                    bindAdBadge(gridHolder.itemView, row);
                } else if (holder instanceof IconRowHolder) {
                    IconRowHolder rowHolder = (IconRowHolder) holder;
                    TextView tvSubtitle = rowHolder.subtitleView;
                    ImageView ivIcon = rowHolder.iconView;

                    // Half-width rows get a smaller icon.
                    boolean focus = "half".equalsIgnoreCase(row.sectionKey);
                    int iconDp = focus ? 44 : 64;
                    // At density 3 this gives 132 px icons for half rows and 192 px for the rest.
                    int iconPx = rowHolder.adapter.dpToPx(iconDp);
                    ViewGroup.LayoutParams ivILp = ivIcon.getLayoutParams();
                    ivILp.width = iconPx;
                    ivILp.height = iconPx;
                    ivIcon.setLayoutParams(ivILp);
                    {
                        final String iconSrcIR = (item != null) ? item.icon : null;
                        final Context ictx = ivIcon.getContext();
                        final String iconPathIR = (iconSrcIR == null) ? "" : iconSrcIR.trim();
                        final String lowerIR = iconPathIR.toLowerCase(Locale.ROOT);
                        // Unlike the grid path, a remote icon keeps the size set above and uses
                        // Glide's centerCrop; an empty name or unknown drawable passes 0 to
                        // setImageResource, which clears the image.
                        if (lowerIR.startsWith("http://") || lowerIR.startsWith("https://")) {
                            Glide.with(ivIcon)
                                    .load(iconPathIR)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .into(ivIcon);
                        } else {
                            try {
                                Glide.with(ivIcon).clear(ivIcon);
                            } catch (Exception ignored) { }
                            ivIcon.setImageResource(
                                    ictx == null || iconPathIR.isEmpty() ? 0
                                            : ictx.getResources().getIdentifier(
                                            iconPathIR, "drawable", ictx.getPackageName()));
                        }
                    }
                    rowHolder.titleView.setText(item != null ? item.title : null);

                    // Subtitle is HTML.
                    String subtitle = (item != null) ? item.subtitle : null;
                    // A blank subtitle hides the view; if HTML parsing throws, the text is set to
                    // null but the view is still shown.
                    if (subtitle != null && !subtitle.trim().isEmpty()) {
                        Spanned spanned = null;
                        try {
                            spanned = Html.fromHtml(subtitle, Html.FROM_HTML_MODE_LEGACY);
                        } catch (Exception ignored) { }
                        tvSubtitle.setText(spanned);
                        tvSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        tvSubtitle.setVisibility(View.GONE);
                    }
                    bindAdBadge(rowHolder.itemView, row);
                } else if (holder instanceof TextBlockHolder) {
                    // Text blocks read only the section's props, never the item.
                    TextBlockHolder textHolder = (TextBlockHolder) holder;
                    TextView tvTitle = textHolder.titleView;
                    TextView tvBody = textHolder.bodyView;
                    MenuSection.Props p = section.props;
                    String title = (p != null) ? p.title : null;
                    String body = (p != null) ? p.body : null;
                    // Title and body are tested with isEmpty rather than trim, so whitespace-only
                    // HTML still makes the view visible.
                    if (title != null && !title.isEmpty()) {
                        Spanned spanned = null;
                        try {
                            spanned = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
                        } catch (Exception ignored) { }
                        tvTitle.setText(spanned);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setVisibility(View.GONE);
                    }
                    if (body != null && !body.isEmpty()) {
                        Spanned spanned = null;
                        try {
                            spanned = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
                        } catch (Exception ignored) { }
                        tvBody.setText(spanned);
                        tvBody.setVisibility(View.VISIBLE);
                    } else {
                        tvBody.setVisibility(View.GONE);
                    }
                    // Each style is applied only when its prop is present; otherwise the recycled
                    // view keeps the size, color or gravity it already had.
                    if (p != null) {
                        // setTextSize with a single argument interprets the value in sp.
                        if (p.titleSize != null) tvTitle.setTextSize(p.titleSize);
                        if (p.bodySize  != null) tvBody.setTextSize(p.bodySize);
                        if (p.titleColor != null) {
                            // Invalid color strings keep the view's current text color.
                            tvTitle.setTextColor(parseColorOrDefault(
                                    tvTitle.getCurrentTextColor(), p.titleColor));
                        }
                        if (p.bodyColor != null) {
                            tvBody.setTextColor(parseColorOrDefault(
                                    tvBody.getCurrentTextColor(), p.bodyColor));
                        }
                        // One gravity prop drives both title and body: "center" and "end" are
                        // matched case-sensitively, and any other value means START.
                        if (p.gravity != null) {
                            switch (p.gravity) {
                                case "center":
                                    tvTitle.setGravity(android.view.Gravity.CENTER_HORIZONTAL); break;
                                case "end":
                                    tvTitle.setGravity(android.view.Gravity.END); break;
                                default:
                                    tvTitle.setGravity(android.view.Gravity.START); break;
                            }
                        }
                        if (p.gravity != null) {
                            switch (p.gravity) {
                                case "center":
                                    tvBody.setGravity(android.view.Gravity.CENTER_HORIZONTAL); break;
                                case "end":
                                    tvBody.setGravity(android.view.Gravity.END); break;
                                default:
                                    tvBody.setGravity(android.view.Gravity.START); break;
                            }
                        }
                    }
                    // Clickable sections drop link handling so the item click fires.
                    boolean clickable = (section.action != null);
                    tvTitle.setMovementMethod(
                            clickable ? null : LinkMovementMethod.getInstance());
                    tvBody.setMovementMethod(
                            clickable ? null : LinkMovementMethod.getInstance());
                    bindAdBadge(textHolder.itemView, row);
                } else if (holder instanceof WebViewHolder) {
                    WebViewHolder wv = (WebViewHolder) holder;
                    WebView wb = wv.webView;
                    SduiBlockAdapter owner = wv.host;
                    View root = wv.itemView;
                    // A holder still loading is hidden and collapsed to zero height instead of
                    // being bound.
                    if (wv.loading) {
                        root.setVisibility(View.GONE);
                        ViewGroup.LayoutParams lp = root.getLayoutParams();
                        if (lp != null) {
                            lp.height = 0;
                            root.setLayoutParams(lp);
                        }
                    } else {
                        MenuSection.Props p = section.props;
                        wv.html = section.id;
                        // Resumes the WebView that onViewRecycled paused.
                        wb.onResume();
                        // Height falls back to 200 dp when props are missing or the value is not
                        // positive; for example, a height of 0 gives 200 dp, which is 550 px at
                        // density 2.75.
                        int heightDp = (p != null && p.height != null && p.height > 0)
                                ? p.height : 200;
                        int heightPx = owner.dpToPx(heightDp);
                        ViewGroup.LayoutParams wlp = wb.getLayoutParams();
                        wlp.height = heightPx;
                        wb.setLayoutParams(wlp);
                        // JavaScript stays on unless props set javascript explicitly to false;
                        // nested scrolling is on only when scrollable is explicitly true.
                        boolean jsEnabled = (p == null || p.javascript == null || p.javascript);
                        wb.getSettings().setJavaScriptEnabled(jsEnabled);
                        wb.setNestedScrollingEnabled(p != null && Boolean.TRUE.equals(p.scrollable));
                        String urlStr = (p != null) ? p.url : null;
                        String htmlStr = (p != null) ? p.html : null;
                        // De-dup key covers url and inline HTML content; null = nothing to load.
                        String dedupBase = null;
                        // A non-blank URL takes precedence over inline HTML, and its trimmed form
                        // is both keyed and loaded.
                        if (urlStr != null && !urlStr.trim().isEmpty()) {
                            dedupBase = "u:" + urlStr.trim();
                        } else if (htmlStr != null) {
                            dedupBase = "h:".concat(htmlStr);
                        }
                        // The JavaScript setting is part of the key, so toggling it reloads the content.
                        String dedupKey = (dedupBase == null) ? null
                                : (jsEnabled ? "js1|" : "js0|").concat(dedupBase);
                        // Loads only when the key differs from the one last loaded in this holder;
                        // binding the same URL twice with JavaScript on yields "js1|u:" plus the
                        // URL both times and skips the second load. With neither url nor html,
                        // nothing loads and the previous page stays.
                        if (dedupKey != null && !dedupKey.equals(wv.url)) {
                            wv.url = dedupKey;
                            if (urlStr != null && !urlStr.trim().isEmpty()) {
                                wb.loadUrl(urlStr.trim());
                            } else {
                                // Inline HTML is loaded with no base URL and no history URL.
                                wb.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
                            }
                        }
                        bindAdBadge(root, row);
                    }
                } else if (holder instanceof ImageBlockHolder) {
                    ImageBlockHolder imgHolder = (ImageBlockHolder) holder;
                    SduiBlockAdapter owner = imgHolder.adapter;
                    RatioImageView rs = imgHolder.imageView;
                    MenuSection.Props p = section.props;
                    float ratio = 0f;
                    // Aspect is "w:h"; "16:9" gives a ratio of 16/9, about 1.78, while "16/9",
                    // three parts, non-numbers or a zero side leave the ratio at 0.
                    if (p != null && p.aspect != null) {
                        String[] parts = p.aspect.split(":");
                        if (parts.length == 2) {
                            try {
                                float w = Float.parseFloat(parts[0].trim());
                                float h = Float.parseFloat(parts[1].trim());
                                if (w > 0 && h > 0) ratio = w / h;
                            } catch (Exception ignored) { }
                        }
                    }
                    ViewGroup.LayoutParams lp = rs.getLayoutParams();
                    // Precedence: a valid aspect ratio sizes the view through RatioImageView,
                    // otherwise a positive height in dp fixes it, otherwise the height wraps the
                    // drawable with adjustViewBounds. The ratio is reset to 0 on the other paths
                    // because holders are reused.
                    if (ratio > 0f) {
                        rs.setRatio(ratio);
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rs.setAdjustViewBounds(false);
                    } else if (p != null && p.height != null && p.height > 0) {
                        rs.setRatio(0f);
                        lp.height = owner.dpToPx(p.height);
                        rs.setAdjustViewBounds(false);
                    } else {
                        rs.setRatio(0f);
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rs.setAdjustViewBounds(true);
                    }
                    rs.setLayoutParams(lp);
                    // Only "centerCrop", in any case, crops; every other value fits the image
                    // centered.
                    rs.setScaleType(p != null && "centerCrop".equalsIgnoreCase(p.scaleType)
                            ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
                    String imgUrl = (p != null) ? p.imageUrl : null;
                    if (imgUrl != null && !imgUrl.trim().isEmpty()) {
                        RequestBuilder<Drawable> rb = Glide.with(rs).load(imgUrl.trim());
                        // The corner radius is given in dp and is applied only when positive.
                        if (p != null && p.cornerRadius != null && p.cornerRadius > 0) {
                            rb = rb.transform(
                                    new RoundedCorners(owner.dpToPx(p.cornerRadius)));
                        }
                        rb.into(rs);
                    } else {
                        // With no URL, the pending request is cleared so an older load cannot fill
                        // this view.
                        Glide.with(rs).clear(rs);
                        rs.setImageDrawable(null);
                    }
                    bindAdBadge(imgHolder.itemView, row);
                } else if (holder instanceof ButtonBlockHolder) {
                    ButtonBlockHolder btnHolder = (ButtonBlockHolder) holder;
                    SduiBlockAdapter owner = btnHolder.adapter;
                    TextView tvBtn = btnHolder.buttonView;
                    MenuSection.Props p = section.props;
                    tvBtn.setText(p != null ? p.title : null);
                    // Defaults are 8 dp corners, 48 dp height, the "filled" style and a fixed blue
                    // fill; a radius that is present is used as given, while a height must be
                    // positive to replace the default.
                    int radiusDp = (p != null && p.cornerRadius != null) ? p.cornerRadius : 8;
                    int radiusPx = owner.dpToPx(radiusDp);
                    int heightDp = (p != null && p.height != null && p.height > 0) ? p.height : 48;
                    int heightPx = owner.dpToPx(heightDp);
                    String style = (p != null && p.style != null) ? p.style : "filled";
                    int defaultPrimary = 0xFF1976D2;
                    int fillColor = parseColorOrDefault(defaultPrimary,
                            p != null ? p.backgroundColor : null);
                    int textColor;
                    // Outline and text styles default the text to the fill color, and filled
                    // defaults it to white; an explicit titleColor overrides either. For example,
                    // "outline" with backgroundColor "#00AA00" and no titleColor draws a
                    // transparent button with a 1 dp #00AA00 border and #00AA00 text.
                    boolean useFillForText = "outline".equalsIgnoreCase(style)
                            || "text".equalsIgnoreCase(style);
                    textColor = parseColorOrDefault(
                            useFillForText ? fillColor : 0xFFFFFFFF,
                            p != null ? p.titleColor : null);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setCornerRadius(radiusPx);
                    if ("outline".equalsIgnoreCase(style)) {
                        bg.setColor(0x00000000);
                        bg.setStroke(owner.dpToPx(1), fillColor);
                    } else if ("text".equalsIgnoreCase(style)) {
                        bg.setColor(0x00000000);
                    } else {
                        bg.setColor(fillColor);
                    }
                    tvBtn.setBackground(bg);
                    tvBtn.setTextColor(textColor);
                    ViewGroup.LayoutParams lp = tvBtn.getLayoutParams();
                    lp.height = heightPx;
                    // Only fullWidth explicitly false wraps the width; null or true fills the
                    // parent.
                    lp.width = (p != null && Boolean.FALSE.equals(p.fullWidth))
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : ViewGroup.LayoutParams.MATCH_PARENT;
                    tvBtn.setLayoutParams(lp);
                    bindAdBadge(btnHolder.itemView, row);
                }

                // Report an ad impression once per row key; placeholder holders never count.
                AdSpec adSpec = (item != null) ? item.ad : section.ad;
                if (adSpec != null && !(holder instanceof EmptyBlockHolder)) {
                    // data is a set of keys, so add returns false for a row already counted;
                    // setItems does not clear this set in SDUI mode, so a row shown again after
                    // new items arrive is not logged again.
                    String impKey = "imp:".concat(row.getKey());
                    if (((HashSet) data).add(impKey)) {
                        AnalyticsEvents.logItemEvent("sdui_block_impression",
                                item != null ? item.id : section.id,
                                section.component,
                                true);
                    }
                }
                break;
            default:
                // Rows come from data, not menuItems; an exception in bindSite or bindWeather
                // silently ends the rest of this row's binding.
                WeatherNowHolder nowHolder = (WeatherNowHolder) holder;
                ObserveWeatherNowItem modelNow = (ObserveWeatherNowItem) ((ArrayList) data).get(position);
                String name = modelNow.name;

                try {
                    nowHolder.bindSite(modelNow);
                    nowHolder.bindWeather(modelNow);
                } catch (Exception ignored) { }
                break;
        }
    }

    /**
     * Weather-now mode: the rows become a copy of the list (the caller may sort them in place);
     * nothing is redrawn until refresh.
     */
    public final void replaceItems(List newItems) {
        // A null list becomes an empty one, so the weather-now count drops to 0 instead of
        // failing.
        this.data = newItems != null ? new ArrayList<>(newItems) : new ArrayList<>();
    }

    /** Redraws every row from the current data. */
    public final void refresh() {
        // notifyDataSetChanged rebinds every row; no per-item changes are computed.
        notifyDataSetChanged();
    }

    /**
     * Replace the current adapter data set with the given list.
     */
    public void setItems(List newItems) {
        (newItems != null ? Integer.valueOf(newItems.size()) : "null").toString();
        // Null clears the lists in place; a non-null list is copied, so later changes the caller
        // makes to it do not reach the adapter. In weather-now mode data receives its own separate
        // copy, because that mode counts and binds from data.
        if (newItems == null) {
            this.menuItems.clear();
            if (mMode == MODE_OBS_NOW) {
                ((ArrayList) this.data).clear();
            }
        } else {
            this.menuItems = new ArrayList<>(newItems);
            if (mMode == MODE_OBS_NOW) {
                this.data = new ArrayList<>(newItems);
            }
            newItems.size();
        }
        // Notifies right away, unlike replaceItems, which waits for refresh.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // ERMI and SDUI count menuItems, while weather-now counts data, so the weather-now list
        // changes size only through replaceItems or setItems.
        switch (mMode) {
            case MODE_ERMI:
                return menuItems.size();
            case MODE_SDUI:
                return menuItems.size();
            default:
                return ((ArrayList) data).size();
        }
    }
}
