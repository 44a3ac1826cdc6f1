package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * Passes the data kind the user picked on a map screen to that screen.
 */
public final class ShowDataListener {
    public final BaseMapActivity activity;

    public ShowDataListener(BaseMapActivity activity) {
        this.activity = activity;
    }

    public final void onKindSelected(ShowDataKind kind) {
        activity.onShowDataKindChanged(kind);
    }

    /** A time step picked on the time bar; the view model republishes the data for it. */
    public final void onIndexSelected(int index) {
        if (activity.viewModel != null) {
            activity.viewModel.indexState.setValue(index);
        }
    }
}
