package com.evlelix.dream11_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import gnu.mapping.Environment;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;

public class EventsAndErrorsTest {
    private final UPDATES screen = new UPDATES();

    @Before
    public void openScreen() {
        screen.onCreate();
        RuntimeErrorAlert.message = null;
        RuntimeErrorAlert.title = null;
    }

    @Test
    public void eventsReachOnlyTheComponentBoundUnderTheNameAndItsHandler() {
        ThunkableAdMobInterstitial interstitial = screen.AdMob_Interstitial1;
        screen.AdMob_Banner1.visible = false;
        EventDispatcher.registerEventForDelegation(screen, "Old_Banner", "AdLoaded");

        // Offered under AdMob_Banner1, bound to the banner, and under Old_Banner, bound to nothing.
        assertFalse(EventDispatcher.dispatchEvent(interstitial, "AdLoaded"));
        assertFalse(screen.AdMob_Banner1.visible);
        assertNull(RuntimeErrorAlert.message);

        // Old_Banner was unregistered: once bound, it is still not offered the event.
        screen.addToFormEnvironment(misc.string$To$Symbol("Old_Banner"), interstitial);
        assertFalse(EventDispatcher.dispatchEvent(interstitial, "AdLoaded"));
        assertNull(RuntimeErrorAlert.message);

        // Registered again, it is offered the event, which has no handler: an alert, and the screen goes on.
        EventDispatcher.registerEventForDelegation(screen, "Old_Banner", "AdLoaded");
        assertFalse(EventDispatcher.dispatchEvent(interstitial, "AdLoaded"));
        assertEquals("Runtime Error", RuntimeErrorAlert.title);
        assertEquals("Argument #1 (false) to 'apply' has the wrong type", RuntimeErrorAlert.message);
        assertTrue(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded"));
        assertTrue(screen.AdMob_Banner1.visible);
    }

    @Test
    public void errorsShowTheRuntimeErrorAlertAndTheScreenGoesOn() {
        // A handler that throws: Web_Viewer1 is bound to something that cannot go to a page.
        screen.addToFormEnvironment(misc.string$To$Symbol("Web_Viewer1"), "no viewer");
        assertFalse(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded"));
        assertEquals("Web_Viewer1 has no GoToUrl for 1 value(s)", RuntimeErrorAlert.message);
        assertEquals("Component Error", RuntimeErrorAlert.title);
        assertEquals("End Application", RuntimeErrorAlert.button);

        // A YailRuntimeError while the components are built: the shown form has lost its bindings.
        screen.form$Mnenvironment = Environment.make("UPDATES");
        UPDATES another = new UPDATES();
        another.$define();
        assertEquals("There is no component named UPDATES", RuntimeErrorAlert.message);
        assertSame(another, UPDATES.UPDATES);

        // A failing body: the live build's flag set while the current form was never built.
        RuntimeErrorAlert.message = null;
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        runtime.$Stthis$Mnform$St = new UPDATES();
        UPDATES third = new UPDATES();
        try {
            third.$define();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        assertEquals("There is no component named UPDATES", RuntimeErrorAlert.message);
        assertSame(third, UPDATES.UPDATES);
    }

    @Test
    public void sendErrorPassesTheErrorTextToTheCompanion() {
        screen.sendError(new StringBuilder("GoToUrl failed"));
        assertEquals("GoToUrl failed", RetValManager.error);
        screen.sendError(null);
        assertNull(RetValManager.error);
    }
}
