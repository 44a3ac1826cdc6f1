/*
 * Binds each EEWAlertEntry in alerts to an inflated card: an intensity label, countdown text and
 * colours. The card whose identifier equals selectedId also gets a stroke, a raised elevation and
 * wider padding. That card's holder and alert are remembered, and countdownRunnable is reposted on
 * handler 300 ms after each bind of it. Recycling that holder cancels the pending runnable. Clicks
 * go through a RowClickListener built on every bind.
 */
package BriveVo;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWAlertEntry;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.ArrayList;

/**
 * 地震速報告警 RecyclerView 適配器
 * 支援多條告警同時顯示、震度配色、選中高亮 + 倒數計時
 */
public final class EewAlertAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * A raw list of EEWAlertEntry items, indexed by adapter position; its size is the item count.
     */
    public ArrayList alerts;
    public TaskDispatcher listener;
    /**
     * The highlighted alert's identifier; while it is null no card matches, because equals against
     * null is false.
     */
    public String selectedId = null;
    /**
     * Set when the selected alert binds and cleared when this holder is recycled.
     */
    public EewCardHolder selectedHolder = null;
    public Handler handler;
    public Handler uiHandler;
    /**
     * Removed before every repost and on recycle, so this class keeps at most one of it pending.
     */
    public CardAdapterTask countdownRunnable;
    public CardAdapterTask pendingTask;
    public boolean isExpanded = false;

    public EEWAlertEntry selectedAlert = null;
    public boolean hasSelection = false;

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        CardAdapterTask countdownTask = this.countdownRunnable;
        Handler actionHandler = this.handler;
        var holder = (EewCardHolder)viewHolder;
        String str = "已抵達";
        EEWAlertEntry alert = (EEWAlertEntry)this.alerts.get(position);

        EEWProcessedData stats = alert.getProcessedData();
        long remainingTime = alert.getRemainingTimeMs();
        // Any remaining time at or below zero counts as arrived, including exactly 0 ms.
        int arrived = (remainingTime <= 0) ? 1 : 0;

        double intensity;
        String intensityText;
        {
            String str2;
            double intensityVal = stats.getIntensityScale();
            // An invalid measurement only replaces the label with "--"; the raw intensityScale
            // still picks the colours below.
            boolean isInvalid = EewDataQuality.validate(stats.getOriginalData()).hasInvalidMeasurement();

            if (isInvalid) {
                str2 = "--";
            } else {
                double displayScale = stats.getDisplayIntensityScale();
                // The half-levels are matched as exact doubles 5.5, 5.7, 6.5 and 6.7. Any other
                // value is truncated, so 4.8 shows "4級" and 5.6 shows "5級".
                if (displayScale == 5.5) {
                    str2 = "5弱";
                } else if (displayScale == 5.7) {
                    str2 = "5強";
                } else if (displayScale == 6.5) {
                    str2 = "6弱";
                } else if (displayScale == 6.7) {
                    str2 = "6強";
                } else {
                    int intLevel = (int)displayScale;
                    str2 = MessageUtils.appendIntAndString(intLevel, "級", new StringBuilder());
                }
            }
            intensity = intensityVal;
            intensityText = str2;
        }

        TextView tvIntensity = holder.tvIntensity;
        View cardContent = holder.cardContent;
        TextView countdownTV = holder.tvCountdown;
        MaterialCardView cardRoot = holder.cardRoot;
        tvIntensity.setText(intensityText);

        // Distance over 500 km wins over arrival: the card shows "太遠" even after the remaining
        // time reaches zero.
        if (stats.getDistanceKm() > 500.0) {
            countdownTV.setText("太遠");
        } else {
            if (arrived != 0) {
                countdownTV.setText(str);
            } else {
                // Integer division truncates, so 12,500 ms shows "12秒" and 999 ms shows "0秒".
                long remainingSeconds = remainingTime / 1000L;
                countdownTV.setText(remainingSeconds >= 0L ? remainingSeconds + "秒" : str);
            }
        }

        boolean selected = alert.getIdentifier().equals(this.selectedId);

        Context context = holder.itemView.getContext();
        // Arrived cards use fixed colours; the others take background and text colour from
        // IntensityColors by the raw scale.
        if (arrived != 0) {
            cardContent.setBackgroundColor(-9079435);
            tvIntensity.setTextColor(-1);
            countdownTV.setTextColor(-1);
        } else {
            int bgColor = IntensityColors.getIntensityColor(context, (float)intensity);
            int textColor = IntensityColors.getIntensityTextColor(context, (float)intensity);
            cardContent.setBackgroundColor(bgColor);
            tvIntensity.setTextColor(textColor);
            countdownTV.setTextColor(textColor);
        }

        if (selected) {
            // Removing before posting keeps a single pending runnable when the selected card
            // rebinds again and again.
            actionHandler.removeCallbacks(countdownTask);
            this.selectedHolder = holder;
            this.selectedAlert = alert;
            this.hasSelection = true;

            int strokeColor;
            // Arrived gets -1. Ten seconds or less with a scale below 6.5 gets -47872, e.g. 8,000
            // ms at 5.0. Otherwise it is -10496, e.g. 8,000 ms at 6.7 or 15,000 ms at any scale.
            if (remainingTime <= 0) {
                strokeColor = -1;
            } else if (remainingTime <= 10000 && !(intensity >= 6.5)) {
                strokeColor = -47872;
            } else {
                strokeColor = -10496;
            }
            cardRoot.setStrokeColor(strokeColor);
            cardRoot.setCardElevation(8.0f);
            // dp are converted to pixels: 4 dp at density 2.0 is 8 px, and unselected cards get 1
            // dp.
            int padding = (int)(context.getResources().getDisplayMetrics().density * 4.0f);
            cardContent.setPadding(padding, padding, padding, padding);

            actionHandler.postDelayed(countdownTask, 300L);
        } else {
            cardRoot.setStrokeColor(0);
            cardRoot.setCardElevation(4.0f);
            int padding = (int)(context.getResources().getDisplayMetrics().density * 1.0f);
            cardContent.setPadding(padding, padding, padding, padding);
        }

        // A new listener on each bind carries this position's alert, not one from an earlier bind
        // of a reused holder.
        cardRoot.setOnClickListener(new RowClickListener(this, 3, alert));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        final var view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_eew_alert_card, parent, false);
        var holder = new EewCardHolder(view);

        holder.cardRoot = (MaterialCardView) view.findViewById(DetailIds.card_root);
        holder.cardContent = (LinearLayout) view.findViewById(DetailIds.card_content);
        holder.tvIntensity = (TextView) view.findViewById(DetailIds.tv_intensity);
        holder.tvCountdown = (TextView) view.findViewById(DetailIds.tv_countdown);

        return holder;
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        // selectedId and hasSelection stay as they are, so a later bind of the same alert selects
        // it again and reposts the runnable.
        if ((EewCardHolder)holder == selectedHolder) {
            handler.removeCallbacks(countdownRunnable);
            this.selectedHolder = null;
            this.selectedAlert = null;
        }
    }

    @Override
    public final int getItemCount() {
        return alerts.size();
    }
}
