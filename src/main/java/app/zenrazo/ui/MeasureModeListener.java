/*
 * Turns unit toggle selections into view-model work. When lux_button or fc_button becomes checked,
 * it launches a SelectUnitCoroutine in the view model's scope, passing true for lux_button and
 * false for fc_button. Unchecks and any other button id do nothing.
 */
package app.zenrazo.ui;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class MeasureModeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ZenraZoFragment fragment;

    public MeasureModeListener(ZenraZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int buttonId, boolean checked) {
        ZenraZoFragment fragment = this.fragment;
        CoroutineScope scope;
        SelectUnitCoroutine block;
        // A toggle group also reports the button that lost its check. Acting only on checked
        // events means one switch launches a single coroutine.
        if (buttonId == R.id.lux_button && checked) {
            ZenraZoViewModel viewModel = fragment.getViewModel();
            scope = ViewModelKt.getViewModelScope(viewModel);
            block = new SelectUnitCoroutine(viewModel, true);
        } else {
            if (buttonId != R.id.fc_button || !checked) {
                return;
            }
            ZenraZoViewModel viewModel = fragment.getViewModel();
            scope = ViewModelKt.getViewModelScope(viewModel);
            block = new SelectUnitCoroutine(viewModel, false);
        }
        // The coroutine runs in viewModelScope, so it is cancelled with the view model and not
        // with the fragment's view.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
