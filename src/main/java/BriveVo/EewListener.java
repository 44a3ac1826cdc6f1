package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the EEW history page: reloads the history through the page's ViewModel.
 */
public final class EewListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EewHistoryView view;

    public EewListener(EewHistoryView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        EewHistoryViewModel viewModel = view.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        } else if (view.swipeRefreshLayout != null) {
            // Without a ViewModel nothing can load, so the spinner is put away at once.
            view.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
