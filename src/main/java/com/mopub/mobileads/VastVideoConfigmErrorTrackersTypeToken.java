/*
 * Subclassing keeps ArrayList<VastTracker> available at runtime as a Gson type.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VastVideoConfigmErrorTrackersTypeToken extends TypeToken<ArrayList<VastTracker>> {}
