/*
 * Sets up the launch screen. It obtains the theme through CurrentThemeLoader and applies it before
 * inflating the layout, then checks that the nav host view has a NavController. It then binds the
 * view model's error, message and theme LiveData to handlers tied to this activity's lifecycle.
 * The LaunchViewModel comes lazily from viewModelDelegate, which is built from this activity's
 * store and default factory. Only when the activity is recreated from saved state does it also
 * launch RestartAdCollector in the view model's scope.
 */
package com.zenvorix.zenrazo.presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import app.event.EventObserver;
import app.launch.BaseActivity;
import app.launch.CurrentThemeLoader;
import app.launch.ErrorStateHandler;
import app.launch.MessageStateHandler;
import app.launch.RestartAdCollector;
import app.settings.SettingsLiveDataObserver;
import app.theme.AppTheme;
import app.theme.ThemeApplier;

import com.google.ads.consent.ConsentForm;
import com.zenvorix.zenrazo.R;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppActivity extends BaseActivity {

    public AppActivity() {
        // This is enabled in the constructor, before any layout is inflated, so compat views can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LaunchViewModel model = getViewModel();
        CurrentThemeLoader themeLoader = new CurrentThemeLoader(model);

        // Runs the theme loader on an event loop of this thread and blocks until it has finished.
        // An interrupt cancels the loader and is rethrown unchecked, since onCreate cannot
        // declare it.
        AppTheme theme;
        try {
            theme = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, themeLoader);
        } catch (InterruptedException interrupted) {
            throw sneakyThrow(interrupted);
        }

        // The theme must be applied before setContentView, because views that are already inflated
        // keep the theme they were created with.
        ThemeApplier.apply(this, theme);
        setContentView(R.layout.activity_app);
        Intrinsics.checkNotNullParameter(this, "$this$findNavController");
        View view;
        // On API 28 and later, requireViewById throws by itself when the id is missing. Older
        // levels use findViewById and throw the same message by hand on null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Throws when Navigation finds nothing for the nav host view.
        if (Navigation.findNavController(view) == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231038");
        }
        getViewModel().errorState.observe(this, new EventObserver<>(new ErrorStateHandler(this)));
        getViewModel().messageState.observe(this, new EventObserver<>(new MessageStateHandler(this)));
        getViewModel().currentTheme.observe(this, new SettingsLiveDataObserver(this));
        // The bundle is non-null only when the activity is restored, for example after a rotation,
        // so RestartAdCollector runs only then. That job is not stored in adEventsJob.
        if (bundle != null) {
            LaunchViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestartAdCollector(viewModel));
        }
    }

    /**
     * The first call creates the LaunchViewModel, or retrieves it from this activity's
     * ViewModelStore. Later calls return the cached instance, so repeated calls in onCreate are
     * cheap.
     */
    public final LaunchViewModel getViewModel() {
        return (LaunchViewModel) this.viewModelDelegate.getValue();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ConsentForm consentForm;
    /**
     * The providers run only on the first getValue, which happens in onCreate after
     * super.onCreate, so the store and factory are read after the activity is attached.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LaunchViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
}
