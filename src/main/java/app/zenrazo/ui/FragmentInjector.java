/*
 * Injection entry point; BaseHiltFragment gets it by casting its generated component.
 */
package app.zenrazo.ui;

import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

public interface FragmentInjector {
    void injectFragment(ZenraZoFragment fragment);
}
