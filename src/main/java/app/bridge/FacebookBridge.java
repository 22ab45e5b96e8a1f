/*
 * Connects the game's JavaScript side to the Facebook SDK for login, link or photo sharing and app
 * event logging, and also sends a WhatsApp share intent. One lazily created instance holds the
 * activity, callback manager, dialogs and logger, and init must fill these in from
 * MainActivity.onCreate before any static entry point runs. Login and share set the static calling
 * flag, so MainActivity.onActivityResult routes the returned result to callbackManager. The
 * registered LoginCallback and ShareCallback then report back through callJsLoginCb and
 * callJsShareCb. Both of those serialize a JSON map and hand it to MainActivity.executeJsCode.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FacebookBridge {
    /**
     * These fixed messages travel to JS as the msg field of share results, and the login ones
     * below do the same for login results.
     */
    static String MSG_SHARE_SUCCESS = "share success";
    static String MSG_SHARE_ERROR = "share failed";
    static String MSG_SHARE_CANCEL = "share cancel";

    static String MSG_login_SUCCESS = "login success";
    static String MSG_login_ERROR = "login failed";
    static String MSG_login_CANCEL = "login cancel";

    /**
     * The JSON sent to JS carries ordinal(), so SUCCESS is 0, CANCEL is 1 and ERROR is 2.
     * Reordering these constants changes the codes the script receives.
     */
    enum ResultCode {
        SUCCESS,
        CANCEL,
        ERROR
    }

   
    /**
     * share and shareWhatsApp compare the numeric contentType from JSON with these ordinals: 0 is
     * a link and 1 is an image.
     */
    enum ContentType {
        LINK,
        IMAGE
    }

   
    /**
     * shareType is matched by ordinal: 0 selects the Facebook share dialog and 1 the Messenger
     * dialog.
     */
    enum Platform {
        FACEBOOK,
        MESSENGER
    }

    private static FacebookBridge fbInstance;
    /**
     * Set when login or a share starts, and cleared in onActivityResult or when share throws.
     * MainActivity checks it first to decide which component receives an activity result.
     */
    public static Boolean calling = false;

    private  MainActivity appActivity;
    public CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private MessageDialog messageDialog;
    private AppEventsLogger logger = null;

    /**
     * Starts login and returns an empty string at once. The outcome arrives later through the JS
     * login callback.
     */
    public static String bind() {
        login();
        return "";
    }

    /**
     * The LinkedHashMap keeps the keys in the order code, token, msg. Gson drops null map values
     * by default, so a cancel yields {"code":1,"msg":"login cancel"} with no token key.
     */
    final void callJsLoginCb(ResultCode code, String msg, String token) {
        Map<String, Object> msgMap = new LinkedHashMap <>();
        msgMap.put("code", code.ordinal());
        msgMap.put("token", token);
        msgMap.put("msg", msg);

        Gson gson = new Gson();
        appActivity.executeJsCode("ThirdParty.facebookLoginCallback", gson.toJson(msgMap));
    }

    /**
     * Same shape without a token, e.g. a success gives {"code":0,"msg":"share success"}.
     */
    final void callJsShareCb(ResultCode code, String msg) {
        Map<String, Object> msgMap = new LinkedHashMap <>();
        msgMap.put("code", code.ordinal());
        msgMap.put("msg", msg);
        Gson gson = new Gson();
        appActivity.executeJsCode("ThirdParty.facebookShareCallback", gson.toJson(msgMap));
    }

    /**
     * Creates the instance on first call. Its fields stay null until init runs.
     */
    public static FacebookBridge getInstance() {
        if (fbInstance == null) {
            fbInstance = new FacebookBridge();
        }
        return fbInstance;
    }

    /**
     * Parses a JSON object with type, value and id. The type becomes the event name and also
     * fb_content_type, while value and id go into fb_content and fb_content_id. It returns true
     * unless something throws.
     */
    public static boolean logEvent(String params){
        FacebookBridge manager = getInstance();
        Gson gson = new Gson();
        HashMap<String, String> dict = gson.fromJson(params, HashMap.class);
        String content_type = dict.get("type");
        String content = dict.get("value");
        String content_id = dict.get("id");

        Bundle param = new Bundle();
        param.putString("fb_content", content);
        param.putString("fb_content_id", content_id);
        param.putString("fb_content_type", content_type);

        manager.logger.logEvent(content_type, param);
        return true;
    }

    /**
     * If an unexpired token exists it is logged out first, so each call shows the login flow
     * again, asking for public_profile. The result comes back as an activity result and then
     * through LoginCallback.
     */
    public static void login() {
        calling = true;
        FacebookBridge manager = getInstance();
        AccessToken token = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = token != null && !token.isExpired();
        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(manager.appActivity, Arrays.asList("public_profile"));
    }

    /**
     * Passes this for both LoginCallback arguments, so results are reported through this
     * instance's callJsLoginCb.
     */
    private void registerLoginCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this, this));
    }

    /**
     * Hooks share dialog results to ShareCallback through the same callbackManager that
     * onActivityResult feeds.
     */
    private void registerShareCallback() {
        FacebookBridge manager = getInstance();
        shareDialog.registerCallback(callbackManager, new ShareCallback(this, manager));
    }

    /**
     * Any nonzero value enables and 0 disables; it returns true either way.
     */
    public static boolean setAdvertiserIDCollectionEnabled(int enabled) {
        boolean enable;
        if (enabled == 0) {
            enable = false;
        } else {
            enable = true;
        }
        FacebookSdk.setAdvertiserIDCollectionEnabled(enable);
        return true;
    }

    /**
     * Same mapping: 0 disables automatic event logging and any other value enables it.
     */
    public static boolean setAutoLogAppEventsEnabled(int enabled) {
        boolean enable;
        if (enabled == 0) {
            enable = false;
        } else {
            enable = true;
        }
        FacebookSdk.setAutoLogAppEventsEnabled(enable);
        return true;
    }

    /**
     * Reads JSON with shareType, contentType, qrCodeCorner, qrCodeSize, link, imgUrl and topic. It
     * builds link or photo content tagged with the topic as hashtag, then shows it in the dialog
     * that shareType picks.
     */
    public static void share(String params) {
        calling = true;
        try {
            FacebookBridge manager = getInstance();

            Gson gson = new Gson();
            HashMap<String, Object> dict = gson.fromJson(params, HashMap.class);

            // Every key here must be present with a numeric value, qrCodeCorner and qrCodeSize
            // included. Otherwise the exception is caught below and JS is told the share failed.
            int shareType = ((Number) dict.get("shareType")).intValue();
            int contentType = ((Number) dict.get("contentType")).intValue();
            int qrCodeCorner = ((Number) dict.get("qrCodeCorner")).intValue();
            int qrCodeSize = ((Number) dict.get("qrCodeSize")).intValue();

            String link = (String) dict.get("link");
            String imgUrl = (String) dict.get("imgUrl");
            String topic = (String) dict.get("topic");

            ShareHashtag.Builder hashTagBuilder = new ShareHashtag.Builder();
            hashTagBuilder.setHashtag(topic);
            ShareHashtag hashtag = hashTagBuilder.build();

            ShareContent shareContent = null;
            FacebookDialogBase shareDialogObj = null;
            // Example: contentType 0 with shareType 1 builds ShareLinkContent and uses
            // messageDialog if Messenger can show link content.
            if (ContentType.LINK.ordinal() == contentType) {
                Uri shareLink = Uri.parse(link);
                ShareLinkContent.Builder linkContent = new ShareLinkContent.Builder();
                linkContent.setContentUrl(shareLink);
                linkContent.setShareHashtag(hashtag);
                shareContent = linkContent.build();

                if (Platform.FACEBOOK.ordinal() == shareType && ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialogObj = manager.shareDialog;
                } else if (Platform.MESSENGER.ordinal() == shareType && MessageDialog.canShow(ShareLinkContent.class)) {
                    shareDialogObj = manager.messageDialog;
                } else {
                    // If the chosen platform cannot show this content, or shareType matches
                    // neither platform, the method returns without showing a dialog and without
                    // calling JS.
                    return;
                }
            } else if (ContentType.IMAGE.ordinal() == contentType) {
                // The image is downloaded synchronously from imgUrl on the calling thread and
                // decoded to a Bitmap. Any failure to open the URL throws and lands in the catch.
                InputStream imageStream = new URL(imgUrl).openStream();
                Bitmap sharePhotoBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                SharePhoto.Builder sharePhotoBuilder = new SharePhoto.Builder();
                sharePhotoBuilder.setBitmap(sharePhotoBitmap);
                SharePhoto sharePhoto = sharePhotoBuilder.build();
                SharePhotoContent.Builder photoContentBuilder = new SharePhotoContent.Builder();
                photoContentBuilder.addPhoto(sharePhoto);
                photoContentBuilder.setShareHashtag(hashtag);
                shareContent = photoContentBuilder.build();

                if (Platform.FACEBOOK.ordinal() == shareType && ShareDialog.canShow(SharePhotoContent.class)) {
                    shareDialogObj = manager.shareDialog;
                } else if (Platform.MESSENGER.ordinal() == shareType && MessageDialog.canShow(SharePhotoContent.class)) {
                    shareDialogObj = manager.messageDialog;
                } else {
                    return;
                }
            } else {
                // A contentType other than 0 or 1 returns the same way, with calling left set.
                return;
            }

            shareDialogObj.show(shareContent);
            return;
        } catch (Exception e) {
            // Any parse, cast, network or SDK error clears calling, so later activity results are
            // not routed here, and reports ERROR to JS.
            e.printStackTrace();
            calling = false;
            getInstance().callJsShareCb(ResultCode.ERROR, MSG_SHARE_ERROR);
        }
    }

    /**
     * Builds an ACTION_SEND intent aimed at the WhatsApp package with the text "title\n\nLink:
     * link". contentType 1 marks it as an image and attaches imgUrl as the stream; contentType 0
     * marks it as plain text. The JSON must carry a numeric contentType, and no result is reported
     * to JS.
     */
    public static void shareWhatsApp(String params) {
        calling = true;
        FacebookBridge manager = getInstance();
        Gson gson = new Gson();
        HashMap<String, Object> dict = gson.fromJson(params, HashMap.class);

        int contentType = ((Number) dict.get("contentType")).intValue();
        String title = (String) dict.get("title");
        String link = (String) dict.get("link");
        String imgUrl = (String) dict.get("imgUrl");

        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, title + "\n\nLink: " + link);
        if (ContentType.LINK.ordinal() == contentType) {
            whatsappIntent.setType("text/plain");
        } else if (ContentType.IMAGE.ordinal() == contentType) {
            whatsappIntent.setType("image/*");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgUrl));
        }

        manager.appActivity.startActivity(whatsappIntent);
    }

    /**
     * Must run before any static method here. It stores the activity, creates the callback
     * manager, both dialogs and the logger, registers both callbacks, and enables advertiser ID
     * collection and automatic event logging.
     */
    public void init(MainActivity activity){
        FacebookSdk.sdkInitialize(activity);
        this.appActivity = activity;
        this.callbackManager = CallbackManager.Factory.create();
        this.shareDialog = new ShareDialog(activity);
        this.messageDialog = new MessageDialog(activity);
        this.logger = AppEventsLogger.newLogger(activity);

        this.registerLoginCallback();
        this.registerShareCallback();

        this.setAdvertiserIDCollectionEnabled(1);
        this.setAutoLogAppEventsEnabled(1);
    }

    /**
     * Clears calling before forwarding, so MainActivity stops routing results here.
     * callbackManager then dispatches the result to the registered login or share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calling = false;
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
