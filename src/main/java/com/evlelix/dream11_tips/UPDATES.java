/*
 * Builds one app screen holding a banner ad, a web viewer and an interstitial ad, and connects its
 * two event handlers to the App Inventor runtime through Kawa Scheme objects. run() resets the
 * form's state and, unless the runtime reports a live REPL session, only queues work: a promise
 * that sets the form properties, handler bindings, event names and component descriptors.
 * $define() then calls run(), binds the form under its own symbol, registers the queued events,
 * evaluates global variables and promises, and creates, configures and initializes the components
 * in the order they were declared. At run time, dispatchEvent checks that an event's source is the
 * component bound under its name and applies the handler bound under the full event name. The
 * constructor gives each Scheme-callable procedure a numeric selector that UpdatesFrame switches
 * on.
 */
package com.evlelix.dream11_tips;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Components are held in public fields because $define writes each created component into the
 * field whose name matches its symbol, and reads it back from there to initialize it.
 */
public class UPDATES extends Form implements Runnable {
    /**
     * Null while run() builds the queues, and set to this form in $define right after run()
     * returns.
     */
    public static UPDATES UPDATES;
    /**
     * Zero-argument procedures handed to the runtime as thunks. The constructor assigns each one
     * with its selector, so they stay null until an UPDATES instance exists. The Repl variants go
     * to runtime.addComponentWithinRepl, and the others go into component descriptors or a
     * promise.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod setFormPropertiesThunk = null;
    static ModuleMethod setBannerPropertiesReplThunk = null;
    static ModuleMethod setBannerPropertiesThunk = null;
    static ModuleMethod setWebViewerHomeUrlReplThunk = null;
    static ModuleMethod setWebViewerHomeUrlThunk = null;
    static ModuleMethod setInterstitialPropertiesReplThunk = null;
    static ModuleMethod setInterstitialPropertiesThunk = null;
    /**
     * Symbols naming runtime procedures, components, properties, events and type tags; they serve
     * as keys in the form and global environments.
     */
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    /**
     * Fully qualified component class names; on the non-REPL path $define passes them to
     * Invoke.make, which instantiates the class with the container as constructor argument.
     */
    static final FString INTERSTITIAL_CLASS_NAME;
    static final FString INTERSTITIAL_CLASS_NAME_REPL;
    static final FString WEB_VIEWER_CLASS_NAME;
    static final SimpleSymbol SYM_HOME_URL;
    static final FString WEB_VIEWER_CLASS_NAME_REPL;
    static final SimpleSymbol SYM_AD_LOADED;
    static final SimpleSymbol SYM_ADMOB_BANNER1_ADLOADED;
    static final SimpleSymbol SYM_TEXT;
    /**
     * A one-element list holding the symbol text, passed as the argument-type list when GoToUrl is
     * called with its single string argument; it also carries a source file name and position.
     */
    static final PairWithPosition GO_TO_URL_POSITION;
    static final SimpleSymbol SYM_GO_TO_URL;
    static final SimpleSymbol SYM_WEB_VIEWER1;
    static final SimpleSymbol SYM_VISIBLE;
    static final FString BANNER_CLASS_NAME;
    static final SimpleSymbol SYM_BOOLEAN;
    static final SimpleSymbol SYM_TEST_MODE;
    static final SimpleSymbol SYM_AD_UNIT_ID;
    static final FString BANNER_CLASS_NAME_REPL;
    static final SimpleSymbol SYM_INITIALIZE;
    static final SimpleSymbol SYM_UPDATES_INITIALIZE;
    static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1;
    static final SimpleSymbol SYM_LOAD_AD;
    static final SimpleSymbol SYM_ADMOB_BANNER1;
    static final SimpleSymbol SYM_NUMBER;
    /**
     * Title bar color, set on the form as a number-typed property.
     */
    static final IntNum TITLE_BAR_COLOR_VALUE;
    static final SimpleSymbol SYM_TITLE_BAR_COLOR;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_SIZING;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_UPDATES;
    /**
     * Debug flag; run() sets it to false.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Filled by $define through SlotSet using the descriptor's name symbol, so each field name
     * must match its symbol exactly, e.g. AdMob_Banner1, for the created object to land here.
     */
    public ThunkableAdMobBanner AdMob_Banner1;
    public ThunkableAdMobInterstitial AdMob_Interstitial1;
    public WebViewer Web_Viewer1;
    /**
     * Queues built by run(). Each new entry is consed onto the front, so the lists hold entries
     * newest first and $define reverses them before use.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * The form environment maps symbols to the form, its components and event handlers; the global
     * environment holds global variables. run() creates both.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Scheme-callable wrappers around this form's methods, each routed through UpdatesFrame by the
     * selector given in the constructor.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod UPDATES$Initialize;
    public final ModuleMethod AdMob_Banner1$AdLoaded;

    static {
        // Each symbol is passed through readResolve so that one shared instance is used per name;
        // any failure is rethrown unchecked.
        try {
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            INTERSTITIAL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            INTERSTITIAL_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            SYM_ADMOB_BANNER1_ADLOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            GO_TO_URL_POSITION = PairWithPosition.make(SYM_TEXT, LList.Empty,
                    "/tmp/1521211406214_0.5256807689147867-0/youngandroidproject/../src/com/exampledev/dream11_tips/UPDATES.yail",
                    114856);
            SYM_GO_TO_URL = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
            SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            BANNER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
            SYM_AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            BANNER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SYM_UPDATES_INITIALIZE = (SimpleSymbol) new SimpleSymbol("UPDATES$Initialize").readResolve();
            SYM_ADMOB_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            SYM_ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            int[] words = new int[2];
            words[0] = -16537100;
            TITLE_BAR_COLOR_VALUE = IntNum.make(words);
            SYM_TITLE_BAR_COLOR = (SimpleSymbol) new SimpleSymbol("TitleBarColor").readResolve();
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_UPDATES = (SimpleSymbol) new SimpleSymbol("UPDATES").readResolve();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds the form's state and queues. Values written to result go to the context's consumer,
     * which run() sets to a void consumer, so they are dropped on that path.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        // Loads the runtime module and runs its body so that its globals, such as the REPL flag
        // read below, exist before use.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runnable;
        try {
            runnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runnable.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments are named from the form symbol: UPDATES for components and handlers,
        // and UPDATES-global-vars for globals.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_UPDATES));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_UPDATES), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // The queues start empty on every run, so entries left from an earlier run are not kept.
        UPDATES = null;
        this.form$Mnname$Mnsymbol = SYM_UPDATES;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        // Runs the runtime module body again right before its REPL flag is read.
        Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
        Runnable runnable2;
        try {
            runnable2 = (Runnable) runtimeModule2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
        }
        runnable2.run();
        // Any value other than the Boolean.FALSE object counts as true here, following Scheme
        // truthiness. In a REPL session the form properties are set at once; otherwise a promise
        // over setFormProperties is queued for $define to force.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_APP_NAME, "dream11_tips", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_SIZING, "Responsive", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_TITLE, "UPDATES", SYM_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_TITLE_BAR_COLOR, TITLE_BAR_COLOR_VALUE, SYM_NUMBER), result);
        } else {
            addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        }
        // The Initialize handler is bound under UPDATES$Initialize: in the REPL into the runtime's
        // current form environment, otherwise into this form's.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_UPDATES_INITIALIZE, this.UPDATES$Initialize);
        } else {
            addToFormEnvironment(SYM_UPDATES_INITIALIZE, this.UPDATES$Initialize);
        }
        // Registering the pair UPDATES / Initialize lets the dispatcher route the form's
        // Initialize event to dispatchEvent. Outside the REPL the pair is queued and registered in
        // $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "UPDATES", "Initialize");
        } else {
            addToEvents(SYM_UPDATES, SYM_INITIALIZE);
        }
        // The field stays null until $define creates the component; in the REPL the runtime adds
        // the component at once with the Repl property thunk.
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_UPDATES, BANNER_CLASS_NAME_REPL, SYM_ADMOB_BANNER1, setBannerPropertiesReplThunk), result);
        } else {
            addToComponents(SYM_UPDATES, BANNER_CLASS_NAME, SYM_ADMOB_BANNER1, setBannerPropertiesThunk);
        }
        // The AdLoaded handler is bound under AdMob_Banner1$AdLoaded, the component name and event
        // name joined by $, which is the symbol lookupHandler must produce to find it.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_ADMOB_BANNER1_ADLOADED, this.AdMob_Banner1$AdLoaded);
        } else {
            addToFormEnvironment(SYM_ADMOB_BANNER1_ADLOADED, this.AdMob_Banner1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
        } else {
            addToEvents(SYM_ADMOB_BANNER1, SYM_AD_LOADED);
        }
        // Same pattern for the web viewer, whose thunk sets only its HomeUrl.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_UPDATES, WEB_VIEWER_CLASS_NAME_REPL, SYM_WEB_VIEWER1, setWebViewerHomeUrlReplThunk), result);
        } else {
            addToComponents(SYM_UPDATES, WEB_VIEWER_CLASS_NAME, SYM_WEB_VIEWER1, setWebViewerHomeUrlThunk);
        }
        // Same pattern for the interstitial ad, declared last, so it is created, configured and
        // initialized last.
        this.AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_UPDATES, INTERSTITIAL_CLASS_NAME_REPL, SYM_ADMOB_INTERSTITIAL1, setInterstitialPropertiesReplThunk), result);
        } else {
            addToComponents(SYM_UPDATES, INTERSTITIAL_CLASS_NAME, SYM_ADMOB_INTERSTITIAL1, setInterstitialPropertiesThunk);
        }
        // Runs after every entry for this form has been queued or added.
        runtime.initRuntime();
    }

    /**
     * Forced from the promise queued in run(). It sets the four form properties in order and
     * returns the last setter's result; each call passes a value with its type tag, text for
     * strings and number for the color.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_APP_NAME, "dream11_tips", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_SIZING, "Responsive", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_TITLE, "UPDATES", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_UPDATES, SYM_TITLE_BAR_COLOR, TITLE_BAR_COLOR_VALUE, SYM_NUMBER);
    }

    /**
     * Handler for the form's Initialize event: it marks this form as current, then asks both ad
     * components to load an ad. It relies on both ad symbols being bound in the form environment.
     */
    public Object UPDATES$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(SYM_ADMOB_BANNER1, SYM_LOAD_AD, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(SYM_ADMOB_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
    }

    /**
     * Property thunk handed to the runtime in REPL mode; it sets the banner's unit ID and turns
     * TestMode off, with the same body as setBannerProperties.
     */
    static Object setBannerPropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_BANNER_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    /**
     * Descriptor thunk run in $define's second component pass, after every component has been
     * created.
     */
    static Object setBannerProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_BANNER_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    /**
     * Runs once the banner reports a loaded ad: it makes the banner visible, then sends the web
     * viewer to the same address used as its HomeUrl. The argument list holds one string, and
     * GO_TO_URL_POSITION gives its type.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
        return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_TO_URL, LList.list1("https://cricket-news.example"), GO_TO_URL_POSITION);
    }

    /**
     * REPL variant of the web viewer's property thunk; it sets HomeUrl only.
     */
    static Object setWebViewerHomeUrlRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://cricket-news.example", SYM_TEXT);
    }

    /**
     * Descriptor variant, run in $define's property pass.
     */
    static Object setWebViewerHomeUrl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://cricket-news.example", SYM_TEXT);
    }

    /**
     * REPL property thunk for the interstitial: it sets the unit ID and turns TestMode off.
     */
    static Object setInterstitialPropertiesRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    /**
     * Descriptor variant of the interstitial thunk, with an identical body.
     */
    static Object setInterstitialProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    /**
     * Does nothing with the message, so the log strings that callers format are discarded.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Environment.put replaces an earlier value, so the last binding for a name wins. The
     * environment must already have been created by run().
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(symbol, value);
    }

    /** Returns the value bound to the symbol in the form environment, or failureValue if there is none. */
    public Object lookupInFormEnvironment(Symbol symbol, Object failureValue) {
        // Before run() creates the environment it is null, and this returns failureValue instead
        // of throwing.
        boolean isBound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol);
        return isBound ? this.form$Mnenvironment.get(symbol) : failureValue;
    }

    /**
     * Reads the environment directly, unlike lookupInFormEnvironment, so call it only after run()
     * has created the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same as addToFormEnvironment, but for global variables; $define calls it once per queued
     * variable.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Queues the pair (component . eventName); $define reads it back with car and cdr.
     */
    public void addToEvents(Object component, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Queues the list (container, type, name, thunk). $define reads it by position with car, cadr,
     * caddr and cadddr, so this order must not change.
     */
    public void addToComponents(Object container, Object componentType, Object componentName, Object setPropsThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, setPropsThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Queues the list (var thunk); $define calls the thunk and binds var to the result.
     */
    public void addToGlobalVars(Object var, Object thunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, thunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queues a promise; $define forces each one in the order queued.
     */
    public void addToFormDoAfterCreation(Object promise) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(promise, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's text to RetValManager; a null error is passed on as null.
     */
    public void sendError(Object e) {
        RetValManager.sendError(e == null ? null : e.toString());
    }

    /**
     * Gets the message by calling getMessage on the exception through Kawa's named-part lookup. It
     * then shows an alert with the YailRuntimeError's error type, or Runtime Error for any other
     * exception, and an End Application button.
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, SYM_GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Routes a delegated event in three checks: the component name must be bound, the bound object
     * must be the very component that fired, and the handler under the full event name is applied
     * to the arguments as a list. Returns true only when the handler ran without throwing.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
        // An unbound name means no such component lives on this form, so delegation is dropped and
        // the dispatcher stops routing this event here.
        if (!isBoundInFormEnvironment(registeredSymbol)) {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            return false;
        }
        // Identity check: an event from another object that shares the name is ignored.
        if (lookupInFormEnvironment(registeredSymbol) != component) {
            return false;
        }
        Object handler = lookupHandler(componentName, eventName);
        try {
            // Handler failures are logged, printed and shown through processException, and the
            // event is then reported as not handled.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            return true;
        } catch (Throwable th) {
            androidLogForm(th.getMessage());
            th.printStackTrace();
            processException(th);
            return false;
        }
    }

    /**
     * Joins the names with EventDispatcher.makeFullEventName, converts the result to a symbol and
     * looks it up, returning false when nothing is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the whole screen in a fixed order: queues, form binding, events, globals, promises,
     * then three passes over the components. Any throwable other than the two kinds caught inside
     * is rethrown unchecked.
     */
    @Override
    public void $define() {
        try {
            // Scheme becomes the default language before run() creates any Scheme objects.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An exception from run() is logged and shown but does not stop $define; whatever
                // was queued before the failure is still processed.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The form is bound under its own symbol before components are created, because each
            // component looks up its container, here UPDATES, in the form environment.
            UPDATES = this;
            addToFormEnvironment(SYM_UPDATES, this);
            // This list is walked without reversing, so events are registered newest first.
            Object eventsToRegister = this.events$Mnto$Mnregister;
            while (eventsToRegister != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) eventsToRegister;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, eventsToRegister);
                }
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
                eventsToRegister = pair.getCdr();
            }
            try {
                // The null-value thunk is queued last, so after reversal *the-null-value* is bound
                // after any globals queued by run().
                addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
                // Reversing restores queue order: entries added as a then b are stored as (b a)
                // and evaluated a then b.
                Object globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (globalVars != LList.Empty) {
                    Pair globalVarsPair;
                    try {
                        globalVarsPair = (Pair) globalVars;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, globalVars);
                    }
                    Object varAndThunk = globalVarsPair.getCar();
                    Object var = lists.car.apply1(varAndThunk);
                    Object valueThunk = lists.cadr.apply1(varAndThunk);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each thunk is evaluated now and its value bound; a name that is not a symbol
                    // raises WrongType.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
                    globalVars = globalVarsPair.getCdr();
                }
                // Promises are forced after the globals are bound and before any component exists;
                // outside the REPL, run() queues the form-property promise here.
                Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    Pair afterCreationPair;
                    try {
                        afterCreationPair = (Pair) afterCreation;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, afterCreation);
                    }
                    misc.force(afterCreationPair.getCar());
                    afterCreation = afterCreationPair.getCdr();
                }
                // Three passes over the same reversed descriptors (create all, set properties,
                // initialize), so no property thunk or Initialize call runs before every component
                // exists. With run()'s order this is banner, web viewer, interstitial.
                LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                Object comp = componentDescriptors;
                while (comp != LList.Empty) {
                    Pair createPair;
                    try {
                        createPair = (Pair) comp;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, comp);
                    }
                    Object componentInfo = createPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // If the container symbol is unbound, the lookup yields false and that value
                    // is passed to the constructor.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Instantiates the type with the container as argument, stores the object in
                    // the same-named public field, then binds it in the form environment.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                    comp = createPair.getCdr();
                }
                comp = componentDescriptors;
                while (comp != LList.Empty) {
                    Pair propertiesPair;
                    try {
                        propertiesPair = (Pair) comp;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, comp);
                    }
                    Object componentInfo = propertiesPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // A descriptor may hold false instead of a thunk; such entries get no property
                    // step.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    comp = propertiesPair.getCdr();
                }
                comp = componentDescriptors;
                while (comp != LList.Empty) {
                    Pair initializePair;
                    try {
                        initializePair = (Pair) comp;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, comp);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Reads each component back from its field and hands it to the form's
                    // callInitialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    comp = initializePair.getCdr();
                }
            } catch (YailRuntimeError error) {
                processException(error);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Concatenates the names of the given symbols into one symbol, e.g. foo and bar give foobar.
     * Names are consed newest first and reversed in place before string-append; a non-symbol
     * argument raises WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] v) throws Throwable {
        LList argsList = LList.makeList(v, 0);
        LList names = LList.Empty;
        Object rest = argsList;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object ret = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) ret;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, ret);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Value thunk for *the-null-value*; it returns Java null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Registers the module, then creates the UpdatesFrame that services every procedure below and
     * points it at this form. Each selector number must match a case in UpdatesFrame's apply and
     * match methods, or the call falls through to ModuleBody's defaults.
     */
    public UPDATES() {
        ModuleInfo.register(this);
        UpdatesFrame frame = new UpdatesFrame();
        frame.form = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, SYM_ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, SYM_ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, SYM_ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, SYM_ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 11, SYM_SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 13, SYM_DISPATCH_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 14, SYM_LOOKUP_HANDLER, 8194);
        // The static thunks are assigned per instance, so each new form points them at its own
        // frame.
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime8854902054640166065.scm:552");
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        setFormPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        this.UPDATES$Initialize = new ModuleMethod(frame, 18, SYM_UPDATES_INITIALIZE, 0);
        setBannerPropertiesReplThunk = new ModuleMethod(frame, 19, null, 0);
        setBannerPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 21, SYM_ADMOB_BANNER1_ADLOADED, 0);
        setWebViewerHomeUrlReplThunk = new ModuleMethod(frame, 22, null, 0);
        setWebViewerHomeUrlThunk = new ModuleMethod(frame, 23, null, 0);
        setInterstitialPropertiesReplThunk = new ModuleMethod(frame, 24, null, 0);
        setInterstitialPropertiesThunk = new ModuleMethod(frame, 25, null, 0);
    }

    /**
     * Uses Boolean.FALSE as the failure value, so callers test for false rather than null.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runs run(CallContext) with output sent to VoidConsumer, so values written by the REPL
     * branches are discarded. It then hands the saved consumer and any caught throwable to
     * ModuleBody.runCleanup.
     */
    @Override // java.lang.Runnable
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer savedConsumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable th;
        try {
            run(context);
            th = null;
        } catch (Throwable thrown) {
            th = thrown;
        }
        ModuleBody.runCleanup(context, th, savedConsumer);
    }

    /** Rethrows any throwable without having to declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
