package components;

import java.util.Set;

import inject.DeferredProvider;
import inject.DeferredValue;

/** Stand-in for the Firebase components container: how a component reads its dependencies. */
public interface ComponentContainer {
    Object getDependency(Class cls);

    DeferredProvider getProvider(DependencyKey dependencyKey);

    Set getSetProvider(DependencyKey dependencyKey);

    DeferredProvider getProviderByClass(Class cls);

    Object getDependencyValue(DependencyKey dependencyKey);

    DeferredValue getDeferredProvider(DependencyKey dependencyKey);

    DeferredValue getDeferredByClass(Class cls);
}
