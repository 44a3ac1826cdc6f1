// Stand-in for the Mobile Ads SDK internal event pipeline (source, filter, mapper, store and dispatcher of ad events) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class EventPipeline {
    public final EventSource source;
    public final EventFilter filter;
    public final EventMapper mapper;
    public final EventStore store;
    public final EventDispatcher dispatcher;

    public EventPipeline(EventSource source, EventFilter filter, EventMapper mapper, EventStore store, EventDispatcher dispatcher) {
        this.source = source;
        this.filter = filter;
        this.mapper = mapper;
        this.store = store;
        this.dispatcher = dispatcher;
    }
}
