/*
 * Declares two preference flags that enable an App Set ID info timeout, which defaults to off, and
 * set it to 2000 milliseconds.
 */
package BriveVo;

public abstract class AppSetIdFlags {
    public static final PrefEntry APP_SET_ID_INFO_GMSCORE_ENABLED =
            PrefEntry.ofBoolean("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public static final PrefEntry APP_SET_ID_INFO_GMSCORE_MILLIS =
            PrefEntry.ofLong("gads:timeout_for_app_set_id_info_gmscore:millis", 2000L);
}
