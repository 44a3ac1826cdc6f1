/*
 * Subclassing keeps List<VastAbsoluteProgressTrackerTwo> readable at runtime for Gson type
 * lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VastVideoConfigTwo_absoluteTrackersTypeToken extends TypeToken<List<VastAbsoluteProgressTrackerTwo>> {}
