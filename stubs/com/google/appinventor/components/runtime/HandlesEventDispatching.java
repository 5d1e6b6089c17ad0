// Stand-in for the component runtime (no device): what a component's events are offered to.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
    /** Runs the handler for the event under that component name; true when one handled it. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
