/*
 * Checks the Google Pay flow against a billing client that answers on the main thread: pay looks
 * up the SKU, launches the flow and reports to JS through ThirdParty.payCallback, code 0 for
 * cancel, 1 for failure and 3 for a delivered purchase. Purchases still owned are checked again on
 * resume and must be delivered only once, while a pending one is only logged. The tests pump the
 * GL thread and main looper with settle or drainGlThread to control exactly when each listener
 * answers.
 */
package app.pay;

import static app.bridge.JsHost.call;
import static app.bridge.JsHost.drainGlThread;
import static app.bridge.JsHost.logged;
import static app.bridge.JsHost.printed;
import static app.bridge.JsHost.settle;
import static app.bridge.JsHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bridge.MainActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GooglePayManagerTest {
    private static final String PAY = "org.cocos2dx.javascript.pay.GooglePay.pay {\"skuId\":\"gem_100\"}";
    /**
     * Regex for one delivered purchase; the token is a random UUID, matched by its hex digits and
     * dashes.
     */
    private static final String PAID = "ThirdParty\\.payCallback\\(`\\{\"code\":\"3\",\"productId\":\"gem_100\","
            + "\"packageName\":\"org\\.cocos2dx\\.javascript\",\"token\":\"[-0-9a-f]+\"}`\\)";
    private static final String FAILED = "ThirdParty\\.payCallback\\(`\\{\"code\":\"1\"}`\\)";
    private static final String CONNECTED = "google pay connect success\\.";

    /** How often regex matches in text. */
    private static int count(String text, String regex) {
        // split with limit -1 keeps trailing empty pieces, so a match at the very end still
        // counts: "xAyA" split on "A" gives 3 pieces, count 2.
        return text.split(regex, -1).length - 1;
    }

    private static int paidCount() {
        return count(printed(), PAID);
    }

    @Test
    public void unpaidFlowAnswersCancelAndAPaidOneIsDeliveredAndConsumed() throws Exception {
        ActivityController<MainActivity> controller = start();
        // No purchase state was set, so the flow ends cancelled and code 0 is sent.
        call(PAY);
        assertTrue(printed().contains("ThirdParty.payCallback(`{\"code\":\"0\"}`)"));

        BillingClient.setNextPurchaseState(1);
        call(PAY);
        assertEquals(1, paidCount());
        // Resuming checks owned purchases; the one just delivered must already be consumed, so it
        // is not sent again.
        controller.pause().resume();
        settle();
        assertEquals(1, paidCount());
    }

    @Test
    public void aPurchaseStillOwnedOnResumeIsDeliveredAndAPendingOneOnlyLogs() throws Exception {
        ActivityController<MainActivity> controller = start();
        // State 2 is pending: it is logged but never delivered.
        BillingClient.setNextPurchaseState(2);
        call(PAY);
        int pending = count(logged("====GooglePay"), "PENDING");
        assertTrue(pending > 0);
        controller.pause().resume();
        settle();
        // Resume finds the pending purchase still owned and logs it one more time.
        assertEquals(pending + 1, count(logged("====GooglePay"), "PENDING"));
        assertEquals(0, paidCount());

        // The store screen closes and the game resumes before the purchases listener is told.
        BillingClient.setNextPurchaseState(1);
        // Called directly, not on the GL thread, so the test decides when each main-thread task
        // runs.
        GooglePayManager.pay("{\"skuId\":\"gem_100\"}");
        // Runs a single main-thread task, so the purchases listener has not yet been told when the
        // game resumes.
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause().resume();
        drainGlThread();
        assertEquals(1, paidCount());
        // settle lets the listener's queued answer run; whatever count results, a further resume
        // must not add to it.
        settle();
        int delivered = paidCount();
        controller.pause().resume();
        settle();
        assertEquals(delivered, paidCount());
    }

    @Test
    public void setupAndDetailsErrorsAnswerFailure() throws Exception {
        start();
        // Setup ending with code 3 fails, and an empty skuId makes the details query fail too;
        // each answers code 1, two in all.
        GooglePayManager.getInstance().onBillingSetupFinished(new BillingResult(3));
        call("org.cocos2dx.javascript.pay.GooglePay.pay {\"skuId\":\"\"}");
        assertEquals(2, count(printed(), FAILED));
    }

    @Test
    public void afterTheStoreDropsPayConnectsFirstAndTheScheduledReconnectConnectsAgain() throws Exception {
        start();
        // With the connection dropped, pay first connects again, which logs a second connect
        // message, and then goes on to a normal cancelled flow.
        GooglePayManager.getInstance().onBillingServiceDisconnected();
        call(PAY);
        assertTrue(printed().contains("ThirdParty.payCallback(`{\"code\":\"0\"}`)"));
        assertEquals(2, count(logged("====GooglePay"), CONNECTED));

        // The reconnect runs after a delay, so this polls for up to 15 seconds, letting the
        // loopers run between checks.
        long deadline = System.currentTimeMillis() + 15_000;
        while (count(logged("====GooglePay"), CONNECTED) < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            settle();
        }
        assertEquals(3, count(logged("====GooglePay"), CONNECTED));
    }
}
