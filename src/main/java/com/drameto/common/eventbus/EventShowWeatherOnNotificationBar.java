/*
 * Event object holding one show flag, set by the constructor and read or changed through its
 * getter and setter.
 */
package com.drameto.common.eventbus;

public class EventShowWeatherOnNotificationBar {

    boolean show = false;
    public EventShowWeatherOnNotificationBar(boolean show){
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
