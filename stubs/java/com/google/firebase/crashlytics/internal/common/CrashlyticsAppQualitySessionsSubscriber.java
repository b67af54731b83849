/* Stand-in for Crashlytics' CrashlyticsAppQualitySessionsSubscriber (not served): a type the report pipeline is built from; holds nothing. */
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsAppQualitySessionsSubscriber {
}
