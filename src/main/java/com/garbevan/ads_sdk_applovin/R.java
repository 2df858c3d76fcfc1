package com.garbevan.ads_sdk_applovin;

public final class R {
}
