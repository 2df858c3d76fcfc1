/*
 * A no-op base for xUtils progress callbacks: every method is empty. Subclasses, such as the
 * anonymous one in DownLoadService, override only the events they need. Their super calls do
 * nothing.
 */
package com.garbevan.splash.deng;

import org.xutils.common.Callback;

public class MyProgressCallBack<ResultType> implements Callback.ProgressCallback<ResultType> {
    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    /**
     * total and current come from the caller; nothing here checks them or divides by them.
     */
    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

    }
}
