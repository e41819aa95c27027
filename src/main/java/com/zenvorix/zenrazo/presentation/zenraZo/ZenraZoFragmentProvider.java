/*
 * Returns the fragment it was built with on every invocation, so ZenraZoViewModelStoreProvider can
 * reach that fragment's ViewModelStore when the view model is first requested.
 */
package com.zenvorix.zenrazo.presentation.zenraZo;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZenraZoFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public ZenraZoFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
