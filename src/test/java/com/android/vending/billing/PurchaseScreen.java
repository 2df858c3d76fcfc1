package com.android.vending.billing;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** The tests' own paid answer of the Play Store stand-in's purchase screen: the stand-in itself answers unpaid. */
public final class PurchaseScreen {

    /** The purchase screen's answer when the user pays: the store now owns a purchase of the buy intent's SKU. */
    public static Intent pay(Intent buyIntent) {
        String sku = buyIntent.getStringExtra(InAppBillingService.EXTRA_SKU);
        String token = UUID.randomUUID().toString();
        synchronized (InAppBillingService.owned) {
            InAppBillingService.owned.put(token, sku);
        }
        try {
            String data = new JSONObject().put("productId", sku).put("purchaseToken", token).toString();
            return new Intent().putExtra(InAppBillingService.RESPONSE_CODE, InAppBillingService.RESULT_OK)
                    .putExtra(InAppBillingService.INAPP_PURCHASE_DATA, data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
