package components;

/** Stand-in for the Firebase publisher handed to a component in place of the shared one. */
public class RestrictedPublisher {
}
