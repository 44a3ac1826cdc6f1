/*
 * Empty marker type: it carries no data, so only its type identifies it.
 */
package com.drameto.common.eventbus;

public class EventUpdateWeatherInfoOnNotificationBar {

}
