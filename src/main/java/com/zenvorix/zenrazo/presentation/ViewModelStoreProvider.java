/*
 * Gives the lazy view model delegate the activity's ViewModelStore, read each time it is invoked
 * rather than captured at construction.
 */
package com.zenvorix.zenrazo.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to viewModelDelegate in AppActivity; invoke returns the activity's getViewModelStore() value under the
 * name viewModelStore.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        // Passing 0 sets the lambda arity to zero for Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store throws NullPointerException naming viewModelStore instead of reaching
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public final ComponentActivity activity;
}
