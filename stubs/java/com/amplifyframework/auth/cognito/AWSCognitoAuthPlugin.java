/* Stand-in for Amplify's Cognito auth plugin (not served): a plain plugin object; it signs no one in. */
package com.amplifyframework.auth.cognito;

public final class AWSCognitoAuthPlugin {
}
