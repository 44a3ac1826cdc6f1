package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.util.Collections;
import java.util.List;

/**
 * Observer of the CAP repository for the message list. kind 0: a result (ForecastResult) fills
 * the list, keeping earlier messages under an error notice when a refresh fails; kind 1: a status
 * text is shown above the messages (null removes it).
 */
public final class CapObserver implements EventCallback {
    public final CapMessagesView view;
    public final int kind;

    public CapObserver(CapMessagesView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value) {
        CapMessageAdapter adapter = view.adapter;
        if (adapter == null) return;
        if (kind == 1) {
            adapter.statusText = value != null ? String.valueOf(value) : null;
            adapter.listItems = adapter.buildItems();
            adapter.notifyDataSetChanged();
            return;
        }
        ForecastResult result = (ForecastResult) value;
        if (result == null) return;
        if (result.isLoading()) {
            // Messages already shown stay while loading; an empty list shows the loading text.
            if (adapter.messages.isEmpty()) {
                adapter.showStatus(result.message != null ? result.message : "");
            }
            return;
        }
        view.stopRefreshing();
        if (result.hasData()) {
            List<CapMessages.Message> messages = (List<CapMessages.Message>) result.data;
            view.capItems = messages;
            adapter.messages = messages;
            // A failed refresh keeps the earlier messages and shows why above them.
            adapter.statusText = result.isSuccess() ? null : result.message;
            adapter.listItems = adapter.buildItems();
            adapter.notifyDataSetChanged();
        } else {
            view.capItems = null;
            adapter.messages = Collections.EMPTY_LIST;
            adapter.showStatus(result.message != null ? result.message : "");
        }
    }
}
