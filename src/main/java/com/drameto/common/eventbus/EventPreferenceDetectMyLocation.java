/*
 * Event object carrying one auto-detect flag, which the constructor sets.
 */
package com.drameto.common.eventbus;

public class EventPreferenceDetectMyLocation {

    public boolean isAutoDetect = false;

    public EventPreferenceDetectMyLocation(boolean isAutoDetect){
        this.isAutoDetect = isAutoDetect;
    }
}
