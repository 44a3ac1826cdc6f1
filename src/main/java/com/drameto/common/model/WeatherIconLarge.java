/*
 * Serializable record of five strings (id, icon, action, data, title), all starting null.
 */
package com.drameto.common.model;

import java.io.Serializable;

public class WeatherIconLarge implements Serializable {

    public String id;

    public String icon;

    public String action;

    public String data;

    public String title;

}
