/*
 * Checks the Freshchat bridge: opening chat identifies the user from the JSON and starts the
 * conversations screen, and when no restore id is given, the new one the SDK assigns is sent to JS
 * through ThirdParty.storeRestoreId.
 */
package app.bridge;

import static app.bridge.JsHost.call;
import static app.bridge.JsHost.logged;
import static app.bridge.JsHost.printed;
import static app.bridge.JsHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.freshchat.consumer.sdk.Freshchat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreshchatBridgeTest {
    /**
     * User JSON left open at restoreId, so each test appends its own value and the closing brace.
     */
    private static final String USER = "{\"userId\":42,\"nickname\":\"Ann\",\"phone\":\"5550100\","
            + "\"email\":\"ann@example.com\",\"area\":\"+1\",\"restoreId\":";

    private static String restoreId() {
        return Freshchat.getInstance(MainActivity.app).getUser().getRestoreId();
    }

    @Test
    public void openChatIdentifiesTheUserAndSendsTheNewRestoreIdToJs() throws Exception {
        start();
        // An empty restore id identifies the user afresh, so the SDK creates a new id and it must
        // be forwarded to JS.
        call("app.bridge.MainActivity.openChat " + USER + "\"\"}");
        assertEquals("com.freshchat.consumer.sdk.CONVERSATIONS", JsHost.lastScreen.getAction());
        String restoreId = restoreId();
        assertNotNull(restoreId);
        assertEquals("user: Ann, ann@example.com, +1 5550100, id 42, restore id " + restoreId + "\n", logged("Freshchat"));
        assertTrue(printed().contains("ThirdParty.storeRestoreId(`" + restoreId + "`)"));
    }

    @Test
    public void aGivenRestoreIdIsKeptResetForgetsItAndUserIdZeroOrBadTextOnlyOpensChat() throws Exception {
        start();
        // A given restore id is kept as it is, and nothing is sent back to JS.
        call("org.cocos2dx.javascript.FreshChat.showConversations " + USER + "\"r-1\"}");
        assertEquals("r-1", restoreId());
        assertFalse(printed().contains("ThirdParty.storeRestoreId"));

        call("org.cocos2dx.javascript.FreshChat.resetUserData");
        assertNull(restoreId());

        // userId 0 identifies no one, so both id and restore id log as null.
        call("org.cocos2dx.javascript.FreshChat.showConversations " + USER.replace("42", "0") + "\"\"}");
        assertTrue(logged("Freshchat").endsWith("id null, restore id null\n"));

        // Cleared first, so the assertion proves this call opened the screen rather than an
        // earlier one.
        JsHost.lastScreen = null;
        call("org.cocos2dx.javascript.FreshChat.showConversations not json");
        assertEquals("com.freshchat.consumer.sdk.CONVERSATIONS", JsHost.lastScreen.getAction());
    }
}
