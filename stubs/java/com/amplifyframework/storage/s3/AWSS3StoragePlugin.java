/* Stand-in for Amplify's S3 storage plugin (not served): a plain plugin object; RxAmplify.Storage does the downloads. */
package com.amplifyframework.storage.s3;

public final class AWSS3StoragePlugin {
}
