/*
 * One click listener class serves two buttons, and the action code given at construction picks
 * between them. Code 0 posts an open-settings event to the view model. Every other value launches
 * a ToggleMeasurementCoroutine in the view model's scope.
 */
package app.zenrazo.ui;

import android.view.View;

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel;

import androidx.lifecycle.ViewModelKt;

import event.Event;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ZenraZoClickListener implements View.OnClickListener {
    /**
     * Only 0 selects settings. Any other value falls into the default branch, so 1 and any other
     * code act the same.
     */
    public final int action;
    public final ZenraZoFragment fragment;

    public ZenraZoClickListener(ZenraZoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            // A new Event wrapping Unit is created on every click, so each click sets a fresh
            // value.
            case 0: this.fragment.getViewModel().openSettingsEvent.setValue(new Event<>(Unit.INSTANCE));
            break;
            default:
                ZenraZoViewModel viewModel = this.fragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleMeasurementCoroutine(viewModel));
                break;
        }
    }
}
