/*
 * Stand-in for the engine's JS bridge (the JS engine is not rebuilt): instead of evaluating the
 * script it prints it on a line of its own, so every answer to JS can be read.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println(script);
    }
}
