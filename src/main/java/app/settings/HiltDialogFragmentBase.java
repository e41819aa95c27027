/*
 * Gives a dialog fragment its Hilt dependency-injection plumbing. It wraps the fragment's context
 * and layout inflater in Hilt-aware wrappers, builds one FragmentComponentManager on first use,
 * and injects the fragment when it attaches. Both onAttach overloads call initContext before
 * injectOnce, so the context wrapper exists before the component is requested. injectOnce casts
 * this to ThemePickerDialogFragment, so a subclass of any other type throws ClassCastException on
 * attach.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragmentBase extends AppCompatDialogFragment implements GeneratedComponentManager {
    /**
     * Built at most once, by generatedComponent under componentLock; volatile so the unlocked
     * first null check sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until initContext runs, then kept for the fragment's lifetime so every later getContext
     * returns the same wrapper.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attachment; this flag keeps member injection to a
     * single pass.
     */
    public boolean injected = false;

    public HiltDialogFragmentBase() {
        super();
    }

    @Override
    public Context getContext() {
        // Returns null only before attachment, when there is neither a host context nor a wrapper;
        // otherwise callers get the Hilt wrapper rather than the raw host context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    public final void initContext() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The wrapper is tied to the first activity; reattaching to a different activity makes
        // checkState throw IllegalStateException. On first attach the wrapper is null, so the
        // check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get a context that resolves bindings from the fragment's
        // Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so Hilt view models obtained through it get their
        // constructor dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ThemeDialogInjector)this.generatedComponent()).inject((ThemePickerDialogFragment)this);
        }

    }
}
