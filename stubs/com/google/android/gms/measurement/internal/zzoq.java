// Stand-in for the Firebase measurement internal event parcel zzoq (not rebuilt: the served play-services-measurement 24.0.0 has no class of this name; the app's code only passes it on).
package com.google.android.gms.measurement.internal;

/** One measurement event handed to a remote event listener. */
public final class zzoq {
}
