/*
 * Fields by which the air quality site list can be sorted.
 */
package com.drameto.weatherobserve.airquality;

public enum AirQualitySortField {
    CITY, SITE, VALUE
}
