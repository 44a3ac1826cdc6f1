/*
 * Serializable record of three strings describing a background image, its action and title.
 */
package com.drameto.common.model;

import java.io.Serializable;

public class BackgroundImage implements Serializable {

    public String imageUrl;
    public String action;
    public String title;
}
