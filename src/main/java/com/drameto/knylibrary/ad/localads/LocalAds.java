/*
 * Mutable holder for a local ad: its kind from LocalAdsType, a title and a free-form data string,
 * all set through the constructor or setters without any checks.
 */
package com.drameto.knylibrary.ad.localads;

public class LocalAds {
    private LocalAdsType type;
    private String title;
    private String data;

    public LocalAds(LocalAdsType type, String title, String data) {
        this.type = type;
        this.title = title;
        this.data = data;
    }

    public LocalAdsType getType() {
        return type;
    }

    public void setType(LocalAdsType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
