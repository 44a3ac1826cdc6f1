/*
 * Serializable banner data: title, image and link strings, and an ad flag defaulting false.
 */
package com.drameto.common.model.home;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    public String title;
    public String image;
    public String link;
    public boolean isAd = false;
}
