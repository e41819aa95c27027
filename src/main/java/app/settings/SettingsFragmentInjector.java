/*
 * Hilt component contract that injects a SettingsFragment; HiltFragmentBase casts its generated
 * component to this type.
 */
package app.settings;

import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

public interface SettingsFragmentInjector {
   void inject(SettingsFragment fragment);
}
