/* Stand-in for Crashlytics' OnDemandCounter (not served): a type the report pipeline is built from; holds nothing. */
package com.google.firebase.crashlytics.internal.common;

public class OnDemandCounter {
}
