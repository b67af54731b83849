/*
 * Adds one mutable field, emailLink, to the inherited FlowConfig settings.
 */
package authdata;

import app.auth.data.FlowConfig;

/** The arguments of an email-link sign-in flow: a FlowConfig and the sign-in link the user opened. */
public class FlowArguments extends FlowConfig {
    public String emailLink;
}
