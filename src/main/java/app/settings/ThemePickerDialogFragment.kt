/*
 * Shows a single-choice theme dialog whose rows and checked row come from the settings view
 * model's LiveData. onCreate registers two ThemeListObserver instances, tagged 0 and 1, on the
 * available and current themes. onCreateDialog runs after onCreate and builds the adapter those
 * observers and selectTheme depend on, sending clicks to ThemeDialogClickListener.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.theme.AppTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvorix.zenrazo.R
import com.zenvorix.zenrazo.presentation.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemePickerDialogFragment : HiltDialogFragmentBase() {

    companion object {
        const val DEFAULT_CHECKED = 0
    }

    lateinit var listAdapter: ArrayAdapter<ThemeItem>
    val viewModel: SettingsViewModel by viewModels()

    /**
     * An empty adapter or no row matching the theme gives index -1, and that -1 is still passed to
     * setItemChecked.
     */
    fun selectTheme(theme: AppTheme?) {
        val index = listAdapter
            .takeIf { it.count > 0 }
            ?.let { adapter ->
                (0 until adapter.count).find { adapter.getItem(it)?.theme == theme } ?: -1
            } ?: -1
        (dialog as AlertDialog).listView.setItemChecked(index, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.availableThemes.observe(this, ThemeListObserver(this, 0))
        viewModel.currentTheme.observe(this, ThemeListObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // selectTheme reads this lateinit adapter, so it must not be called before onCreateDialog
        // has run.
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice)
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.choose_theme)
            // Row DEFAULT_CHECKED (0) starts checked until selectTheme moves the check.
            setSingleChoiceItems(listAdapter, DEFAULT_CHECKED, ThemeDialogClickListener(this@ThemePickerDialogFragment))
        }.create()
    }

    /**
     * Equality and hashCode use both theme and label, so equal themes with different labels
     * differ.
     */
    class ThemeItem(@JvmField val theme: AppTheme, private val label: String) {
        override fun toString(): String = label
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ThemeItem -> false
            theme != other.theme -> false
            label != other.label -> false
            else -> true
        }
        override fun hashCode(): Int = 31 * theme.hashCode() + label.hashCode()
    }

}
