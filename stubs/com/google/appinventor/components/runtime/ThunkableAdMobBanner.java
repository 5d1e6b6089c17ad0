// Stand-in for the ad service's banner (no network): an ad loads at once; it shows nothing until
// made visible.
package com.google.appinventor.components.runtime;

public class ThunkableAdMobBanner implements Component {
    private final Form form;
    public String adUnitID;
    public boolean testMode;
    public boolean visible;

    public ThunkableAdMobBanner(Form form) {
        this.form = form;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void AdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
        System.out.println("Banner AdUnitID: " + adUnitID);
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
        System.out.println("Banner TestMode: " + testMode);
    }

    public void Visible(boolean visible) {
        this.visible = visible;
        System.out.println("Banner Visible: " + visible);
    }

    /** Reports AdLoaded at once. */
    public void LoadAd() {
        System.out.println("Banner ad loaded");
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
