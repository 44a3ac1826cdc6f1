package BriveVo;

import java.util.List;

/**
 * Observes the EEW history ViewModel for the page. Kind 0 takes the loaded entries (null when the
 * load failed), kind 1 the loading flag, which drives the pull-to-refresh spinner.
 */
public final class EewViewObserver implements EventCallback {
    public final EewHistoryView view;
    public final int kind;

    public EewViewObserver(EewHistoryView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value) {
        switch (kind) {
            case 0:
                view.submitRecords((List) value);
                return;
            default:
                // Only a TRUE value shows the spinner; null or FALSE hides it.
                if (view.swipeRefreshLayout != null) {
                    view.swipeRefreshLayout.setRefreshing(Boolean.TRUE.equals(value));
                }
                return;
        }
    }
}
