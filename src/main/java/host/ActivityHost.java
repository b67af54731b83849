package host;

/** An activity that hosts the app's tabs. */
public interface ActivityHost {
}
