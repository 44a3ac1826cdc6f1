/*
 * Contract for an ad loader: fed data through a ByteReader, given a listener and request, told of
 * timed events and completion; start and stop hooks default to doing nothing.
 */
package BriveVo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.zzat;

public interface AdLoader {
    void load(ByteReader byteReader) throws zzat;

    void setListener(AdListener adListener, AdRequest adRequest);

    void onEvent(int eventType, long timestamp);

    void onComplete();

    default void onStart() {
    }

    default void onStop() {
    }
}
