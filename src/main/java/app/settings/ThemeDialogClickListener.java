/*
 * Handles a tap on a row of the theme picker. It reads the ThemeItem at the tapped position from
 * the dialog's adapter. If that item has a theme, it launches SetThemeHandler in the view model's
 * scope to save the theme. The dialog is then dismissed.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import app.theme.AppTheme;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
    public final ThemePickerDialogFragment dialog;

    public ThemeDialogClickListener(ThemePickerDialogFragment themePickerDialogFragment) {
        this.dialog = themePickerDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppTheme appTheme;
        ThemePickerDialogFragment themePickerDialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(themePickerDialogFragment, "this$0");
        ArrayAdapter<ThemePickerDialogFragment.ThemeItem> arrayAdapter = themePickerDialogFragment.listAdapter;
        // The adapter must be set before the list can be tapped; if it is null this throws
        // UninitializedPropertyAccessException.
        if (arrayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
        ThemePickerDialogFragment.ThemeItem item = arrayAdapter.getItem(which);
        // A missing item or an item with no theme skips saving, but the dialog is still dismissed
        // below.
        if (!(item == null || (appTheme = item.theme) == null)) {
            SettingsViewModel viewModel = themePickerDialogFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(appTheme, "theme");
            // The save runs in viewModelScope, so it is not tied to the dialog, which is dismissed
            // on the next line.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetThemeHandler(viewModel, appTheme));
        }
        // Runs for every tap, whether or not a theme was saved.
        dialogInterface.dismiss();
    }
}
