/*
 * Subclassing keeps Map<String, String> readable at runtime for Gson type lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class VastVideoConfigTwo_externalViewabilityTrackersTypeToken extends TypeToken<Map<String, String>> {}
