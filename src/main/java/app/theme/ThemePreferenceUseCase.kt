package app.theme

import app.state.StateProvider
import kotlinx.coroutines.CoroutineDispatcher
import usecase.CoroutineUseCase

/**
 * Forwards the chosen theme to the provider's save and returns Unit.
 */
open class ThemePreferenceUseCase(
    private val preferenceRepository: StateProvider,
    coroutineContext: CoroutineDispatcher,
) : CoroutineUseCase<AppTheme, Unit>(coroutineContext) {

    override suspend fun execute(parameters: AppTheme) {
        preferenceRepository.save(parameters)
    }
}
