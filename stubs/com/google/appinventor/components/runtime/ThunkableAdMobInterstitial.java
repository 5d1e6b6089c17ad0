// Stand-in for the ad service's full-screen ad (no network): an ad loads at once. The banner's
// stand-in shares it.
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
        System.out.println(getClass().getSimpleName() + " AdUnitID: " + adUnitID);
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
        System.out.println(getClass().getSimpleName() + " TestMode: " + testMode);
    }

    /** Reports AdLoaded at once. */
    public void LoadAd() {
        System.out.println(getClass().getSimpleName() + " ad loaded");
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }
}
