/*
 * Hilt component contract that injects a ThemePickerDialogFragment; HiltDialogFragmentBase casts
 * its generated component to this type.
 */
package app.settings;

public interface ThemeDialogInjector {
   void inject(ThemePickerDialogFragment dialog);
}
