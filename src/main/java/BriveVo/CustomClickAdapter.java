/*
 * Forwards custom-format ad clicks to the holder's click listener, wrapping the source in the
 * holder's shared CustomAdWrapper. Clicks are dropped when no click listener is set, and the
 * wrapper is created once under the holder's lock and then reused.
 */
package BriveVo;

public final class CustomClickAdapter extends CustomClickListenerStub {
    public final ClickListenerHolder holder;

    public CustomClickAdapter(ClickListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCustomClick(CustomFormatAdSource source, String unit) {
        ClickListenerHolder listenerHolder = this.holder;
        if (listenerHolder.clickListener == null) {
            return;
        }
        CustomAdWrapper c;
        synchronized (listenerHolder) {
            c = listenerHolder.wrapper;
            if (c == null) {
                c = new CustomAdWrapper(source);
                listenerHolder.wrapper = c;
            }
        }
        // The listener is called outside the lock, so it never runs while the holder is locked.
        listenerHolder.clickListener.onCustomClick(c, unit);
    }
}
