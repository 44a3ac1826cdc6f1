package BriveVo;

/**
 * Mutable holder for the current ad request of the ads SDK's WebView profile check (an SDK
 * internal, not rebuilt: only its presence is read); the field is null until assigned.
 */
public final class RequestHolder {
    public Object request;
}
