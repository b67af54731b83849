/* Stand-in for the Giphy SDK's analytics action types (not served); nothing is sent anywhere. */
package com.giphy.sdk.analytics.models.enums;

public enum ActionType {
    CLICK
}
