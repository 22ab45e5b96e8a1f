/*
 * Drives the analytics bridges the way the JS side does, through JsHost.call, and checks what each
 * analytics SDK was asked to record by reading its log tag. The same value, type and id fields are
 * mapped to AppsFlyer and Firebase names, and AppsFlyer also gets purchase events chosen by the
 * sign of the value.
 */
package app.analytics;

import static app.bridge.JsHost.call;
import static app.bridge.JsHost.logged;
import static app.bridge.JsHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * start() runs before each test, so the attribution lookup made at launch has already been
     * logged when conversionDataIsLoggedAtStart reads it.
     */
    @Before
    public void startApp() {
        start();
    }

    @Test
    public void conversionDataIsLoggedAtStart() {
        assertTrue(logged("====AppsFlyer====").contains("attribute: af_status = Organic"));
    }

    @Test
    public void appsFlyerEventIsNamedByTypeAndAMissingFieldSendsNothing() throws Exception {
        // The event name comes from "type", and value, type and id become eventValue, eventType
        // and eventId.
        assertEquals(true, call("org.cocos2dx.javascript.AppsFlyer.recordEvent {\"value\":\"5\",\"type\":\"level_up\",\"id\":\"7\"}"));
        assertEquals("level_up {eventId=7, eventValue=5, eventType=level_up}\n", logged("AppsFlyerLib"));

        // Leaving out "id" should log an error and send no event, so the AppsFlyerLib log still
        // holds exactly the one line from the first call.
        assertEquals(true, call("app.bridge.MainActivity.afLogEvent {\"value\":\"5\",\"type\":\"level_up\"}"));
        assertTrue(logged("====AppsFlyer====").contains("There is something wrong with params."));
        assertEquals(1, logged("AppsFlyerLib").split("\n").length);
    }

    @Test
    public void revenueSignPicksTheEventAndZeroSendsNothing() throws Exception {
        // The sign of value picks the event: 20 gives af_purchase, -5 gives cancel_purchase, and 0
        // sends nothing, so only two lines appear.
        call("org.cocos2dx.javascript.analyse.AppsFlyer.recordPurchase {\"value\":\"20\",\"type\":\"gems\",\"id\":\"gem_100\"}");
        call("org.cocos2dx.javascript.analyse.AppsFlyer.recordWithdraw {\"value\":\"-5\",\"type\":\"cash\",\"id\":\"w1\"}");
        call("org.cocos2dx.javascript.analyse.AppsFlyer.recordPurchase {\"value\":\"0\",\"type\":\"gems\",\"id\":\"gem_0\"}");
        assertEquals("af_purchase {af_revenue=20, af_content_id=gem_100, af_content_type=gems}\n"
                + "cancel_purchase {af_revenue=-5, af_content_id=w1, af_content_type=cash}\n", logged("AppsFlyerLib"));
    }

    @Test
    public void firebaseEventIsNamedByTypeWithValueContentTypeAndItemId() throws Exception {
        // Firebase gets the same three fields as value, content_type and item_id; only containment
        // is checked, so the order in which the Bundle prints its keys does not matter.
        assertEquals(true, call("app.bridge.MainActivity.logEventGA {\"value\":\"9\",\"type\":\"tutorial_done\",\"id\":\"3\"}"));
        String event = logged("FirebaseAnalytics");
        assertTrue(event, event.startsWith("tutorial_done Bundle[{"));
        assertTrue(event, event.contains("value=9") && event.contains("content_type=tutorial_done") && event.contains("item_id=3"));
    }
}
