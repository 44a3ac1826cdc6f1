/*
 * Serializable web entry holding a link and an ad flag defaulting false.
 */
package com.drameto.common.model.home;

import java.io.Serializable;

public class HomeWeb implements Serializable {
    public String link;
    public boolean isAd = false;
}
