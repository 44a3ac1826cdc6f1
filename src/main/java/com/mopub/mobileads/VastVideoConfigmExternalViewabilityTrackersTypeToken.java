/*
 * Subclassing keeps Map<String, String> available at runtime as a Gson type.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class VastVideoConfigmExternalViewabilityTrackersTypeToken extends TypeToken<Map<String, String>> {}
