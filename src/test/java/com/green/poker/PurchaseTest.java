/*
 * Tests in-app purchases against the billing stub: pay asks for a bag and waits for the purchase
 * screen that the game's GL thread opens, the test answers it as unpaid
 * (InAppBillingService.answer) or paid (PurchaseScreen.pay), and after waits for the failure count
 * under tag "TAG" and the number of grantTools(3) calls to reach the expected pair.
 */
package com.green.poker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseScreen;

import java.util.Collections;

import lanvonex.garbevan.paytools.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final ShadowActivity activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());

    /** The game asks for bag code; the purchase screen its GL thread opens, or null if none opens within a second. */
    private Intent pay(int code) throws InterruptedException {
        PayUtil.pay(code);
        // 100 rounds of roughly 10 ms give the GL thread about a second to open the screen.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult screen = activity.getNextStartedActivityForResult();
            if (screen != null) {
                return screen.intent;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Waits, five seconds at most, until PayUtil's listener has failed n times and the game got n bags. */
    private boolean after(int fails, int bags) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            // Both counts must match exactly, so one extra failure or bag keeps the wait going
            // until it times out.
            if (ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.startsWith("fail...")).count() == fails
                    && Collections.frequency(NativeGameLog.calls(), "grantTools(3)") == bags) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void gameGetsBagOnlyWhenPaidAndCanBuyItAgain() throws Exception {
        // Trace: cancel gives 1 fail and 0 bags; two paid rounds give 1 and then 2 bags with fails
        // still 1. The second purchase works only if the first was consumed, because the stub
        // refuses to sell an SKU that is still owned.
        Intent screen = pay(3);
        activity.receiveResult(screen, Activity.RESULT_CANCELED, InAppBillingService.answer(screen));
        assertTrue(after(1, 0));
        for (int n = 1; n <= 2; n++) {
            screen = pay(3);
            activity.receiveResult(screen, Activity.RESULT_OK, PurchaseScreen.pay(screen));
            assertTrue(after(1, n));
        }
        // Code 8 opens no screen; the failure count goes up to 2 and no bag is added.
        assertNull(pay(8));
        assertTrue(after(2, 2));
    }

    @Test
    public void okAnswerFailsUnlessItIsThePaidPurchase() throws Exception {
        Intent screen = pay(1);
        // RESULT_OK with data that reports a user cancel still counts as a failure.
        activity.receiveResult(screen, Activity.RESULT_OK, InAppBillingService.answer(screen));
        screen = pay(1);
        // A paid answer for SKU "other" given to the screen opened for code 1 must also fail,
        // which makes 2 fails and 0 bags.
        Intent other = InAppBillingService.connect(null).getBuyIntent("other").getParcelable("BUY_INTENT");
        activity.receiveResult(screen, Activity.RESULT_OK, PurchaseScreen.pay(other));
        assertTrue(after(2, 0));
    }
}
