package app.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;

import com.facebook.F;
import com.facebook.a.p;
import com.facebook.internal.r;
import com.facebook.j;
import com.facebook.login.L;
import com.facebook.share.b.J;
import com.facebook.share.b.k;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FacebookBridge {
    static String MSG_SHARE_SUCCESS = "share success";
    static String MSG_SHARE_ERROR = "share failed";
    static String MSG_SHARE_CANCEL = "share cancel";

    static String MSG_login_SUCCESS = "login success";
    static String MSG_login_ERROR = "login failed";
    static String MSG_login_CANCEL = "login cancel";

    enum ResultCode {
        SUCCESS,
        CANCEL,
        ERROR
    }

   
    enum ContentType {
        LINK,
        IMAGE
    }

   
    enum Platform {
        FACEBOOK,
        MESSENGER
    }

    private static FacebookBridge fbInstance;
    /**
     * Set by login, share and shareWhatsApp, and cleared only in onActivityResult. While it is
     * true, MainActivity routes activity results here.
     */
    public static Boolean calling = false;

    private  MainActivity appActivity;
    public j callbackManager;
    private com.facebook.share.c.f shareDialog;
    private com.facebook.share.c.c_2 messageDialog;
    private p logger = null;

    /**
     * Returns at once. The login outcome arrives later through LoginCallback.
     */
    public static String bind() {
        login();
        return "";
    }

    final void callJsLoginCb(ResultCode code, String msg, String token) {
        // LinkedHashMap keeps insertion order: code, token, msg.
        Map<String, Object> msgMap = new LinkedHashMap <>();
        // JS receives the ordinal: SUCCESS=0, CANCEL=1, ERROR=2. Reordering ResultCode changes
        // what JS sees.
        msgMap.put("code", code.ordinal());
        msgMap.put("token", token);
        msgMap.put("msg", msg);

        Gson gson = new Gson();
        appActivity.executeJsCode("ThirdParty.facebookLoginCallback", gson.toJson(msgMap));
    }

    final void callJsShareCb(ResultCode code, String msg) {
        Map<String, Object> msgMap = new LinkedHashMap <>();
        msgMap.put("code", code.ordinal());
        msgMap.put("msg", msg);
        Gson gson = new Gson();
        appActivity.executeJsCode("ThirdParty.facebookShareCallback", gson.toJson(msgMap));
    }

    /**
     * Created on first use. init must run before the static entry points, because appActivity,
     * logger and the dialogs stay null until then.
     */
    public static FacebookBridge getInstance() {
        if (fbInstance == null) {
            fbInstance = new FacebookBridge();
        }
        return fbInstance;
    }

    public static boolean logEvent(String params){
        FacebookBridge manager = getInstance();
        Gson gson = new Gson();
        HashMap<String, String> dict = gson.fromJson(params, HashMap.class);
        // A missing key yields null, and null is stored in the bundle as is.
        String content_type = (String)dict.get("type");
        String content = (String)dict.get("value");
        String contet_id = (String)dict.get("id");

        Bundle param = new Bundle();
        param.putString("fb_content", content);
        param.putString("fb_content_id", contet_id);
        param.putString("fb_content_type", content_type);

        // logger is null until init has run.
        manager.logger.a(content_type, param);
        return true;
    }

    public static void login() {
        calling = true;
        FacebookBridge manager = getInstance();
        com.facebook.b_2 token = com.facebook.b_2.c();
        boolean isLoggedIn = token != null && !token.o();
        if (isLoggedIn) {
            L.a().b();
        }
        // Only the public_profile permission is requested.
        L.a().b(manager.appActivity, Arrays.asList("public_profile"));
    }

    private void registerLoginCallback() {
        // The same instance is passed as both owner and bridge. Only bridge is called back.
        L.a().a(callbackManager, new LoginCallback(this, this));
    }

    private void registerShareCallback() {
        FacebookBridge manager = getInstance();
        // The singleton is passed as bridge, so results reach JS through it even if init ran on
        // another instance.
        shareDialog.a(callbackManager, new ShareCallback(this, manager));
    }

    public static boolean setAdvertiserIDCollectionEnabled(int enabled) {
        boolean enable;
        // Any nonzero value enables and 0 disables. The method always returns true.
        if (enabled == 0) {
            enable = false;
        } else {
            enable = true;
        }
        F.a(enable);
        return true;
    }

    public static boolean setAutoLogAppEventsEnabled(int enabled) {
        boolean enable;
        if (enabled == 0) {
            enable = false;
        } else {
            enable = true;
        }
        F.b(enable);
        return true;
    }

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

            // The topic hashtag is attached to both link and image content.
            com.facebook.share.b.i.a_2 hashTagBuilder = new com.facebook.share.b.i.a_2();
            hashTagBuilder.a(topic);
            com.facebook.share.b.i hashtag = hashTagBuilder.a();

            com.facebook.share.b.g shareContent = null;
            r shareDialogObj = null;
            // Numbers match enum ordinals: LINK=0, IMAGE=1; FACEBOOK=0, MESSENGER=1.
            if (ContentType.LINK.ordinal() == contentType) {
                Uri shareLink = Uri.parse(link);
                k.a_2 linkContent = new k.a_2();
                linkContent.a(shareLink);
                linkContent.a(hashtag);
                shareContent = linkContent.a();

                // If the chosen platform can't show this content, share returns without any
                // callback to JS, and calling stays true.
                if (Platform.FACEBOOK.ordinal() == shareType && com.facebook.share.c.f.c(k.class)) {
                    shareDialogObj = manager.shareDialog;
                } else if (Platform.MESSENGER.ordinal() == shareType && com.facebook.share.c.c_2.b(k.class)) {
                    shareDialogObj = manager.messageDialog;
                } else {
                    return;
                }
            } else if (ContentType.IMAGE.ordinal() == contentType) {
                // The image is fetched and decoded on the calling thread. I/O failures land in the
                // catch below.
                InputStream imageStream = new URL(imgUrl).openStream();
                Bitmap sharePhotoBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                J.a_2 sharePhotoBuilder = new J.a_2();
                sharePhotoBuilder.a(sharePhotoBitmap);
                J sharePhoto = sharePhotoBuilder.a();
                com.facebook.share.b.L.a_2 photoContentBuilder = new com.facebook.share.b.L.a_2();
                photoContentBuilder.a(sharePhoto);
                photoContentBuilder.a(hashtag);
                shareContent = photoContentBuilder.a();

                if (Platform.FACEBOOK.ordinal() == shareType && com.facebook.share.c.f.c(com.facebook.share.b.L.class)) {
                    shareDialogObj = manager.shareDialog;
                } else if (Platform.MESSENGER.ordinal() == shareType && com.facebook.share.c.c_2.b(com.facebook.share.b.L.class)) {
                    shareDialogObj = manager.messageDialog;
                } else {
                    return;
                }
            } else {
                // An unknown contentType returns silently.
                return;
            }

            shareDialogObj.a(shareContent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            calling = false;
            getInstance().callJsShareCb(ResultCode.ERROR, MSG_SHARE_ERROR);
        }
    }

    public static void shareWhatsApp(String params) {
        calling = true;
        FacebookBridge manager = getInstance();
        Gson gson = new Gson();
        HashMap<String, Object> dict = gson.fromJson(params, HashMap.class);

        // A missing contentType throws here, uncaught.
        int contentType = ((Number) dict.get("contentType")).intValue();
        String title = (String) dict.get("title");
        String link = (String) dict.get("link");
        String imgUrl = (String) dict.get("imgUrl");

        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
        whatsappIntent.setPackage("com.whatsapp");
        // The title and link text are set for every content type, images included.
        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, title + "\n\nLink: " + link);
        // Any other contentType leaves the MIME type unset.
        if (ContentType.LINK.ordinal() == contentType) {
            whatsappIntent.setType("text/plain");
        } else if (ContentType.IMAGE.ordinal() == contentType) {
            whatsappIntent.setType("image/*");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgUrl));
        }

        manager.appActivity.startActivity(whatsappIntent);
    }

    public void init(MainActivity activity){
        F.c(activity);
        this.appActivity = activity;
        this.callbackManager = j.a_2.a();
        this.shareDialog = new com.facebook.share.c.f(activity);
        this.messageDialog = new com.facebook.share.c.c_2(activity);
        this.logger = p.b(activity);

        // Registration needs callbackManager and shareDialog, so it comes after both are created.
        this.registerLoginCallback();
        this.registerShareCallback();

        this.setAdvertiserIDCollectionEnabled(1);
        this.setAutoLogAppEventsEnabled(1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before dispatch, so the next result goes elsewhere unless a new call sets it
        // again.
        calling = false;
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
