/*
 * Makes AppsFlyerTracker's static event methods callable under this package and class name.
 */
package org.cocos2dx.javascript;

import app.analytics.AppsFlyerTracker;

public class AppsFlyer extends AppsFlyerTracker {
}
