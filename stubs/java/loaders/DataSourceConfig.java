package loaders;

/** Stand-in for an SDK's internal data source configuration. */
public class DataSourceConfig {
}
