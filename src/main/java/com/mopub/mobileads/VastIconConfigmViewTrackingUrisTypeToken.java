/*
 * Subclassing keeps List<VastTracker> available at runtime as a Gson type.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VastIconConfigmViewTrackingUrisTypeToken extends TypeToken<List<VastTracker>> {}
