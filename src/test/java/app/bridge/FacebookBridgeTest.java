/*
 * Checks the Facebook bridge end to end: a call starts a screen, JsHost.answer plays the user's
 * reply to it, and the test looks for the callback script sent to JS in what was printed. Results
 * come back through MainActivity.onActivityResult, which the last test shows is shared with Google
 * Pay and routed by each bridge's calling flag. Share and event calls are checked the same way,
 * through the screen started or the log tag written.
 */
package app.bridge;

import static app.bridge.JsHost.answer;
import static app.bridge.JsHost.call;
import static app.bridge.JsHost.logged;
import static app.bridge.JsHost.printed;
import static app.bridge.JsHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.pay.GooglePayManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookBridgeTest {
    /**
     * Prefixes of the scripts sent back to JS; the JSON payload follows the opening backtick of
     * the template literal.
     */
    private static final String LOGIN_CALLBACK = "ThirdParty.facebookLoginCallback(`";
    private static final String SHARE_CALLBACK = "ThirdParty.facebookShareCallback(`";

    @Test
    public void loginScreenAnswersReachJsAndACurrentTokenIsLoggedOutFirst() throws Exception {
        start();
        call("org.cocos2dx.javascript.Facebook.login");
        assertEquals("com.facebook.LOGIN", JsHost.lastScreen.getAction());
        // access_token travels as an extra on the result Intent; OK with a token answers code 0
        // and makes it the current access token.
        answer("result OK access_token=token-1");
        assertTrue(printed().contains(LOGIN_CALLBACK + "{\"code\":0,\"token\":\"token-1\",\"msg\":\"login success\"}`)"));
        assertEquals("token-1", com.facebook.AccessToken.getCurrentAccessToken().getToken());

        // bind with a token already current is expected to log it out before opening the login
        // screen, so the token is null before any answer.
        call("org.cocos2dx.javascript.Facebook.bind");
        assertNull(com.facebook.AccessToken.getCurrentAccessToken());
        answer("result CANCELED");
        assertTrue(printed().contains(LOGIN_CALLBACK + "{\"code\":1,\"msg\":\"login cancel\"}`)"));

        call("org.cocos2dx.javascript.Facebook.login");
        // OK without an access_token extra counts as a failed login, code 2.
        answer("result OK");
        assertTrue(printed().contains(LOGIN_CALLBACK + "{\"code\":2,\"msg\":\"login failed\"}`)"));
    }

    @Test
    public void shareOpensTheChosenDialogAndItsAnswerReachesJs() throws Exception {
        start();
        // shareType 2 with contentType 2 starts no screen, so lastScreen stays null as start()
        // left it.
        call("org.cocos2dx.javascript.Facebook.share {\"shareType\":2,\"contentType\":2,\"qrCodeCorner\":0,\"qrCodeSize\":0}");
        assertNull(JsHost.lastScreen);

        // shareType 0 with contentType 0 opens the link share, with the link parsed to a Uri and
        // the topic passed as the hashtag.
        call("org.cocos2dx.javascript.Facebook.share {\"shareType\":0,\"contentType\":0,\"qrCodeCorner\":0,"
                + "\"qrCodeSize\":0,\"link\":\"https://example.com/game\",\"imgUrl\":\"\",\"topic\":\"#fun\"}");
        assertEquals("com.facebook.SHARE", JsHost.lastScreen.getAction());
        assertEquals(Uri.parse("https://example.com/game"), JsHost.lastScreen.getParcelableExtra("link"));
        assertEquals("#fun", JsHost.lastScreen.getStringExtra("hashtag"));
        answer("result OK");
        assertTrue(printed().contains(SHARE_CALLBACK + "{\"code\":0,\"msg\":\"share success\"}`)"));

        // A real 2x2 PNG on disk, so the bridge can load the image from its file URI for the photo
        // share.
        File image = File.createTempFile("share", ".png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", image);
        call("org.cocos2dx.javascript.Facebook.share {\"shareType\":1,\"contentType\":1,\"qrCodeCorner\":0,"
                + "\"qrCodeSize\":0,\"link\":\"\",\"imgUrl\":\"" + image.toURI() + "\",\"topic\":\"#fun\"}");
        // shareType 1 sends the photo to the messenger share action instead of the feed share.
        assertEquals("com.facebook.orca.SHARE", JsHost.lastScreen.getAction());
        assertNotNull(JsHost.lastScreen.getParcelableExtra("photo"));
        answer("result CANCELED");
        assertTrue(printed().contains(SHARE_CALLBACK + "{\"code\":1,\"msg\":\"share cancel\"}`)"));
    }

    @Test
    public void whatsAppShareSendsTheTitleAndLinkAsTextOrWithTheImage() throws Exception {
        start();
        // contentType 0 sends the title and link as one plain-text message to the WhatsApp
        // package.
        call("org.cocos2dx.javascript.Facebook.shareWhatsApp {\"contentType\":0,\"title\":\"Play\",\"link\":\"https://example.com\"}");
        Intent text = JsHost.lastScreen;
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("com.whatsapp", text.getPackage());
        assertEquals("text/plain", text.getType());
        assertEquals("Play\n\nLink: https://example.com", text.getStringExtra(Intent.EXTRA_TEXT));

        // contentType 1 switches to an image share whose stream is imgUrl.
        call("org.cocos2dx.javascript.Facebook.shareWhatsApp {\"contentType\":1,\"title\":\"Play\",\"link\":\"https://example.com\","
                + "\"imgUrl\":\"file:///sdcard/shot.png\"}");
        assertEquals("image/*", JsHost.lastScreen.getType());
        assertEquals(Uri.parse("file:///sdcard/shot.png"), JsHost.lastScreen.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void appEventIsNamedByTypeAndSettingsTurnOffOnlyAtZero() throws Exception {
        start();
        // The event is named by type, with value, id and type carried as fb_content, fb_content_id
        // and fb_content_type.
        call("org.cocos2dx.javascript.Facebook.logEvent {\"type\":\"level_up\",\"value\":\"5\",\"id\":\"7\"}");
        String event = logged("AppEventsLogger");
        assertTrue(event, event.startsWith("level_up Bundle[{"));
        assertTrue(event, event.contains("fb_content=5") && event.contains("fb_content_id=7") && event.contains("fb_content_type=level_up"));

        // 0 turns a setting off and 2 turns it back on, so any non-zero value counts as on;
        // endsWith also checks that the three calls took effect in order.
        call("org.cocos2dx.javascript.Facebook.setAdvertiserIDCollectionEnabled 0");
        call("org.cocos2dx.javascript.Facebook.setAutoLogAppEventsEnabled 0");
        call("org.cocos2dx.javascript.Facebook.setAutoLogAppEventsEnabled 2");
        assertTrue(logged("FacebookSdk").endsWith("advertiser-ID collection off\n"
                + "automatic app-event logging off\nautomatic app-event logging on\n"));
    }

    @Test
    public void resultsGoToFacebookWhileItIsCallingElseToGooglePay() throws Exception {
        // With both flags set, the first result goes to Facebook and clears only its flag, and the
        // second then reaches Google Pay.
        MainActivity activity = start().get();
        FacebookBridge.calling = true;
        GooglePayManager.calling = true;
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(FacebookBridge.calling);
        assertTrue(GooglePayManager.calling);
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(GooglePayManager.calling);
    }
}
