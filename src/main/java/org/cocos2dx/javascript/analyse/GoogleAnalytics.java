/*
 * Makes FirebaseTracker's static logEvent callable under the GoogleAnalytics class name.
 */
package org.cocos2dx.javascript.analyse;

import app.analytics.FirebaseTracker;

public class GoogleAnalytics extends FirebaseTracker {
}
