/*
 * Makes GooglePayManager, including its static pay, available under this package and class name.
 */
package org.cocos2dx.javascript.pay;

import app.pay.GooglePayManager;

public class GooglePay extends GooglePayManager {

}
