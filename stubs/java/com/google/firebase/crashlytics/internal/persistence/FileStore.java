/* Stand-in for Crashlytics' FileStore (not served): a type the report pipeline is built from; holds no files. */
package com.google.firebase.crashlytics.internal.persistence;

public class FileStore {
}
