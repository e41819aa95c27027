/*
 * Gives a plain Fragment the same Hilt plumbing: a Hilt-wrapped context and layout inflater, a
 * lazily created FragmentComponentManager, and a single injection on attach. Attachment builds the
 * context wrapper first and then injects, because the component manager works from the attached
 * fragment. injectOnce casts this to SettingsFragment and the component to
 * SettingsFragmentInjector, so a subclass must be a SettingsFragment.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Written only once, inside the locked block of generatedComponent; volatile makes the
     * lock-free read safe after publication.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created lazily from the host context and then reused; it is never reset on detach.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach(Context) and onAttach(Activity) run.
     */
    public boolean injected = false;

    public HiltFragmentBase() {
        super();
    }

    /**
     * Passes the layout resource to Fragment so the base class inflates it as the content view.
     */
    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Before attach both values are null and null is returned; after attach the wrapper is
        // created if needed and returned instead of the host context.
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
        // A wrapper left over from an earlier attachment must point at the same activity, or
        // checkState throws; a fresh fragment has no wrapper yet and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater's context so inflated views can take part in Hilt injection for
        // this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call; the second, under the lock, keeps creation
        // to one manager if two threads arrive together.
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
        // The flag is set before inject runs, so a repeated call from the other onAttach overload
        // returns immediately.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentInjector)this.generatedComponent()).inject((SettingsFragment)this);
        }

    }
}
