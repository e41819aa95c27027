/*
 * Singletons that AdsConsentSource emits; a null event means nothing to do.
 */
package app.ads

/**
 * What the consent check asks of the screen: tell the user it failed, or show the consent form.
 */
sealed class AdEvent {
    object Error : AdEvent()
    object Message : AdEvent()
}
