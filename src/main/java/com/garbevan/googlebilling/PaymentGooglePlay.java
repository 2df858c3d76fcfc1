/*
 * Runs Google Play purchases for the game, one at a time. init must come first: it keeps the
 * activity and connects the billing service that pay and onActivityResult use. pay asks the
 * service for a buy intent, records the SKU and the listener, and opens the purchase screen on the
 * UI thread. onActivityResult then checks the answer, matches the bought product to the recorded
 * SKU, consumes it by its token, and calls success only after that. Every failure goes through
 * fail, which logs and reports a message that carries the response code.
 */
package com.garbevan.googlebilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;
import com.garbevan.googlebilling.util.IabResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Play in-app billing of consumable SKUs: one purchase at a time, consumed as soon as it is paid so that
 * the same SKU can be bought again.
 */
public class PaymentGooglePlay {

    /**
     * Marks the purchase screen's answer so that onActivityResult can ignore every other result.
     */
    private static final int RC_REQUEST = 10001;
    private static PaymentGooglePlay mSingleton;

    private Activity mActivity;
    private InAppBillingService mService;
    private String mSku;
    /**
     * A non-null mListener means an answer from the purchase screen is still awaited.
     */
    private PayResultListener mListener;

    public interface PayResultListener {
        void success();

        void fail(String msg);
    }

    private PaymentGooglePlay() {
    }

    public static PaymentGooglePlay getSingleton() {
        if (mSingleton == null) {
            synchronized (PaymentGooglePlay.class) {
                if (mSingleton == null) {
                    mSingleton = new PaymentGooglePlay();
                }
            }
        }
        return mSingleton;
    }

    public void init(Activity activity) {
        mActivity = activity;
        mService = InAppBillingService.connect(activity);
    }

    /**
     * Opens the purchase screen for sku; its answer arrives through onActivityResult.
     */
    public void pay(String sku, PayResultListener listener) {
        Bundle buy = mService.getBuyIntent(sku);
        int response = buy.getInt(InAppBillingService.RESPONSE_CODE);
        // On a non-OK code the screen is not opened, mSku and mListener stay as they were, and the
        // listener fails at once.
        if (response != InAppBillingService.RESULT_OK) {
            fail(listener, response, "Unable to buy " + sku);
            return;
        }
        // Set before the screen starts so onActivityResult finds them; a second pay before the
        // answer replaces them, and only the newer listener hears the result.
        mSku = sku;
        mListener = listener;
        final Activity activity = mActivity;
        final Intent intent = buy.getParcelable(InAppBillingService.BUY_INTENT);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(intent, RC_REQUEST);
            }
        });
    }

    /**
     * Gets every activity result; acts only on the answer of the purchase screen opened by pay.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_REQUEST || mListener == null) {
            return;
        }
        PayResultListener listener = mListener;
        // Cleared before any outcome, so a repeated result for this request returns early and the
        // listener is told at most once.
        mListener = null;
        // With no data the response counts as RESULT_ERROR, so a screen that closes without an
        // answer is a failure.
        int response = data == null ? InAppBillingService.RESULT_ERROR
                : data.getIntExtra(InAppBillingService.RESPONSE_CODE, InAppBillingService.RESULT_ERROR);
        if (resultCode != Activity.RESULT_OK || response != InAppBillingService.RESULT_OK) {
            fail(listener, response, "Purchase of " + mSku + " not paid");
            return;
        }
        try {
            JSONObject purchase = new JSONObject(data.getStringExtra(InAppBillingService.INAPP_PURCHASE_DATA));
            // A purchase of a different product is reported as a failure instead of being consumed
            // as payment for mSku.
            if (!mSku.equals(purchase.getString("productId"))) {
                fail(listener, response, "Purchase is for " + purchase.getString("productId") + ", not " + mSku);
                return;
            }
            // Consuming lets the SKU be bought again; its code replaces the screen's code, so the
            // check below tests the consume.
            response = mService.consumePurchase(purchase.getString("purchaseToken"));
        } catch (JSONException e) {
            fail(listener, InAppBillingService.RESULT_ERROR, "Bad purchase data: " + e.getMessage());
            return;
        }
        if (response != InAppBillingService.RESULT_OK) {
            fail(listener, response, "Unable to consume " + mSku);
            return;
        }
        ZYALogUtils.i("Purchased " + mSku);
        listener.success();
    }

    /**
     * For example, response 1 with "Purchase of gems not paid" gives "Purchase of gems not paid
     * (response: 1)".
     */
    private void fail(PayResultListener listener, int response, String message) {
        String msg = new IabResult(response, message).getMessage();
        ZYALogUtils.i(msg);
        listener.fail(msg);
    }
}
