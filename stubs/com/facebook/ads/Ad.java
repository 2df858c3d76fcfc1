// Stand-in for Facebook Audience Network's Ad: an ad that loads.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
