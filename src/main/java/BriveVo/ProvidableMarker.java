/*
 * Empty marker interface; types implement it only to be tagged.
 */
package BriveVo;

public interface ProvidableMarker {}
