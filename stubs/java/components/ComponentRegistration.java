package components;

import java.util.Collections;
import java.util.Set;

/** Stand-in for a Firebase component registration: its declared dependencies and published event types. */
public class ComponentRegistration {
    public Set dependencies = Collections.emptySet();
    public Set publishers = Collections.emptySet();
}
