package BriveVo;

/**
 * The "no options" value of a Play services API (Api.ApiOptions.NoOptions): declares no members
 * of its own.
 */
public final class EmptyMarkerHook implements com.google.android.gms.common.api.Api.ApiOptions.NotRequiredOptions {}
