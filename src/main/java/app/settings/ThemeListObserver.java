/*
 * Observes LiveData for the theme picker dialog. Kind 0 receives a list of AppTheme values and
 * rebuilds the adapter with a ThemeItem for each, pairing the theme with its localized name. It
 * then reselects the view model's current theme. Any other kind receives a single AppTheme and
 * marks it as selected.
 */
package app.settings;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.zenvorix.zenrazo.R;

import java.util.ArrayList;
import java.util.List;

import app.theme.AppTheme;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeListObserver implements Observer {
    public final int kind;
    public final ThemePickerDialogFragment dialog;

    public ThemeListObserver(ThemePickerDialogFragment themePickerDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = themePickerDialogFragment;
    }

    // kind 0: refill the theme list, otherwise: mark the selected theme
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThemePickerDialogFragment themePickerDialogFragment = this.dialog;
                List<AppTheme> list = (List) obj;
                Intrinsics.checkNotNullParameter(themePickerDialogFragment, "this$0");
                ArrayAdapter<ThemePickerDialogFragment.ThemeItem> arrayAdapter = themePickerDialogFragment.listAdapter;
                if (arrayAdapter != null) {
                    // Clearing first makes each emission replace the list rather than append to
                    // it.
                    arrayAdapter.clear();
                    ArrayAdapter<ThemePickerDialogFragment.ThemeItem> arrayAdapter2 = themePickerDialogFragment.listAdapter;
                    if (arrayAdapter2 != null) {
                        Intrinsics.checkNotNullExpressionValue(list, "themes");
                        // Because a List is a Collection, the capacity is the list's size; 10
                        // would apply only to other iterables.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (AppTheme appTheme : list) {
                            // The display name is chosen by enum ordinal, so an AppTheme constant
                            // beyond ordinal 3 throws NoWhenBranchMatchedException. Example: a
                            // theme with ordinal 2 at list index 0 becomes the first row, named
                            // with theme_light.
                            int ordinal = appTheme.ordinal();
                            int nameId;
                            if (ordinal == 0) {
                                nameId = R.string.theme_system;
                            } else if (ordinal == 1) {
                                nameId = R.string.theme_battery;
                            } else if (ordinal == 2) {
                                nameId = R.string.theme_light;
                            } else if (ordinal == 3) {
                                nameId = R.string.theme_dark;
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                            String themeName = themePickerDialogFragment.getString(nameId);
                            Intrinsics.checkNotNullExpressionValue(themeName, "when (theme) {\n        T\u2026ring.theme_battery)\n    }");
                            arrayList.add(new ThemePickerDialogFragment.ThemeItem(appTheme, themeName));
                        }
                        arrayAdapter2.addAll(arrayList);
                        // Refilling the adapter drops the old row selection, so the view model's
                        // current theme value is selected again.
                        themePickerDialogFragment.selectTheme(themePickerDialogFragment.getViewModel().currentTheme.getValue());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                // Reached when listAdapter is null at the first check; both guards throw rather
                // than skip the update.
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            default:
                ThemePickerDialogFragment themePickerDialogFragment2 = this.dialog;
                AppTheme appTheme2 = (AppTheme) obj;
                Intrinsics.checkNotNullParameter(themePickerDialogFragment2, "this$0");
                // Selection updates only mark a row; they do not rebuild the list.
                themePickerDialogFragment2.selectTheme(appTheme2);
                return;
        }
    }
}
