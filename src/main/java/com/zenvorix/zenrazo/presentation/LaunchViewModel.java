/*
 * Holds launch-screen state: the current theme as LiveData filled by ThemeCollector, two LiveData
 * for error and message events, and the consent and preference use cases that the collectors use.
 * The constructor starts two coroutines in viewModelScope, so both are cancelled when the view
 * model is cleared. Only the LaunchStartupCollector job is kept, in adEventsJob.
 */
package com.zenvorix.zenrazo.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.JobCanceller;

import app.ads.AdEvent;
import event.Event;
import app.launch.InitAdCollector;
import app.launch.LaunchStartupCollector;
import app.launch.ThemeCollector;
import app.theme.AppTheme;

import app.usecase.consent.LoadConsentUseCase;
import app.usecase.consent.PreferenceUseCase;
import app.usecase.consent.RevokeConsentUseCase;
import app.usecase.consent.SaveConsentUseCase;
import app.usecase.consent.UpdateConsentUseCase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LaunchViewModel extends ViewModel {

    /**
     * Two PreferenceUseCase arguments are stored separately as themeUseCase and adEventsUseCase,
     * so their order matters.
     */
    public LaunchViewModel(PreferenceUseCase<AppTheme> themeUseCase, RevokeConsentUseCase revokeConsentUseCase, LoadConsentUseCase loadConsentUseCase, SaveConsentUseCase saveConsentUseCase, PreferenceUseCase<AdEvent> adEventsUseCase, UpdateConsentUseCase updateConsentUseCase) {
        super();
        this.themeUseCase = themeUseCase;
        this.revokeConsentUseCase = revokeConsentUseCase;
        this.loadConsentUseCase = loadConsentUseCase;
        this.saveConsentUseCase = saveConsentUseCase;
        this.adEventsUseCase = adEventsUseCase;
        this.updateConsentUseCase = updateConsentUseCase;
        // currentTheme is produced by ThemeCollector.
        this.currentTheme = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new ThemeCollector(this));
        // Values are wrapped in Event so each error or message signal is a distinct object even
        // though it carries only Unit.
        this.errorState = new MutableLiveData<>();
        this.messageState = new MutableLiveData<>();
        // adEventsJob has no initializer and has not been assigned yet in the constructor, so the
        // value passed here is null.
        JobCanceller.cancel(this.adEventsJob);
        // Both collectors launch from the constructor; only the LaunchStartupCollector launch is
        // kept in adEventsJob, while the InitAdCollector one is not stored.
        this.adEventsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchStartupCollector(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitAdCollector(this));
    }

    public final PreferenceUseCase<AppTheme> themeUseCase;

    public final RevokeConsentUseCase revokeConsentUseCase;

    public final LoadConsentUseCase loadConsentUseCase;

    public final SaveConsentUseCase saveConsentUseCase;

    public final PreferenceUseCase<AdEvent> adEventsUseCase;

    public final UpdateConsentUseCase updateConsentUseCase;

    public final LiveData<AppTheme> currentTheme;

    public final MutableLiveData<Event<Unit>> errorState;

    public final MutableLiveData<Event<Unit>> messageState;
    /**
     * Holds only the LaunchStartupCollector job, so that job can be cancelled on its own. The
     * InitAdCollector job and AppActivity's RestartAdCollector job are not tracked here.
     */
    public Job adEventsJob;
}
