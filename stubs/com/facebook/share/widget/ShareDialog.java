// Stand-in for the Facebook SDK's ShareDialog: opens the Facebook share screen for a result; the answer that comes
// back through the activity's onActivityResult and the CallbackManager decides the share: RESULT_OK is shared,
// anything else is cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.SHARE_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            callback.onSuccess(new Sharer.Result());
                        } else {
                            callback.onCancel();
                        }
                    }
                });
    }

    public void show(ShareLinkContent content) {
        Intent share = new Intent("com.facebook.share.SHARE").setClassName(activity, "com.facebook.FacebookActivity")
                .setData(content.getContentUrl());
        activity.startActivityForResult(share, CallbackManagerImpl.SHARE_REQUEST_CODE);
    }
}
