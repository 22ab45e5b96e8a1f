/*
 * A second AppsFlyerTracker alias, placed in the analyse package, adding no members.
 */
package org.cocos2dx.javascript.analyse;

import app.analytics.AppsFlyerTracker;

public class AppsFlyer extends AppsFlyerTracker {
}
