/*
 * Subclassing keeps Set<String> readable at runtime for Gson type lookups.
 */
package com.mopub.mobileads;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public class VastVideoConfigmAvidJavascriptResourcesTypeToken extends TypeToken<Set<String>> {}
