/*
 * Sends payment results to the Cocos JS layer by serializing a string map to JSON and running
 * ThirdParty.payCallback with it on the current activity. Both public methods end in
 * invokeJsCallback, which casts the Cocos2dx context to MainActivity.
 */
package app.pay;

import com.google.gson.Gson;

import app.bridge.MainActivity;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PayCallback {

    /**
     * 发送支付结果<br>
     * @param code 0-取消 1-失败 3-成功
     */
    public static void sendPayCode(String code) {
        HashMap<String, String> param = new HashMap<>();
        param.put("code", code);
        invokeJsCallback(param);
    }

    /**
     *
     * 发送支付结果及相关参数<br/>
     * @param code      支付结果
     * @param params    额外的结果参数
     */
    public static void sendPayCodeWithParams(String code, HashMap<String, String> params) {
        // Writes the code into the caller's own map, overwriting any code entry it already holds.
        params.put("code", code);
        invokeJsCallback(params);
    }

    private static void invokeJsCallback(HashMap<String, String> params) {
        MainActivity context = (MainActivity) Cocos2dxActivity.getContext();
        Gson json = new Gson();
        context.executeJsCode("ThirdParty.payCallback", json.toJson(params));
    }
}
