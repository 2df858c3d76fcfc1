// Stand-in for the Cocos2d-x engine's Cocos2dxActivity: the activity that holds the game view, runs
// work on the game's GL thread and keeps the back key for the game.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }

    public void runOnGLThread(Runnable runnable) {
        mGLSurfaceView.queueEvent(runnable);
    }

    /** The back key belongs to the game: the activity is not finished by it. */
    @Override
    public void onBackPressed() {
    }
}
