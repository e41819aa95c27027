package com.zenvorix.zenrazo.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.l0_2;

import i8.a_2;

import app.util.i_2;
import app.util.j_2;

/**
 * Passed to viewModelDelegate in AppActivity; invoke returns the activity's o() value under the
 * name defaultViewModelProviderFactory.
 */
public final class DefaultFactoryProvider extends j_2 implements a_2 {

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        l0_2.b_2 factory = this.activity.o();
        i_2.b(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public final ComponentActivity activity;
}
