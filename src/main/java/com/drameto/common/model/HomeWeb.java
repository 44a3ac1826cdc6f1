/*
 * Serializable web entry: a link string plus an isAd flag that defaults to false.
 */
package com.drameto.common.model;

import java.io.Serializable;

public class HomeWeb implements Serializable {

    public boolean isAd = false;

    public String link;
}
