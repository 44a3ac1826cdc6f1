package BriveVo;

/**
 * Mutable holder for one RequestHandle; the field is null until assigned.
 */
public final class RequestHolder {
    public RequestHandle request;
}
