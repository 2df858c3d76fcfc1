// Stand-in for the Facebook SDK's LoginManager: opens the Facebook login screen for a result; the answer that
// comes back through the activity's onActivityResult and the CallbackManager decides the login: RESULT_OK with
// the user's id (EXTRA_USER_ID) logs that user in, RESULT_OK without one is an error, anything else is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    /** Extra of the login screen's answer: the id of the user who logged in. */
    public static final String EXTRA_USER_ID = "com.facebook.login.USER_ID";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
                        if (resultCode != Activity.RESULT_OK) {
                            callback.onCancel();
                        } else if (userId == null) {
                            callback.onError(new FacebookException("Login answered without a user"));
                        } else {
                            callback.onSuccess(new LoginResult(new AccessToken(userId)));
                        }
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent login = new Intent("com.facebook.login.LOGIN").setClassName(activity, "com.facebook.FacebookActivity")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(login, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }
}
