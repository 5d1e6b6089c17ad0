/*
 * Opens one UPDATES screen the way a phone would: Form.onCreate marks it as the shown form, runs
 * $define, then dispatches Initialize. The test then checks the form properties, the ad settings,
 * the banner and viewer state that the events leave behind, the components bound in the form
 * environment, and one global binding.
 */
package com.evlelix.dream11_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kawa.lib.misc;
import org.junit.Test;

public class OpenScreenTest {
    @Test
    public void openingTheScreenBuildsItThenLoadsTheAdsAndThePage() {
        UPDATES screen = new UPDATES();
        screen.onCreate();

        assertSame(screen, UPDATES.UPDATES);
        assertEquals("dream11_tips", screen.appName);
        assertEquals("Responsive", screen.sizing);
        assertEquals("UPDATES", screen.title);
        // TitleBarColor takes an int ARGB, so this hex literal is a negative int, and the field
        // holds the same bits.
        assertEquals(0xFF03A9F4, screen.titleBarColor);
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID", screen.AdMob_Banner1.adUnitID);
        assertFalse(screen.AdMob_Banner1.testMode);
        assertEquals("YOUR_ADMOB_INTERSTITIAL_UNIT_ID", screen.AdMob_Interstitial1.adUnitID);
        // Both ads are expected with testMode false, as their TestMode setters left it.
        assertFalse(screen.AdMob_Interstitial1.testMode);
        // Visible only once the banner's AdLoaded handler has run.
        assertTrue(screen.AdMob_Banner1.visible);
        assertEquals("https://cricket-news.example", screen.Web_Viewer1.url);
        assertSame(screen.AdMob_Banner1, screen.lookupInFormEnvironment(misc.string$To$Symbol("AdMob_Banner1")));
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(misc.string$To$Symbol("Web_Viewer1")));
        assertSame(screen.AdMob_Interstitial1, screen.lookupInFormEnvironment(misc.string$To$Symbol("AdMob_Interstitial1")));
        // assertNull alone cannot tell a null binding from a missing one, so the next line checks
        // that the name is bound.
        assertNull(screen.global$Mnvar$Mnenvironment.get(misc.string$To$Symbol("*the-null-value*")));
        assertTrue(screen.global$Mnvar$Mnenvironment.isBound(misc.string$To$Symbol("*the-null-value*")));
    }
}
