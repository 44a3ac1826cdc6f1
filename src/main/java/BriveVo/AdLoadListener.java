/*
 * Single-method callback through which a caller is handed an AdSelection.
 */
package BriveVo;

import com.drameto.ads.AdSelection;

public interface AdLoadListener {
    void onAdLoaded(AdSelection ad);
}
