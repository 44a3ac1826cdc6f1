/*
 * Subclassing keeps ArrayList<VastTracker> readable at runtime for Gson type lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VastVideoConfigmClickTrackersTypeToken extends TypeToken<ArrayList<VastTracker>> {}
