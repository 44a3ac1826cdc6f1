/*
 * Subclassing keeps List<VastTrackerTwo> readable at runtime for Gson type lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VastVideoConfigTwo_clickTrackersTypeToken extends TypeToken<List<VastTrackerTwo>> {}
