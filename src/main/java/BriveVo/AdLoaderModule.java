package BriveVo;

/**
 * Module of an ad component ({@link AdComponent}) that supplies the loader that fetches the ad; set on the
 * component's builder before it is built.
 */
public final class AdLoaderModule {
}
