package loaders;

/** Stand-in for an SDK's internal remote loader. */
public class RemoteLoader {
}
