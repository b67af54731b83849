/*
 * Stand-in for Amplify's RxAmplify (com.amplifyframework:rxbindings): only Storage, whose downloads
 * go to the replacement catalogue server (stubs/java/catalogue) at the app's catalogue address.
 */
package com.amplifyframework.rx;

public final class RxAmplify {
    public static final RxStorageCategory Storage = new RxStorageCategory();

    private RxAmplify() {
    }
}
