/*
 * Callback pair for an Image result: zyaSuccess receives the Image and zyaFailure receives the
 * Throwable.
 */
package com.garbevan.splash.callback;

import com.garbevan.splash.model.Image;

public interface SplashImgsCallback {
    void zyaSuccess(Image image);

    void zyaFailure(Throwable e);
}
