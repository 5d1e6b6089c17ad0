// Stand-in for the component runtime (no device): a screen. It keeps its properties in fields
// and prints each change.
package com.google.appinventor.components.runtime;

import gnu.kawa.functions.GetNamedPart;
import gnu.mapping.Procedure;

public abstract class Form implements Component, HandlesEventDispatching {
    private static Form shown;
    public String appName;
    public String sizing;
    public String title;
    public int titleBarColor;

    /** The form being shown. */
    public static Form getActiveForm() {
        return shown;
    }

    /** Builds the screen: its components, properties and event registrations. */
    public abstract void $define();

    /** What the phone does on opening the screen: show it, build it, then fire its Initialize event. */
    public void onCreate() {
        shown = this;
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    /** Calls the component's Initialize() where it has one. */
    public void callInitialize(Object component) throws Throwable {
        try {
            ((Procedure) GetNamedPart.getNamedPart.apply2(component, "Initialize")).apply0();
        } catch (NoSuchMethodException e) {
            // This component has no Initialize.
        }
    }

    public void AppName(String appName) {
        this.appName = appName;
        System.out.println("Form AppName: " + appName);
    }

    public void Sizing(String sizing) {
        this.sizing = sizing;
        System.out.println("Form Sizing: " + sizing);
    }

    public void Title(String title) {
        this.title = title;
        System.out.println("Form Title: " + title);
    }

    public void TitleBarColor(int argb) {
        this.titleBarColor = argb;
        System.out.printf("Form TitleBarColor: #%08X%n", argb);
    }
}
