package container;

/** Stand-in for an SDK's internal component graph. */
public class AppContainer {
}
