package com.drameto.common;

import BriveVo.ApiClient;
import BriveVo.LocationResolver;

/**
 * Settings of the old screens and services. Their API hosts are the app's own base URL, whose
 * routing follows the app's URL table (ApiUrlRegistry); the default location is the one the
 * earthquake warnings fall back to.
 */
public final class Config {
    public static final String API_HOST = ApiClient.BASE_URL;
    public static final String API_HOST_EEW = ApiClient.BASE_URL;
    public static final double DEFAULT_LOCATION_LATITUDE = LocationResolver.FALLBACK_LATITUDE;
    public static final double DEFAULT_LOCATION_LONGITUDE = LocationResolver.FALLBACK_LONGITUDE;

    private Config() {
    }
}
