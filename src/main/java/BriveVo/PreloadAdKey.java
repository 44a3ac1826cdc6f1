/*
 * Identifies a preloaded ad by ad unit id and format. The tag is carried along but plays no part
 * in equality or hashing.
 */
package BriveVo;

import com.google.android.gms.ads.AdFormat;

import java.util.Locale;
import java.util.Objects;

public final class PreloadAdKey {
    public final String adUnitId;
    public final AdFormat format;
    public final String tag;

    /**
     * The request's payload is the ad unit id, extra the format and aux the tag.
     */
    public PreloadAdKey(AdRequest2 adRequest) {
        this.adUnitId = (String) adRequest.payload;
        this.format = (AdFormat) adRequest.extra;
        this.tag = (String) adRequest.aux;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PreloadAdKey) {
            PreloadAdKey pair = (PreloadAdKey) obj;

            // Equal only when the ad unit ids match and both formats are non-null and equal, so a
            // key with a null format equals no key.
            if (adUnitId.equals(pair.adUnitId)) {
                if (format != null && pair.format != null) {
                    return format.equals(pair.format);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(adUnitId, format);
    }

    public final String getFormatName() {
        if (format == null) {
            return "unknown";
        }
        // The enum name is lower-cased with a fixed locale, so BANNER gives "banner" and the
        // result does not change with the device language.
        return format.name().toLowerCase(Locale.ENGLISH);
    }
}
