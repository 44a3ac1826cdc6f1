package BriveVo;

/**
 * Module of an ad component ({@link AdComponent}) that supplies the view the ad is shown in; set on the
 * component's builder before it is built.
 */
public final class AdViewModule {
}
