package app.zenrazo.ui;

import android.view.View;

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoViewModel;

import events.Event;
import ads.do1;

/**
 * action 0 opens settings; any other value toggles measurement, so an unknown action still starts
 * a toggle.
 */
public final class ZenraZoClickListener implements View.OnClickListener {
    public final int action;
    public final ZenraZoFragment fragment;

    public ZenraZoClickListener(ZenraZoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            // Posts an event on the view model instead of navigating from the click itself.
            case 0: this.fragment.getViewModel().openSettingsEvent.k(new Event<>(z7.m_2.a));
            break;
            default:
                ZenraZoViewModel viewModel = this.fragment.getViewModel();
                // Each click launches a separate toggle coroutine, so rapid taps can start more
                // than one.
                do1.b(d.h_2.g(viewModel), null, null, new ToggleMeasurementCoroutine(viewModel, null), 3, null);
                break;
        }
    }
}
