/*
 * Event with no fields; only its type carries meaning to subscribers.
 */
package com.drameto.common.eventbus;

public class EventLocationProviderChanged
{

}
