/*
 * Reads device and app facts for the splash request, each through the matching Android service.
 * The phone identifiers fall back to "", the process name falls back to the package name, and the
 * version code falls back to 0. Callers therefore get a value in those cases instead of an
 * exception.
 */
package com.garbevan.splash.deng;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.telephony.TelephonyManager;

/**
 * Device and app facts for the splash request. A value that the device refuses (phone state on
 * newer Android) is empty, so the request still goes out.
 */
public class AppInfoUtil {

    public static String getIMEI(Context context) {
        try {
            // A SecurityException is thrown when the app may not read phone state; both that and a
            // null id give "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAppProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for the running process whose pid matches this one.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        // With no match the package name is used, which is also the default name of an app's main
        // process.
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package manager cannot find this app's own package.
            return 0;
        }
    }

    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
