/*
 * Connects a fragment to Hilt dependency injection by hand. Both onAttach overloads wrap the host
 * context and then ask for injection. getContext, the layout inflater and the default view-model
 * factory all go through Hilt's fragment component manager. The component manager is shared state,
 * created under componentManagerLock. The wrapped context is built once and reused. In each attach
 * path, ensureContextWrapper runs before injectIfNeeded.
 */
package app.zenrazo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the light meter fragment: it builds its component on first use and injects once on
 * attach. injectIfNeeded casts this to ZenraZoFragment, so any other subclass gets a
 * ClassCastException there.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built once, on the first attach or the first non-null getContext. After that, getContext
     * returns this wrapper instead of the raw host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * In androidx, super.onAttach(context) calls onAttach(Activity) when an activity hosts the
     * fragment. Both overloads then run in one attach, and this flag makes the second
     * injectIfNeeded call do nothing.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
        super();
    }

    public BaseHiltFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Refuses a reattach to a different activity. Once a wrapper exists, its activity must be
        // the one now passed in.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // While the fragment is detached and has never been wrapped, this returns null rather than
        // a wrapper around a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context, so views inflated for this fragment get the Hilt-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds injected view models and otherwise falls back to the standard
        // factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injector call, so a throwing injection is not tried again
            // on a later attach.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ZenraZoFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // Only the first call creates the wrapper. Later calls keep it even if the host changes,
        // and the check in onAttach(Activity) catches that case.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }
}
