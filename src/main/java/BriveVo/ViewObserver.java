package BriveVo;

import java.util.List;

/**
 * The earthquake report list's observers. Kind 0: each load result of the reports (a list shows;
 * an error or empty result shows its message while nothing is listed). Kind 1: a failed sync's
 * message, shown while nothing is listed. Either way the pull-to-refresh spinner stops.
 */
public final class ViewObserver implements EventCallback {
    public final AdListView view;
    public final int kind;

    public ViewObserver(AdListView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object value) {
        QuakeReportAdapter2 adapter = view.adapter;
        if (kind == 0) {
            ForecastResult result = (ForecastResult) value;
            if (result == null || result.isLoading()) {
                return;
            }
            stopRefreshing();
            if (adapter == null) {
                return;
            }
            if (result.data instanceof List && !((List) result.data).isEmpty()) {
                adapter.setReports((List) result.data);
            } else if (!adapter.hasItems() && result.message != null) {
                adapter.showStatus(result.message);
            }
            return;
        }
        stopRefreshing();
        if (adapter != null && value != null && !adapter.hasItems()) {
            adapter.showStatus(String.valueOf(value));
        }
    }

    private void stopRefreshing() {
        view.refreshing = false;
        if (view.swipeRefresh != null) {
            view.swipeRefresh.setRefreshing(false);
        }
    }
}
