/*
 * Subclassing keeps List<VastTracker> readable at runtime for Gson type lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VastIconConfigmClickTrackingUrisTypeToken extends TypeToken<List<VastTracker>> {}
