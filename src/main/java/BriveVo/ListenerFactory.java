/*
 * Supplies event listeners that report through the module's shared event reporter, plus one lazily
 * provided dependency. The constructor's argument order fixes kind: holder first gives 0, and get
 * builds a OnePointFiveClickListener with a clock; provider first gives 1, and get builds a
 * WebViewEventListener with a web view factory.
 */
package BriveVo;

public final class ListenerFactory implements AggregateSupplier {
    public final ListenerHolder holder;
    public final ValueSource provider;
    /**
     * Chooses the branch in get; only 0 has its own case, so any other value builds the web view
     * listener.
     */
    public final int kind;

    public ListenerFactory(ListenerHolder listenerHolder, LazyProvider2 lazyProvider2) {
        this.kind = 0;
        this.holder = listenerHolder;
        this.provider = lazyProvider2;
    }

    public ListenerFactory(LazyProvider2 lazyProvider2, ListenerHolder listenerHolder) {
        this.kind = 1;
        this.provider = lazyProvider2;
        this.holder = listenerHolder;
    }

    /**
     * Each call reads the reporter and the provider again and returns a new listener; nothing is
     * cached between calls.
     */
    @Override
    public final Object get() {
        WebViewEventListener webViewEventListener;
        switch (this.kind) {
            case 0:
                EventReporter eventReporter = (EventReporter) this.holder.module.eventReporter;
                MediaBlockHelper.checkProvidesNonNull(eventReporter);
                return new OnePointFiveClickListener(eventReporter, (ClockSource2) this.provider.get());
            default:
                WebViewFactory webViewFactory = (WebViewFactory) this.provider.get();
                EventReporter eventReporter2 = (EventReporter) this.holder.module.eventReporter;
                MediaBlockHelper.checkProvidesNonNull(eventReporter2);
                webViewEventListener = new WebViewEventListener(webViewFactory, eventReporter2);
                return webViewEventListener;
        }
    }
}
