/*
 * Stores the chosen theme as its enum name under one string key.
 */
package app.state

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the theme's name in DataStore preferences; a name that no theme has fails the flow.
 */
class DataStorePreferenceSource(private val dataStore: DataStore<Preferences>) : ActionProvider {

    override suspend fun save(appTheme: AppTheme) {
        // The name is what gets stored, so renaming a constant leaves old saves unreadable.
        dataStore.edit { it[THEME] = appTheme.name }
    }

    /**
     * Emits on every preference change; a missing key reads as SYSTEM, while a stored DARK reads
     * back as AppTheme.DARK.
     */
    override fun theme(): Flow<AppTheme> =
        dataStore.data.map { AppTheme.valueOf(it[THEME] ?: AppTheme.SYSTEM.name) }

    private companion object {
        val THEME = stringPreferencesKey("theme")
    }
}
