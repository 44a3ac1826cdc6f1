package BriveVo;

/**
 * Module of an ad component ({@link AdComponent}) that supplies the listener that hears the ad's events; set on the
 * component's builder before it is built.
 */
public final class AdListenerModule {
}
