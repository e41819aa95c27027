package com.zenvorix.zenrazo.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.m0_2;

import i8.a_2;

import app.util.i_2;
import app.util.j_2;

/**
 * Passed to viewModelDelegate in AppActivity; invoke returns the activity's k() value under the
 * name viewModelStore.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        m0_2 store = this.activity.k();
        i_2.b(store, "viewModelStore");
        return store;
    }

    public final ComponentActivity activity;
}
