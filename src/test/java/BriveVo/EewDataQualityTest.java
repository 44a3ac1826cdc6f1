package BriveVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.google.gson.Gson;

import org.junit.Test;

/** An EEW payload's fields are checked before the alert shows them. */
public class EewDataQualityTest {

    private static CWAEEW eew(String fields) {
        return new Gson().fromJson("{\"originTime\":1765700000000,\"magnitude\":5.8,\"depth\":15,"
                + "\"epicenterLat\":23.9,\"epicenterLon\":121.6" + fields + "}", CWAEEW.class);
    }

    @Test
    public void aSoundReportIsComplete() {
        assertSame(EewDataQuality.NONE, EewDataQuality.validate(eew("")));
        assertSame(EewDataQuality.NONE, EewDataQuality.validate(null));
    }

    @Test
    public void eachUnreasonableFieldIsFlaggedAndShownAsAPlaceholder() {
        EewDataQuality q = EewDataQuality.validate(eew(",\"epicenterLat\":0,\"depth\":800"));
        assertTrue(q.latitudeInvalid);
        assertTrue(q.depthInvalid);
        assertFalse(q.magnitudeInvalid);
        assertFalse(q.timeInvalid);
        assertTrue(EewDataQuality.validate(eew(",\"magnitude\":0")).magnitudeInvalid);
        assertTrue(EewDataQuality.validate(eew(",\"originTime\":0")).timeInvalid);
        assertEquals("--", EewDataQuality.formatOrPlaceholder(800, true));
        assertEquals("5.8", EewDataQuality.formatOrPlaceholder(5.8, false));
    }
}
