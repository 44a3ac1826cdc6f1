// Stand-in for the Mobile Ads SDK internal media format option of an ad request (not rebuilt: play-services-ads is not served; no member is called; no ad ever fills).
package BriveVo;

/** Which media format (image, video, any) a native ad request asks for, as its request config carries it. */
public interface MediaFormatOption {
}
