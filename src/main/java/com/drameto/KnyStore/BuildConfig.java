package com.drameto.knystore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.drameto.knystore";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.drameto.knystore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "release_sdk_platform_21";
  public static final int VERSION_CODE = 2020012107;
  public static final String VERSION_NAME = "3.5.5.6-20200624";
  public static final String API_CLIENT_VERSION = "2019122914";
  public static final String TEST_DEVICE_ID = "8616774F2AE9142F18A4BDCF673749E9";
  public static final String API_USER_AGENT = "KNY Weather Android - release - 20200624";
}
