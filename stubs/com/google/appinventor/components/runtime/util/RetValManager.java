// Stand-in for the live companion's channel (no companion): keeps and prints the error text sent.
package com.google.appinventor.components.runtime.util;

public class RetValManager {
    public static String error;

    public static void sendError(String error) {
        RetValManager.error = error;
        System.out.println("To the companion: " + error);
    }
}
