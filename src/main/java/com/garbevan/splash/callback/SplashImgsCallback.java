package com.garbevan.splash.callback;

import com.garbevan.splash.model.Image;

public interface SplashImgsCallback {
    void zyaSuccess(Image imageURLS);

    void zyaFailure(Throwable e);
}
