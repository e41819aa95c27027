/*
 * Coroutine body for the settings fragment that gives the back, choose-theme and ads-settings
 * buttons their click listeners, with action codes 0, 1 and 2. It has no suspension points, so it
 * completes in one pass of invokeSuspend.
 */
package app.settings;

import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.settings.SettingsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zenvorix.zenrazo.presentation.settings.SettingsFragment$initViewListeners$1", f = "SettingsFragment.kt", l = {}, m = "invokeSuspend")
public final class ViewListenerSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsFragment fragment;

    public ViewListenerSetup(SettingsFragment settingsFragment, Continuation<? super ViewListenerSetup> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body directly. It
        // returns Unit, which is the only value the body produces.
        new ViewListenerSetup(this.fragment, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The coroutine machinery calls this to get a new instance for each start, keeping the
        // same fragment.
        return (Continuation<Unit>) (Continuation) new ViewListenerSetup(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, this rethrows the exception before
        // any listener is attached.
        ResultKt.throwOnFailure(obj);
        this.fragment.findCachedView(R.id.back_button).setOnClickListener(new SettingsClickListener(this.fragment, 0));
        this.fragment.findCachedView(R.id.choose_theme_button).setOnClickListener(new SettingsClickListener(this.fragment, 1));
        // Code 2 reaches the default branch of SettingsClickListener, which launches the
        // ads-settings handler.
        this.fragment.findCachedView(R.id.ads_settings_button).setOnClickListener(new SettingsClickListener(this.fragment, 2));
        return Unit.INSTANCE;
    }
}
