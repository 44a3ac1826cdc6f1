/*
 * Immutable value holder for an activity, an optional ad overlay, a content URL and a URI, with
 * value-based equals, hashCode and toString. Two instances are equal when all four fields match,
 * where null matches only null for the three nullable fields. hashCode folds the same four fields,
 * so equal instances hash alike. activity must be non-null, because all three methods call methods
 * on it directly.
 */
package BriveVo;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OfflineUtilsParams extends OfflineUtilsParamsBase {
    public final Activity activity;
    public final zzm adOverlay;
    public final String contentUrl;
    public final String uri;

    public OfflineUtilsParams(Activity activity, zzm adOverlay, String contentUrl, String uri) {
        super();
        this.activity = activity;
        this.adOverlay = adOverlay;
        this.contentUrl = contentUrl;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if(other == this) {
            return true;
        }

        if(other instanceof OfflineUtilsParamsBase) {
            OfflineUtilsParams params = (OfflineUtilsParams)(OfflineUtilsParamsBase)other;
            Activity otherActivity = params.activity;
            // Fields are compared in order, and the first mismatch falls through to return false.
            if(this.activity.equals(otherActivity)) {
                zzm otherOverlay = params.adOverlay;
                zzm overlay = this.adOverlay;
                if(overlay == null) {
                    same = otherOverlay == null;
                }
                else {
                    same = overlay.equals(otherOverlay);
                }

                if(same) {
                    String otherContentUrl = params.contentUrl;
                    String ownContentUrl = this.contentUrl;
                    if(ownContentUrl == null) {
                        same = otherContentUrl == null;
                    }
                    else {
                        same = ownContentUrl.equals(otherContentUrl);
                    }

                    if(same) {
                        String otherUri = params.uri;
                        String ownUri = this.uri;
                        if(ownUri == null) {
                            same = otherUri == null;
                        }
                        else {
                            same = ownUri.equals(otherUri);
                        }

                        if(same) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int part;
        // Each step XORs in one field's hash and multiplies by the prime 1000003, with int
        // overflow wrapping silently; a null field contributes 0. Example: with only the activity
        // set and its hash h, the result is (h ^ 1000003) multiplied by 1000003 three times.
        int hash = (this.activity.hashCode() ^ 1000003) * 1000003;
        zzm overlay = this.adOverlay;
        if(overlay == null) {
            part = 0;
        }
        else {
            part = overlay.hashCode();
        }

        hash = (hash ^ part) * 1000003;
        String ownContentUrl = this.contentUrl;
        if(ownContentUrl == null) {
            part = 0;
        }
        else {
            part = ownContentUrl.hashCode();
        }

        hash = (hash ^ part) * 1000003;
        String ownUri = this.uri;
        if(ownUri == null) {
            part = 0;
        }
        else {
            part = ownUri.hashCode();
        }

        return hash ^ part;
    }

    @Override
    public final String toString() {
        String activityText = this.activity.toString();
        int activityLength = activityText.length();
        String overlayText = String.valueOf(this.adOverlay);
        int overlayLength = overlayText.length();
        String ownContentUrl = this.contentUrl;
        int contentUrlLength = String.valueOf(ownContentUrl).length();
        String ownUri = this.uri;
        // The capacity is the sum of the four field texts plus allowances for the literal
        // separators, so the builder is sized up front. String.valueOf makes a null field count as
        // the four characters of "null".
        int capacity = activityLength + 40 + overlayLength + 13 + contentUrlLength + 6 + String.valueOf(ownUri).length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        MessageUtils.appendAll(builder, "OfflineUtilsParams{activity=", activityText, ", adOverlay=", overlayText);
        MessageUtils.appendAll(builder, "", ownContentUrl, ", uri=", ownUri);
        builder.append("}");
        return builder.toString();
    }
}
