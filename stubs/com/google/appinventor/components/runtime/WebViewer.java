// Stand-in for the page renderer (no network): keeps the page it would show and prints it.
package com.google.appinventor.components.runtime;

public class WebViewer implements Component {
    private final Form form;
    public String homeUrl;
    /** The page shown. */
    public String url;

    public WebViewer(Form form) {
        this.form = form;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void HomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
        System.out.println("WebViewer HomeUrl: " + homeUrl);
    }

    public void GoToUrl(String url) {
        this.url = url;
        System.out.println("WebViewer shows: " + url);
    }

    /** Opens the home page. */
    public void Initialize() {
        GoToUrl(homeUrl);
    }
}
