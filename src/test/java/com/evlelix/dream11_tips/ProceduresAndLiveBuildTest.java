/*
 * Drives the screen's procedure fields directly, each a ModuleMethod whose applyN asks the
 * module's matchN and then applies the matched values. It also tests the symbolAppend helper and
 * the live build, where runtime's repl flag is TRUE while another UPDATES body runs against the
 * form already shown. Every test that sets runtime's shared statics or the CallContext consumer
 * restores them in a finally block, so the next test sees them unchanged.
 */
package com.evlelix.dream11_tips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.lists.Consumer;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;

public class ProceduresAndLiveBuildTest {
    /**
     * The tests compare symbols with assertSame, which relies on string->symbol giving one symbol
     * per name.
     */
    private static SimpleSymbol symbol(String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * An empty list is not a Pair, so the cast throws rather than returning null.
     */
    private static Object head(LList list) {
        return ((Pair) list).getCar();
    }

    @Test
    public void theScreensProceduresReachItsMethodsThroughTheFrame() throws Throwable {
        UPDATES screen = new UPDATES();
        screen.onCreate();
        SimpleSymbol banner = symbol("AdMob_Banner1");

        // The result here is Values.empty, which is what a void call gives.
        assertSame(Values.empty, screen.android$Mnlog$Mnform.apply1("log"));
        // Button1 is not bound, so the second argument comes back as the default.
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Button1"), "none"));
        assertSame(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(banner));
        assertSame(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Button1")));
        // The handler is looked up by component and event name strings, and the result must be the
        // very field that holds the AdLoaded handler.
        assertSame(screen.AdMob_Banner1$AdLoaded, screen.lookup$Mnhandler.apply2("AdMob_Banner1", "AdLoaded"));
        screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(symbol("score"), 11);
        assertEquals(11, screen.global$Mnvar$Mnenvironment.get(symbol("score")));
        screen.add$Mnto$Mnevents.apply2(banner, "AdFailed");
        // The event entry is a single pair: the component symbol in the car, and the event name
        // directly in the cdr, not in a list.
        Pair event = (Pair) head(screen.events$Mnto$Mnregister);
        assertSame(banner, event.getCar());
        assertEquals("AdFailed", event.getCdr());
        // The component entry is kept as a four-element list in argument order: container, class
        // name, component name and the final FALSE.
        screen.add$Mnto$Mncomponents.apply4(symbol("UPDATES"), "WebViewer", symbol("Web_Viewer2"), Boolean.FALSE);
        assertArrayEquals(new Object[] {symbol("UPDATES"), "WebViewer", symbol("Web_Viewer2"), Boolean.FALSE}, ((LList) head(screen.components$Mnto$Mncreate)).toArray());
        screen.add$Mnto$Mnglobal$Mnvars.apply2(symbol("score"), screen.android$Mnlog$Mnform);
        assertArrayEquals(new Object[] {symbol("score"), screen.android$Mnlog$Mnform}, ((LList) head(screen.global$Mnvars$Mnto$Mncreate)).toArray());
        screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("later");
        assertEquals("later", head(screen.form$Mndo$Mnafter$Mncreation));
        screen.send$Mnerror.apply1("failed");
        assertEquals("failed", RetValManager.error);
        screen.process$Mnexception.apply1(new YailRuntimeError("No banner", "Component Error"));
        assertEquals("No banner", RuntimeErrorAlert.message);
        // The args array is passed as the fourth value, and TRUE means the banner's handler ran.
        assertSame(Boolean.TRUE, screen.dispatchEvent.apply4(screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));

        // A string where a symbol is wanted is refused by matchN, before the method runs.
        for (Procedure procedure : new Procedure[] {screen.lookup$Mnin$Mnform$Mnenvironment, screen.is$Mnbound$Mnin$Mnform$Mnenvironment}) {
            try {
                procedure.apply1("AdMob_Banner1");
                fail();
            } catch (WrongType e) {
                assertEquals("Argument #1 (AdMob_Banner1) to '" + procedure + "' has the wrong type", e.getMessage());
            }
        }
    }

    @Test
    public void symbolAppendJoinsNamesIntoTheInternedSymbol() throws Throwable {
        // The names are joined, so "AdMob_Banner1" and "$AdLoaded" give AdMob_Banner1$AdLoaded,
        // the same symbol as the constant.
        assertSame(UPDATES.SYM_ADMOB_BANNER1_ADLOADED, UPDATES.symbolAppend(new Object[] {symbol("AdMob_Banner1"), symbol("$AdLoaded")}));
        try {
            // The message says Argument #1 because the string reaches symbol->string, which takes
            // a single argument.
            UPDATES.symbolAppend(new Object[] {symbol("AdMob_Banner1"), "$AdLoaded"});
            fail();
        } catch (WrongType e) {
            assertEquals("Argument #1 ($AdLoaded) to 'symbol->string' has the wrong type", e.getMessage());
        }
    }

    @Test
    public void theLiveBuildAppliesAnotherBodyToTheShownForm() throws Throwable {
        UPDATES shown = new UPDATES();
        shown.onCreate();
        // The title is cleared so that seeing "UPDATES" afterwards proves the live build set it on
        // this form.
        shown.title = null;
        UPDATES body = new UPDATES();
        List<Object> written = new ArrayList<>();
        CallContext context = CallContext.getInstance();
        Consumer saved = context.consumer;
        // Everything the body writes to the context's consumer is collected in written.
        context.consumer = written::add;
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            body.run(context);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
            context.consumer = saved;
        }

        assertEquals("UPDATES", shown.title);
        assertSame(body.UPDATES$Initialize, shown.lookupInFormEnvironment(symbol("UPDATES$Initialize")));
        ThunkableAdMobBanner banner = (ThunkableAdMobBanner) shown.lookupInFormEnvironment(symbol("AdMob_Banner1"));
        WebViewer viewer = (WebViewer) shown.lookupInFormEnvironment(symbol("Web_Viewer1"));
        ThunkableAdMobInterstitial interstitial = (ThunkableAdMobInterstitial) shown.lookupInFormEnvironment(symbol("AdMob_Interstitial1"));
        // The live build makes fresh components, so the bound banner differs from the shown form's
        // field.
        assertNotSame(shown.AdMob_Banner1, banner);
        // Each component is written as it is built, in the order banner, viewer, interstitial.
        assertEquals(Arrays.asList(banner, viewer, interstitial), written);
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID", banner.adUnitID);
        assertEquals("YOUR_ADMOB_INTERSTITIAL_UNIT_ID", interstitial.adUnitID);
        assertEquals("https://cricket-news.example", viewer.url);
        // After the run, the body's pending lists are expected to be empty.
        assertSame(LList.Empty, body.components$Mnto$Mncreate);
        assertSame(LList.Empty, body.events$Mnto$Mnregister);
        assertSame(LList.Empty, body.form$Mndo$Mnafter$Mncreation);
        // The new banner's AdLoaded reaches the handler the live build bound.
        assertTrue(EventDispatcher.dispatchEvent(banner, "AdLoaded"));
        assertTrue(banner.visible);
    }
}
