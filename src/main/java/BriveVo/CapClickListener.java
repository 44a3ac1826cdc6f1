package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the CAP message list: asks the repository for fresh messages even when the
 * ones shown are still recent.
 */
public final class CapClickListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CapMessagesView view;

    public CapClickListener(CapMessagesView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        // Without a view model (host is not an activity) there is nothing to reload.
        if (view.viewModel == null) {
            view.stopRefreshing();
            return;
        }
        view.viewModel.repository.refresh(null, true);
    }
}
