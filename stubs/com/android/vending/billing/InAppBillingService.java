// Stand-in for the Play Store's in-app billing service (com.android.vending.billing.IInAppBillingService, which an
// app binds to) and its purchase screen: no Play Store here, so it keeps the purchases itself. Every non-empty SKU
// is an item on sale. The purchase screen answers unpaid; only the tests' own code makes it answer paid.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ERROR = 6;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String BUY_INTENT = "BUY_INTENT";
    public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    private static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    static final String EXTRA_SKU = "sku";

    /** Purchases owned and not yet consumed: purchase token to SKU. */
    static final Map<String, String> owned = new HashMap<>();

    public static InAppBillingService connect(Context context) {
        return new InAppBillingService();
    }

    /** RESPONSE_CODE and, when it is RESULT_OK, the BUY_INTENT that opens the purchase screen for sku. */
    public Bundle getBuyIntent(String sku) {
        Bundle bundle = new Bundle();
        int response = RESULT_OK;
        if (sku == null || sku.isEmpty()) {
            response = RESULT_ITEM_UNAVAILABLE;
        } else if (isOwned(sku)) {
            response = RESULT_ITEM_ALREADY_OWNED;
        } else {
            bundle.putParcelable(BUY_INTENT, new Intent(ACTION_PURCHASE).putExtra(EXTRA_SKU, sku));
        }
        bundle.putInt(RESPONSE_CODE, response);
        return bundle;
    }

    /** Uses up an owned purchase, so that its SKU can be bought again. */
    public int consumePurchase(String purchaseToken) {
        synchronized (owned) {
            return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
        }
    }

    private static boolean isOwned(String sku) {
        synchronized (owned) {
            return owned.containsValue(sku);
        }
    }

    /** The purchase screen's answer when the user leaves it without paying. */
    public static Intent answer(Intent buyIntent) {
        return new Intent().putExtra(RESPONSE_CODE, RESULT_USER_CANCELED);
    }
}
