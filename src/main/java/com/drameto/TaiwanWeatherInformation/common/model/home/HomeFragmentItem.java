/*
 * Serializable holder for one home-screen item, carrying its type string, title, layout resource
 * id, height, top margin and enabled flag as public fields that are set through the full
 * constructor or assigned directly.
 */
package com.drameto.TaiwanWeatherInformation.common.model.home;

import java.io.Serializable;

public class HomeFragmentItem implements Serializable{
    public String type;
    public String title;
    public int layoutViewId;
    public int height = 0;
    public int topMargin = 0;
    public boolean enabled = true;
    public HomeFragmentItem(String type, String title, int ResIdLayoutView, int height, int topMargin, boolean enabled){
        this.type = type;
        this.title = title;
        this.layoutViewId = ResIdLayoutView;
        this.height = height;
        this.topMargin = topMargin;
        this.enabled = enabled;
    }
    /**
     * This no-argument constructor sets only title to an empty string, so type stays null and
     * layoutViewId, height and topMargin stay 0.
     */
    public HomeFragmentItem(){
        title = "";
    }
}
