/*
 * Checks MainActivity's own JS-facing methods, each called as JS calls them through JsHost.call:
 * clipboard, locale and manifest facts, orientation, vibration and the escaping of answers sent to
 * JS. The first test also checks that launching sets up the Facebook, AppsFlyer and Google Pay
 * bridges, and that destroying the activity unregisters the receiver that forwards restore ids.
 */
package app.bridge;

import static app.bridge.JsHost.call;
import static app.bridge.JsHost.logged;
import static app.bridge.JsHost.printed;
import static app.bridge.JsHost.settle;
import static app.bridge.JsHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Vibrator;

import com.freshchat.consumer.sdk.Freshchat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSetsUpEveryBridgeAndDestroyDropsTheRestoreIdReceiver() throws Exception {
        ActivityController<MainActivity> controller = start();
        assertTrue(logged("FacebookSdk").contains("set up for org.cocos2dx.javascript"));
        assertTrue(logged("====AppsFlyer====").contains("attribute: af_status = Organic"));
        assertTrue(logged("====GooglePay").contains("google pay connect success."));

        // After destroy, a restore id assigned by the SDK must not reach JS, which shows the
        // receiver is gone.
        controller.pause().stop().destroy();
        Freshchat.getInstance(controller.get()).identifyUser("7", null);
        settle();
        assertFalse(printed().contains("ThirdParty.storeRestoreId"));
    }

    @Test
    public void clipboardGivesTheCopiedTextBackAndEmptyWhenNothingOrNoTextWasCopied() throws Exception {
        MainActivity activity = start().get();
        // With nothing copied yet the answer is an empty string, not null.
        assertEquals("", call("app.bridge.MainActivity.getDuplicateContent"));
        // The argument is everything after the first space, so it may itself contain spaces.
        call("app.bridge.MainActivity.JavaCopy copied text");
        assertEquals("copied text", call("app.bridge.MainActivity.getDuplicateContent"));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip that holds only a URI has no text, which also answers empty.
        clipboard.setPrimaryClip(ClipData.newRawUri("shot", Uri.parse("file:///sdcard/shot.png")));
        assertEquals("", call("app.bridge.MainActivity.getDuplicateContent"));
    }

    @Test
    public void deviceFactsComeFromTheLocaleAndTheManifest() throws Exception {
        start();
        // Under Robolectric's default locale and test manifest these come out as "en", "1" and
        // "1.0".
        assertEquals("en", call("app.bridge.MainActivity.getLanguage"));
        assertEquals("1", call("app.bridge.MainActivity.getVersionCode"));
        assertEquals("1.0", call("app.bridge.MainActivity.getVersionName"));
    }

    @Test
    public void orientationFollowsTheFlag() throws Exception {
        MainActivity activity = start().get();
        call("app.bridge.MainActivity.setOrientation true");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        call("app.bridge.MainActivity.setOrientation false");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void vibrateRunsTheVibratorForTheGivenTime() throws Exception {
        MainActivity activity = start().get();
        // JsHost.convert turns "300" into the int the method takes.
        call("app.bridge.MainActivity.vibrate 300");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void answersToJsKeepTheArgumentInsideTheTemplateLiteral() throws Exception {
        MainActivity activity = start().get();
        // A backtick, "${" or a backslash would end or break the template literal, so each must
        // arrive escaped with a backslash.
        activity.executeJsCode("ThirdParty.f", "a`b${c}\\d");
        settle();
        assertTrue(printed().contains("ThirdParty.f(`a\\`b\\${c}\\\\d`)"));
    }
}
