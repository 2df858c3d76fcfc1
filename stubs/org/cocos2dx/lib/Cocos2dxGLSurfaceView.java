// Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView: the game view, whose queued events run
// one after another on the game's GL thread (here a HandlerThread named "GLThread").
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView mInstance;
    private static Handler glThread;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return mInstance;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        synchronized (Cocos2dxGLSurfaceView.class) {
            if (glThread == null) {
                HandlerThread thread = new HandlerThread("GLThread");
                thread.start();
                glThread = new Handler(thread.getLooper());
            }
        }
        glThread.post(runnable);
    }
}
