/*
 * Theme choices; their names are persisted, and each maps to a night mode.
 */
package app.theme

/**
 * The themes in the order that the theme list labels them by ordinal.
 */
enum class AppTheme {
    SYSTEM,
    BATTERY_SAVER,
    LIGHT,
    DARK,
}
