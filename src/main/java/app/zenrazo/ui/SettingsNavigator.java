/*
 * Function1 callback that ignores its argument. It navigates along the to_settings action from the
 * fragment's nav controller, with an empty argument bundle, and returns Unit.
 */
package app.zenrazo.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsNavigator extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ZenraZoFragment fragment;

    public SettingsNavigator(ZenraZoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object it) {
        // The controller is found through the fragment's NavHostFragment ancestors, so this throws
        // if the fragment is not inside a navigation host.
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(R.id.to_settings, new Bundle());
        return Unit.INSTANCE;
    }
}
