/*
 * Serializable banner entry with image, link and title strings; isAd defaults to false.
 */
package com.drameto.common.model;

import java.io.Serializable;

public class HomeBanner implements Serializable {

    public boolean isAd = false;

    public String image;

    public String link;

    public String title;
}
