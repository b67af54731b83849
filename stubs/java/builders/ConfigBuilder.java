package builders;

import java.util.List;

/** Stand-in for the Crashlytics rollouts state: its entries and their maximum count. */
public class ConfigBuilder {
    public List entries;
    public int maxSize;
}
