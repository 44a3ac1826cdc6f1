/*
 * Lists the kinds a LocalAds entry can have.
 */
package com.drameto.knylibrary.ad.localads;

public enum LocalAdsType {
    URL,
    MARKET,
    MESSAGE,
    FB,
    ACTIVITY_INSIDE ,
    APP,
    ;
}
