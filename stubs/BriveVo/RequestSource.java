// Stand-in for the Mobile Ads SDK internal adapter source that the RTB registry (KeyedRegistry) and the adapter resolver ask for mediation adapters (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no adapter is ever created).
package BriveVo;

import android.os.RemoteException;

public class RequestSource {
    /** The mediation adapter of this class name; none exists here, so null. */
    public AdLoaderService createAdapter(String adapterClassName) throws RemoteException {
        return null;
    }

    /** The wrapper of the mediation adapter of this class name, for the ad response json; none exists here, so null. */
    public MediationAdapterWrapper fetchResponse(org.json.JSONObject json, String adapterClassName) {
        return null;
    }
}
