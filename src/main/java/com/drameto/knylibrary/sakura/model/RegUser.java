/*
 * Public-field data holder for a device registration: app name, version and identifier, device
 * type, push token and type, installation id, the logged-in account, time zone and location.
 */
package com.drameto.knylibrary.sakura.model;

public class RegUser {

    public String appName;
    public String appVersion;
    public String deviceType;                // 기기 종류
    public String deviceToken;            // 등록된 Token
    public String installationId;            // 등록된 INSTALLATION ID
    public int versionCode;
    public String pushType;
    public UserInfo userInfo;                // Login account
    public String timeZone;                    // 나라별 TimeZone
    public double lat;                        // location:위도
    public double lng;                        // location:경도
    public String country;                // location:나라정보
    public String city;                    // location:city정보
    public String town;                    // location:town정보
    public String address;                    // location:상세주소
    public String appIdentifier;


    /**
     * Leaves every field null or zero, so unset lat and lng read as 0.0.
     */
    public RegUser() {

    }
}
