package com.drameto.TaiwanWeatherInformation.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.drameto.TaiwanWeatherInformation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web allowlist, with the app's manifest and resources loaded. */
@RunWith(RobolectricTestRunner.class)
public class MenuWebPolicyTest {

    @Test
    public void allowsOnlyListedDomainsAndTheirSubdomains() {
        assertTrue(MenuWebPolicy.isAllowedHost("https://www.cwa.gov.tw/V8/C/"));
        assertTrue(MenuWebPolicy.isAllowedHost("https://FORECAST-APP.example/page"));
        assertFalse(MenuWebPolicy.isAllowedHost("https://evilcwa.gov.tw/"));
        assertFalse(MenuWebPolicy.isAllowedHost("mailto:someone@cwa.gov.tw"));
        assertFalse(MenuWebPolicy.isAllowedHost("http://[bad"));
        assertTrue(MenuWebPolicy.isFirstParty("https://m.forecast-app.example/"));
        assertFalse(MenuWebPolicy.isFirstParty("https://www.cwa.gov.tw/"));
    }

    @Test
    public void runsWithTheAppResources() {
        assertEquals("台灣天氣資訊", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
