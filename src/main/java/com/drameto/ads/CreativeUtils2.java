package com.drameto.ads;

/** {@link com.drameto.ads.AdUnitFile.Creative} 的輔助函式。 */
public abstract class CreativeUtils2 {

    /** 此 Creative 是否為 url 類型。 */
    public static boolean isUrl(AdUnitFile.Creative c) {
        // A null creative is not url, and the type match is case-sensitive.
        return c != null && "url".equals(c.type);
    }
}
