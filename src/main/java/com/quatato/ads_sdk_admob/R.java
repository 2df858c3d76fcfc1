package com.quatato.ads_sdk_admob;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f020022;
        public static final int adSizes = 0x7f020023;
        public static final int adUnitId = 0x7f020024;
    }
    public static final class id {
        public static final int button = 0x7f070028;
        public static final int center = 0x7f07002b;
        public static final int normal = 0x7f070070;
        public static final int none = 0x7f07006f;
        public static final int radio = 0x7f07007d;
        public static final int standard = 0x7f07009e;
        public static final int text = 0x7f0700a4;
        public static final int text2 = 0x7f0700a5;
        public static final int wrap_content = 0x7f0700b4;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f080004;
    }
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 0x7f0c0035;
        public static final int fcm_fallback_notification_channel_label = 0x7f0c0038;
        public static final int s1 = 0x7f0c003a;
        public static final int s2 = 0x7f0c003b;
        public static final int s3 = 0x7f0c003c;
        public static final int s4 = 0x7f0c003d;
        public static final int s5 = 0x7f0c003e;
        public static final int s6 = 0x7f0c003f;
        public static final int s7 = 0x7f0c0040;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 2131558679;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f020022, 0x7f020023, 0x7f020024 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }
}
