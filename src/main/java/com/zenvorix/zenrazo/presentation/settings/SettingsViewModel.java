/*
 * Holds state for the settings screen: theme LiveData produced by coroutines, a theme-choice event
 * and two ad flags filled by work started in the constructor. The use cases are stored first
 * because AvailableThemesCollector, CurrentThemeCollector, InitialFlagLoader and
 * PermissionAdObserver all receive this. Launched work runs in viewModelScope, which is cancelled
 * when the view model is cleared.
 */
package com.zenvorix.zenrazo.presentation.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.JobCanceller;

import app.settings.AvailableThemesCollector;
import app.settings.CurrentThemeCollector;
import app.settings.InitialFlagLoader;
import app.settings.PermissionAdObserver;

import app.theme.MeasureProviderModule;
import app.theme.ThemePreferenceUseCase;

import app.usecase.consent.HasConsentUseCase;
import app.usecase.consent.PreferenceUseCase;
import app.usecase.consent.ResetConsentUseCase;

import app.theme.AppTheme;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.List;

public final class SettingsViewModel extends ViewModel {
    public final ThemePreferenceUseCase setThemeUseCase;
    public final MeasureProviderModule availableThemesUseCase;
    public final HasConsentUseCase hasConsentUseCase;
    public final MutableLiveData<Event<Unit>> chooseThemeEvent;
    public Job personalizedAdsJob;
    public final PreferenceUseCase<AppTheme> themeUseCase;
    public final ResetConsentUseCase resetConsentUseCase;
    public final PreferenceUseCase<Boolean> personalizedAdsUseCase;
    public final LiveData<List<AppTheme>> availableThemes;
    public final LiveData<AppTheme> currentTheme;
    /**
     * Both flags are created without a value, so observers are not called until one is set.
     */
    public final MutableLiveData<Boolean> isAdsSettingsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPersonalizedAdsAllowed = new MutableLiveData<>();

    public SettingsViewModel(ThemePreferenceUseCase setThemeUseCase, MeasureProviderModule availableThemesUseCase, PreferenceUseCase<AppTheme> themeUseCase, HasConsentUseCase hasConsentUseCase, ResetConsentUseCase resetConsentUseCase, PreferenceUseCase<Boolean> personalizedAdsUseCase) { super();
        this.setThemeUseCase = setThemeUseCase;
        this.availableThemesUseCase = availableThemesUseCase;
        this.themeUseCase = themeUseCase;
        this.hasConsentUseCase = hasConsentUseCase;
        this.resetConsentUseCase = resetConsentUseCase;
        this.personalizedAdsUseCase = personalizedAdsUseCase;
        this.chooseThemeEvent = new MutableLiveData<>();
        // The liveData block runs while there is an active observer. The 5000L is the timeout in
        // milliseconds before the block is cancelled after the last observer goes inactive, so a
        // view recreated within 5 seconds continues the same run instead of restarting it.
        this.availableThemes = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new AvailableThemesCollector(this));
        this.currentTheme = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new CurrentThemeCollector(this));
        // This job is not kept in a field, so unlike personalizedAdsJob it can only end with its
        // scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialFlagLoader(this));
        // personalizedAdsJob is still null here. Cancelling first keeps at most one such job.
        JobCanceller.cancel(this.personalizedAdsJob);
        // viewModelScope dispatches on Dispatchers.Main.immediate, so on the main thread
        // PermissionAdObserver starts at once, up to its first suspension, before launch returns
        // and the field is set.
        this.personalizedAdsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionAdObserver(this));
    }
}
