package app.bridge;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsEvalTask implements Runnable {
    final MainActivity activity;
    final String functionName;
    final String argument;

    JsEvalTask(MainActivity activity, String functionName, String argument) {
        this.activity = activity;
        this.functionName = functionName;
        this.argument = argument;
    }

    @Override
    public void run() {
        // the argument may carry a login token, so only the function is logged
        Log.d("====executeJsCode", this.functionName);
        // keep the argument inside the template literal
        String escaped = this.argument == null ? null
                : this.argument.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
        // A null argument becomes the text null, as in f(`null`). An argument a`b is sent as
        // f(`a\`b`).
        Cocos2dxJavascriptJavaBridge.evalString(String.format("%s(`%s`)", this.functionName, escaped));
    }
}
