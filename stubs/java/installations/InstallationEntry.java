/*
 * Keeps the given id, status, tokens, token times and error as given.
 */
package installations;

/** Stand-in for a Firebase installations entry: its id, state and tokens. */
public class InstallationEntry {
    public final String fid;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, RegistrationStatus registrationStatus, String authToken, String refreshToken,
            Long expiresInSecs, Long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
