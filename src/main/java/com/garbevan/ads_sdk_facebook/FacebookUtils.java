/*
 * Connects Facebook login and link sharing to the Cocos2d-x game. One CallbackManager, created
 * with the single instance, carries the login callback registered in the constructor and the
 * callback of each share dialog. The host activity must pass its activity results to onResult,
 * which hands them to that manager. Results go back to GrantTools on the GL thread through
 * queueEvent: the user id after a login, and true or false after a share. A cancelled or failed
 * login is only logged, so the game hears nothing then.
 */
package com.garbevan.ads_sdk_facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.green.poker.LogUtils;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.util.Arrays;

import lanvonex.garbevan.paytools.GrantTools;

/**
 * Facebook login and share. Both open a Facebook screen; its answer comes back through onResult, and the game
 * hears of it on its GL thread.
 */
public class FacebookUtils {

    private static FacebookUtils instance;
    /**
     * Shared by login and every share dialog; their callbacks depend on onResult passing activity
     * results to it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    private FacebookUtils() {
        // Registered once, in the constructor, so every later loginFacebook call reports through
        // this same callback.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Copied into a final local so the queued Runnable can carry the id to the GL
                // thread.
                final String id = loginResult.getAccessToken().getUserId();
                LogUtils.i("TAG-facebook", "login onSuccess " + id);
                // The callback does not run on the game's GL thread; queueEvent moves the
                // GrantTools call there.
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        GrantTools.facebook(id);
                    }
                });
            }

            @Override
            public void onCancel() {
                LogUtils.i("TAG-facebook", "login onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.i("TAG-facebook", "login onError " + error.getMessage());
            }
        });
    }

    public static FacebookUtils getInstance() {
        if (instance == null) {
            synchronized (FacebookUtils.class) {
                if (instance == null) {
                    instance = new FacebookUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Called from the game's GL thread; the login screen opens on the UI thread.
     */
    public void loginFacebook(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only public_profile is requested; the answer comes back through onResult.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
            }
        });
    }

    /**
     * Shares the game's store link. Called from the game's GL thread; the share screen opens on the UI thread.
     */
    public void shareFacebook(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new dialog for each share, registered with the shared manager so that its
                // result also arrives through onResult.
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        share(true);
                    }

                    @Override
                    public void onCancel() {
                        share(false);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        LogUtils.i("TAG-facebook", "share onError " + error.getMessage());
                        share(false);
                    }
                });
                // The link is built from this app's own package name, so it always points at this
                // game's store page.
                shareDialog.show(new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))
                        .build());
            }
        });
    }

    /**
     * A cancel and an error both count as not shared; the flag is final so the Runnable can take
     * it to the GL thread.
     */
    private void share(final boolean shared) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                GrantTools.share(shared);
            }
        });
    }

    /**
     * Must be called from the host activity's onActivityResult, with its arguments unchanged.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
