// Stand-in for the ad service's full-screen ad (no network): an ad loads at once.
package com.google.appinventor.components.runtime;

public class ThunkableAdMobInterstitial implements Component {
    private final Form form;
    public String adUnitID;
    public boolean testMode;

    public ThunkableAdMobInterstitial(Form form) {
        this.form = form;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void AdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
        System.out.println("Interstitial AdUnitID: " + adUnitID);
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
        System.out.println("Interstitial TestMode: " + testMode);
    }

    /** Reports AdLoaded at once. */
    public void LoadAd() {
        System.out.println("Interstitial ad loaded");
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
