package requests;

/** Stand-in for an ads SDK internal request configuration. */
public class AdRequestConfig {
}
