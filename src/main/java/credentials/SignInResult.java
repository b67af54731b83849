package credentials;

/** The name the email-link listeners see app.auth.credential.SignInResult by: a finished sign-in. */
public interface SignInResult extends app.auth.credential.SignInResult {
}
