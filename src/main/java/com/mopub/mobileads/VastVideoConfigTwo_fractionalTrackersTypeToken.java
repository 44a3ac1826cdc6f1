/*
 * Subclassing keeps List<VastFractionalProgressTrackerTwo> readable at runtime for Gson type
 * lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VastVideoConfigTwo_fractionalTrackersTypeToken extends TypeToken<List<VastFractionalProgressTrackerTwo>> {}
