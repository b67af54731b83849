/*
 * Wraps one provider id string. The final field and the getter return the value exactly as given,
 * null included.
 */
package app.widget;

/**
 * The provider a sign-in or link was made with (e.g. "google.com"), as the account linking flow
 * reads it.
 */
public final class ChipGroupHolder {
    public final String providerId;

    public ChipGroupHolder(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderId() {
        return providerId;
    }
}
