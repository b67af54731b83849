/*
 * Builds the view model from the store and factory alone, where the library class also passes the
 * extras on to its ViewModelProvider.
 */
package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for lifecycle-viewmodel-ktx's ViewModelLazy (the served lifecycle 2.3 has no 4-argument
 * form): gets the view model from the store and factory the producers give, once. The extras
 * producer is accepted and not used.
 */
public final class ViewModelLazy<VM extends ViewModel> implements Lazy<VM> {
    private final KClass<VM> viewModelClass;
    private final Function0 storeProducer;
    private final Function0 factoryProducer;
    private VM cached;

    public ViewModelLazy(KClass<VM> viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    @Override
    public VM getValue() {
        if (cached == null) {
            cached = new ViewModelProvider((ViewModelStore) storeProducer.invoke(), (ViewModelProvider.Factory) factoryProducer.invoke())
                    .get(JvmClassMappingKt.getJavaClass(viewModelClass));
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
