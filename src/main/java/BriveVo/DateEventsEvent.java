package BriveVo;

import com.drameto.common.model.RemoteConfig.DateEvent;

import java.util.List;

/**
 * Bus event of the older main screen: the remote date events arrived; the home page shows the one
 * that matches today.
 */
public final class DateEventsEvent {
    public final List<DateEvent> dateEvents;

    public DateEventsEvent(List<DateEvent> dateEvents) {
        this.dateEvents = dateEvents;
    }
}
