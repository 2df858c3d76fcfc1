package com.garbevan.splash.deng;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class MdUtils {

    /** Starts the package installer for the APK at filepath, as a new task (a service calls it). */
    public static void installApk(String filepath, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filepath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
