/*
 * Requests splash images from a remote endpoint. getSplashImgs appends device and app identifiers
 * as query parameters to the base url, issues a GET through XUtil, and parses the JSON body into
 * an Image with Gson. The result goes to the supplied SplashImgsCallback: zyaSuccess gets the
 * parsed Image and zyaFailure gets the error. A null callback means the outcome is only logged.
 */
package com.garbevan.splash.utils;

import com.green.poker.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbevan.splash.callback.SplashImgsCallback;
import com.garbevan.splash.deng.XUtil;
import com.garbevan.splash.model.Image;

import org.xutils.common.Callback;

public class SplashUtils {

    // The setting splash.url (a system property) points the request at another server
    static String url = System.getProperty("splash.url", "http://api.splash.example:81/sel/inte?appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET");

    public static void getSplashImgs(String IMEI, String IMSI, String country, String PackName, String version, String Mac, String gaId, String aId, final SplashImgsCallback splashImgsCallback) {

        // Values are concatenated exactly as given, so the base url must already hold a query
        // string for the leading ampersand to fit; market is always google.
        String query = "&preview=1&pagesize=1&creatives=1&imei=" + IMEI + "&imsi=" + IMSI + "&country=" + country + "&packName=" + PackName + "&market=google&version=" + version + "&mac=" + Mac + "&gaid=" + gaId + "&aid=" + aId;

        String requestUrl = url + query;

        // Only the query is logged so the app credentials stay out of the log
        LogUtils.e("TAG-url", query);

        XUtil.Get(requestUrl, null, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtils.e("TAG", "Success:" + result);

                Gson gson = new Gson();

                // The whole response body is parsed as a single Image object.
                Image image = gson.fromJson(result, new TypeToken<Image>() {
                }.getType());

                if (splashImgsCallback != null) {
                    splashImgsCallback.zyaSuccess(image);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtils.e("TAG", "Error:" + ex.toString());
                if (splashImgsCallback != null) {
                    splashImgsCallback.zyaFailure(ex);
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
