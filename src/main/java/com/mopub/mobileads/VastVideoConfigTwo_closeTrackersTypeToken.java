/*
 * Subclassing keeps List<VastTrackerTwo> available at runtime as a Gson type.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VastVideoConfigTwo_closeTrackersTypeToken extends TypeToken<List<VastTrackerTwo>> {}
