package app.settings;

import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

import jvmfunctions.Function1;
import jvminternal.Intrinsics;
import jvminternal.Lambda;
import kotlinbase.UnitValue;

/**
 * Opens the theme picker when the event fires. The dialog goes to the parent manager, so it sits
 * beside the settings fragment.
 */
public final class ThemeDialogLauncher extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public ThemeDialogLauncher(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((UnitValue) obj, "it");
        new ThemePickerDialogFragment().show(this.fragment.getParentFragmentManager(), null);
        return UnitValue.INSTANCE;
    }
}
