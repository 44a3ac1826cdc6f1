/*
 * Plain holder that pairs a title and a ShowDataKind with a button resource id and an index
 * resource id. The constructor takes the index id before the button id.
 */
package com.drameto.weatherobserve.airquality;

import com.drameto.weatherapiclient.model.observe.ShowDataKind;

public class ButtonShowKindIndex {
    public String title;
    public ShowDataKind kind;
    public int resButtonId;
    public int resIndexId;

    public ButtonShowKindIndex(String title, ShowDataKind kind, int resIndexId, int resButtonId) {
        this.title = title;
        this.kind = kind;
        this.resIndexId = resIndexId;
        this.resButtonId = resButtonId;
    }
}
