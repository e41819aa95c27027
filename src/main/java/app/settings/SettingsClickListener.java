/*
 * Handles clicks for the settings screen's buttons, with the behavior picked by the action code
 * fixed at construction. Code 0 navigates up, 1 posts a choose-theme event to the view model, and
 * any other value launches the ads-settings handler as a coroutine in the view model's scope.
 */
package app.settings;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel;

import androidx.lifecycle.ViewModelKt;

import event.Event;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    public final int action;

    // action 0: navigate back, 1: choose theme, otherwise: ads settings
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Throws if the fragment reference is null, before findNavController would use it.
                Intrinsics.checkParameterIsNotNull(this.fragment, "$this$findNavController");
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            case 1:
                // A new Event wraps Unit on each click, so every tap emits a new value to
                // observers of chooseThemeEvent.
                this.fragment.getViewModel().chooseThemeEvent.setValue(new Event<>(Unit.INSTANCE));
                return;
            default:
                SettingsViewModel viewModel = this.fragment.getViewModel();
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared; DEFAULT start schedules it right away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsSettingsClickHandler(viewModel));
                return;
        }
    }
}
