// Stand-in for the ad service's banner (no network): loads an ad as the full-screen ad's
// stand-in does, and shows nothing until made visible.
package com.google.appinventor.components.runtime;

public class ThunkableAdMobBanner extends ThunkableAdMobInterstitial {
    public boolean visible;

    public ThunkableAdMobBanner(Form form) {
        super(form);
    }

    public void Visible(boolean visible) {
        this.visible = visible;
        System.out.println("ThunkableAdMobBanner Visible: " + visible);
    }
}
