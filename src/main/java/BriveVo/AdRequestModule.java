package BriveVo;

/**
 * Module of an ad component ({@link AdComponent}) that supplies the ad request (its ad unit and targeting); set on the
 * component's builder before it is built.
 */
public final class AdRequestModule {
}
