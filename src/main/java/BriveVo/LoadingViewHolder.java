/*
 * Drives a card's loading area or, when built with the connection constructor, forwards a
 * connection failure to a callback. In view mode, create finds the progress indicator, title, hint
 * and reload button, and applyState shows one group per status. showWithDelay starts the button
 * spinner and sets loading, which stops applyState from resetting the button. In connection mode
 * the same fields hold the ConnectionManager, the client and the ApiKey. onConnectionFailed then
 * posts notifyFailure to the manager's main handler, which looks up the callback by that key.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

/**
 * 載入畫面控制：依載入狀態切換進度圈、無資料標題與說明文字，並管理重新載入按鈕的動畫。
 *
 * <p>另一個建構式用於把連線失敗結果轉交給對應的回呼；此時 {@link #progressIndicator}
 * 存放連線用戶端，{@link #titleView} 存放用戶端鍵值。
 */
public final class LoadingViewHolder implements ConnectionFailureListener
{
    /** 按鈕動畫任務，或連線管理器 */
    public final Object host;

    public Object reloadButton;
    public final Object titleView;
    /**
     * Set by showWithDelay; while it is true, applyState leaves the button's spinner, enabled
     * state and alpha alone.
     */
    public boolean loading;
    public final Object progressIndicator;
    public Object hintView;

    public LoadingViewHolder(final View progressIndicator, final TextView titleView, final TextView hintView, final ImageView reloadButton) {
        // This TaskRunner is both the spinner task handed to startSpinner and the callback removed
        // from the button when it is reset.
        host = new TaskRunner(11, this);
        this.progressIndicator = progressIndicator;
        this.titleView = titleView;
        this.hintView = hintView;
        this.reloadButton = reloadButton;
    }

    public LoadingViewHolder(final ConnectionManager connectionManager, final ApiClient client, final com.google.android.gms.common.api.internal.ApiKey clientKey)
    {
        Objects.requireNonNull(connectionManager);
        this.host = connectionManager;
        hintView = null;
        reloadButton = null;
        loading = false;
        this.progressIndicator = client;
        this.titleView = clientKey;
    }

    /**
     * 從 layout 取得進度圈、標題、說明與重新載入按鈕建立控制器，並套用卡片次要文字色。
     */
    public static LoadingViewHolder create(final RelativeLayout root, final Runnable onReload)
    {
        final TextView title = root.findViewById(ResourceIds3.loading_message);
        final TextView hint = root.findViewById(ResourceIds3.loading_message_hint);

        // This fallback color is used only when the theme does not resolve appCardTextSecondary;
        // resolveRefs true follows attribute references to the final value.
        int textColor = Color.parseColor("#B3FFFFFF");
        final TypedValue tv = new TypedValue();
        if (root.getContext().getTheme().resolveAttribute(ResourceAttrs.appCardTextSecondary, tv, true)) {
            textColor = tv.data;
        }

        if (title != null)
        {
            title.setText(R.string.card_no_data_title);
            title.setTextColor(textColor);
        }
        if (hint != null) hint.setTextColor(textColor);

        final ImageView reloadButton = root.findViewById(ResourceIds3.btn_chart_reload);
        // Any of these ids may be missing; the holder keeps the nulls, and setVisible and the
        // button checks skip them.
        final LoadingViewHolder vh = new LoadingViewHolder(root.findViewById(ResourceIds3.progressBar), title, hint, reloadButton);
        if (reloadButton != null)
        {
            reloadButton.setOnClickListener(new ClickDispatcher(reloadButton, vh, onReload, 0));
        }
        return vh;
    }

    /** 顯示或隱藏（GONE）view；view 為 null 時略過 */
    public static void setVisible(final View v, final boolean visible)
    {
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 連線失敗時，交由連線管理器的 Handler 處理。
     */
    @Override
    public void onConnectionFailed(final ConnectionResult result)
    {
        // Posting runs the callback lookup on the manager's handler. This method and notifyFailure
        // need the connection constructor, since host must be a ConnectionManager.
        final Runnable _handler = () -> notifyFailure(result);
        ((ConnectionManager)host).mainHandler.post(_handler);
    }

    /** 將連線失敗結果通知該用戶端鍵值對應的回呼 */
    public void notifyFailure(final ConnectionResult result)
    {
        // A key with no registered callback drops the result silently.
        final ConnectionCallback callback = (ConnectionCallback)((ConnectionManager)host).callbacks.get((com.google.android.gms.common.api.internal.ApiKey)titleView);
        if (callback != null) callback.onFailure(result);
    }

    /**
     * 依載入狀態切換各 view 的顯示；狀態為 null 時全部隱藏。
     */
    public void applyState(final ForecastResult state, boolean invokeOnFailure)
    {
        // These casts need the view constructor.
        final TaskRunner action = (TaskRunner)host;
        final View btn = (ImageView)reloadButton;
        final TextView hint = (TextView)hintView;
        final TextView title = (TextView)titleView;
        final View progress = (View)progressIndicator;
        // A null state hides all three views and, unless loading is set, resets the button.
        if (state == null)
        {
            setVisible(progress, false);
            setVisible(title, false);
            setVisible(hint, false);
            if (!(loading))
            {
                loading = false;
                if (btn != null)
                {
                    // Removing the runner cancels a pending spinner post before the animation is
                    // cleared and the button is re-enabled at full alpha.
                    btn.removeCallbacks(action);
                    btn.clearAnimation();
                    btn.setEnabled(true);
                    btn.setAlpha(1.0f);
                }
            }
        }
        else
        {
            // Ordinal 0 shows only the progress indicator, hidden if invokeOnFailure is set, and
            // returns without touching the button. Ordinals 2 and 3 show title and hint; any other
            // ordinal hides everything.
            final int ordinal = state.status.ordinal();
            if (ordinal == 0)
            {
                // 載入中：只顯示進度圈
                setVisible(progress, !(invokeOnFailure));
                setVisible(title, false);
                setVisible(hint, false);
                return;
            }
            if (ordinal != 2 && ordinal != 3)
            {
                setVisible(progress, false);
                setVisible(title, false);
                setVisible(hint, false);
                if (!(loading))
                {
                    loading = false;
                    if (btn != null)
                    {
                        btn.removeCallbacks(action);
                        btn.clearAnimation();
                        btn.setEnabled(true);
                        btn.setAlpha(1.0f);
                    }
                }
            }
            else
            {
                // 顯示無資料標題與說明
                setVisible(progress, false);
                setVisible(title, !(invokeOnFailure));
                setVisible(hint, !(invokeOnFailure));
                if (!(loading))
                {
                    loading = false;
                    if (btn != null)
                    {
                        btn.removeCallbacks(action);
                        btn.clearAnimation();
                        btn.setEnabled(true);
                        btn.setAlpha(1.0f);
                    }
                }
            }
        }
    }

    /**
     * 重新載入按鈕可用時開始轉動動畫，2 秒後執行 {@code onStart}。
     */
    public void showWithDelay(final Runnable onStart)
    {
        final View b = (ImageView)reloadButton;
        // A missing or disabled button ends the call with nothing started and loading unchanged.
        if (b == null || !b.isEnabled()) return;
        NetworkInfoUtil.startSpinner(b, (TaskRunner)host);
        loading = true;
        // onStart is wrapped in ActionRunnable and posted on the button 2000 ms later, not run
        // here.
        b.postDelayed(new ActionRunnable(this, 15, onStart), 2_000L);
    }

}
