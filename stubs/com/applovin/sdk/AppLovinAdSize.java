// Stand-in for AppLovin's AppLovinAdSize: ad sizes in dp (the interstitial fills the screen: -1).
package com.applovin.sdk;

/**
 * Fixed ad sizes in dp, each printed as its label; the interstitial uses -1 for both sides.
 */
public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER", 320, 50);
    public static final AppLovinAdSize MREC = new AppLovinAdSize("MREC", 300, 250);
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTERSTITIAL", -1, -1);

    private final String label;
    private final int width;
    private final int height;

    private AppLovinAdSize(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return label;
    }
}
