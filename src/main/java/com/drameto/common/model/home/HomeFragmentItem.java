/*
 * Serializable description of one home screen section: a type string, title, layout id, height,
 * top margin and an enabled flag, all set by the six-argument constructor.
 */
package com.drameto.common.model.home;

import java.io.Serializable;

public class HomeFragmentItem implements Serializable {

    public String type;
    public String title;
    public int layoutViewId;
    public int height;
    public int topMargin;
    public boolean enabled;

    /**
     * Leaves type null while giving title an empty string, the three ints zero, and enabled true.
     */
    public HomeFragmentItem() {
        this.title = "";
        this.layoutViewId = 0;
        this.height = 0;
        this.topMargin = 0;
        this.enabled = true;
    }

    public HomeFragmentItem(String type, String title, int layoutId, int height, int topMargin, boolean enabled) {
        this.type = type;
        this.title = title;
        this.layoutViewId = layoutId;
        this.height = height;
        this.topMargin = topMargin;
        this.enabled = enabled;
    }
}
