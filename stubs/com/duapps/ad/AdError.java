// Stand-in for DU ads' AdError: why an ad failed to load.
package com.duapps.ad;

public class AdError {
    /** The placement id is not named in the config given at init. */
    public static final int UNKNOWN_PLACEMENT = 1001;

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
