// Stand-in for the error dialog (no device): keeps and prints what it would show.
package com.google.appinventor.components.runtime.util;

public class RuntimeErrorAlert {
    public static String message;
    public static String title;
    public static String button;

    public static void alert(Object context, String message, String title, String button) {
        RuntimeErrorAlert.message = message;
        RuntimeErrorAlert.title = title;
        RuntimeErrorAlert.button = button;
        System.out.println("Alert: " + title + ": " + message + " [" + button + "]");
    }
}
