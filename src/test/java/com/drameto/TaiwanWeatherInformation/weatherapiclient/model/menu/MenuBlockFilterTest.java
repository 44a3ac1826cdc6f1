package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The gates of a remote menu block (licence entitlement, minimum version, schedule). */
public class MenuBlockFilterTest {
    private static final long NOW = 1_800_000_000_000L; // 2027-01-15T08:00:00Z

    private static boolean visible(String json, boolean adsAllowed) {
        return MenuBlockFilter.isVisible(new Gson().fromJson(json, MenuSection.class), 2026103121, adsAllowed, NOW);
    }

    @Test
    public void entitlementFollowsTheAdFreeLicence() {
        String removeAds = "{\"component\":\"ButtonBlock\",\"requiresEntitlement\":\"ads-allowed\"}";
        String premium = "{\"component\":\"ButtonBlock\",\"requiresEntitlement\":\"premium\"}";
        assertTrue(visible(removeAds, true));
        assertFalse(visible(removeAds, false));
        assertTrue(visible(premium, false));
        assertFalse(visible(premium, true));
        // An entitlement the app does not know stays closed.
        assertFalse(visible("{\"component\":\"ButtonBlock\",\"requiresEntitlement\":\"gold\"}", true));
    }

    @Test
    public void versionAndScheduleBound() {
        assertFalse(visible("{\"component\":\"TextBlock\",\"minVersion\":{\"android\":2026103122}}", true));
        assertTrue(visible("{\"component\":\"TextBlock\",\"minVersion\":{\"android\":2026103121}}", true));
        assertFalse(visible("{\"component\":\"TextBlock\",\"schedule\":{\"end\":\"2027-01-15T07:59:59Z\"}}", true));
        assertTrue(visible("{\"component\":\"TextBlock\",\"schedule\":{\"start\":\"2027-01-15T08:00:00Z\"}}", true));
        assertFalse(visible("{\"component\":\"Carousel\"}", true));
    }
}
