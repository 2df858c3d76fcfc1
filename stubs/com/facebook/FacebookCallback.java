// Stand-in for the Facebook SDK's FacebookCallback: how login and share report their answer.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
