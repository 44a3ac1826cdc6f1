package BriveVo;

import com.drameto.ads.AdManager;
import com.drameto.ads.AdUnitFile;

/**
 * What AdSelector.selectAds needs besides the candidates: the manager, the fullpage unit file
 * (its capGroup and levelCaps) and the moment of the selection.
 */
public final class SelectRequest {
    public final AdManager manager;
    public final AdUnitFile unitFile;
    public final long timestamp;

    public SelectRequest(AdManager manager, AdUnitFile unitFile, long timestamp) {
        this.manager = manager;
        this.unitFile = unitFile;
        this.timestamp = timestamp;
    }
}
