/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, looked up at each invocation
 * rather than at construction, so the fragment can create this during field initialization. The
 * owner must implement ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.zenvorix.zenrazo.presentation.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
        return store;
    }

    public SettingsViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
