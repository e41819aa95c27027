/*
 * A one-argument callback that receives the Unit payload of the choose-theme event and shows a new
 * ThemePickerDialogFragment through the settings fragment's parent FragmentManager, with no tag.
 */
package app.settings;

import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeDialogLauncher extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public ThemeDialogLauncher(SettingsFragment settingsFragment) {
        // Arity 1 tells Lambda that this function takes a single argument.
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        new ThemePickerDialogFragment().show(this.fragment.getParentFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
