// Stand-in for the Mobile Ads SDK internal base of its ad loaders (not rebuilt: the SDK is not served; no member of it is called; no ad ever fills).
package BriveVo;

/** The common supertype of the SDK's ad loaders (AbstractAdLoader). */
public abstract class AdLoaderBase {
}
