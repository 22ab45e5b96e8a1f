/*
 * Makes FreshchatBridge available under this package and class name, adding no members.
 */
package org.cocos2dx.javascript;

import app.bridge.FreshchatBridge;

public class FreshChat extends FreshchatBridge {

}
