// Stand-in for the Mobile Ads SDK internal device tier manager (not rebuilt: the SDK is not served; no ad ever fills, so no device tier is measured).
package com.google.android.gms.ads.nonagon.devicetier;

public class DeviceTierManager {
}
