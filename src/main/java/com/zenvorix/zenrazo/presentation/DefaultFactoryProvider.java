/*
 * Gives the lazy view model delegate the activity's default ViewModel factory, read when invoked,
 * and fails fast on null.
 */
package com.zenvorix.zenrazo.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to viewModelDelegate in AppActivity; invoke returns the activity's getDefaultViewModelProviderFactory() value under the
 * name defaultViewModelProviderFactory.
 */
public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        // Passing 0 declares this lambda's arity as zero, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // If the activity returns null, this throws NullPointerException naming
        // defaultViewModelProviderFactory, instead of passing a null factory to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public final ComponentActivity activity;
}
