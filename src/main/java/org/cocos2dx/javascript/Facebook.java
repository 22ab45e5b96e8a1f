/*
 * Makes FacebookBridge available under this package and class name, adding no members.
 */
package org.cocos2dx.javascript;

import app.bridge.FacebookBridge;

public class Facebook extends FacebookBridge {

}
