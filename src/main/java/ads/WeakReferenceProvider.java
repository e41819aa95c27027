/*
 * Supplies the WeakReference held by a ReferenceModule. If that reference is null, it throws
 * NullPointerException with a message instead of returning it.
 */
package ads;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class WeakReferenceProvider implements Factory {
    public final ReferenceModule module;

    public WeakReferenceProvider(ReferenceModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        WeakReference t = (WeakReference) module.reference;
        Objects.requireNonNull(t, "Cannot return null from a non-@Nullable @Provides method");
        return t;
    }
}
