// Stand-in for AppLovin's AppLovinAd: one ad received from the ad service.
package com.applovin.sdk;

public class AppLovinAd {
    AppLovinAd() {
    }
}
