package BriveVo;

/**
 * State of one ad request in flight: the request info it was made with.
 */
public final class RequestState {
    public Object requestInfo;

    public RequestState(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
