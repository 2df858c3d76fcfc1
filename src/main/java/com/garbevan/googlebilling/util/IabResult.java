package com.garbevan.googlebilling.util;

/**
 * The outcome of an in-app billing operation: a message that names the store's response code.
 */
public class IabResult {
    String mMessage;

    public IabResult(int response, String message) {
        mMessage = message + " (response: " + response + ")";
    }

    public String getMessage() {
        return mMessage;
    }
}
