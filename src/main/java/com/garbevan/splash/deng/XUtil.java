package com.garbevan.splash.deng;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/** HTTP through xUtils; its callbacks run on the main thread. */
public class XUtil {

    /** GET url, with params (may be null) added as query parameters. */
    public static <T> Callback.Cancelable Get(String url, Map<String, String> params, Callback.CommonCallback<T> callback) {
        RequestParams requestParams = new RequestParams(url);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        return x.http().get(requestParams, callback);
    }

    /** Downloads url into the file filepath. */
    public static Callback.Cancelable DownLoadFile(String url, String filepath, Callback.ProgressCallback<File> callback) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(filepath);
        return x.http().get(requestParams, callback);
    }
}
