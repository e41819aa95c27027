package app.settings;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

import coroutinesapi.CoroutineScope;
import coroutinescore.Continuation;
import coroutinesjvm.DebugMetadata;
import coroutinesjvm.SuspendLambda;

import ads.ResultChecks;

import jvmfunctions.Function2;
import kotlinbase.UnitValue;

/**
 * Coroutine body that wires the three settings buttons. It never suspends, so all listeners are
 * set in a single pass.
 */
@DebugMetadata(c = "com.zenvorix.zenrazo.presentation.settings.SettingsFragment$initViewListeners$1", f = "SettingsFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewListenerSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super UnitValue>, Object> {
    public final SettingsFragment fragment;

    public ViewListenerSetup(SettingsFragment settingsFragment, Continuation<? super ViewListenerSetup> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super UnitValue> continuation) {
        // Each call runs a fresh instance bound to the given continuation. Unit is returned
        // because the body finishes without suspending.
        ViewListenerSetup viewListenerSetup = new ViewListenerSetup(this.fragment, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        viewListenerSetup.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new ViewListenerSetup(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resumption before any view is touched.
        ResultChecks.throwOnFailure(obj);
        SettingsFragment settingsFragment = this.fragment;
        ((ImageButton) settingsFragment._$_findCachedViewById(R.id.back_button)).setOnClickListener(new SettingsClickListener(settingsFragment, 0));
        SettingsFragment settingsFragment2 = this.fragment;
        ((ConstraintLayout) settingsFragment2._$_findCachedViewById(R.id.choose_theme_button)).setOnClickListener(new SettingsClickListener(settingsFragment2, 1));
        SettingsFragment settingsFragment3 = this.fragment;
        ((ConstraintLayout) settingsFragment3._$_findCachedViewById(R.id.ads_settings_button)).setOnClickListener(new SettingsClickListener(settingsFragment3, 2));
        return UnitValue.INSTANCE;
    }
}
