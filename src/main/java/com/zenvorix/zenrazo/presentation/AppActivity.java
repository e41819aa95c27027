package com.zenvorix.zenrazo.presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.g1_2;
import androidx.lifecycle.k0_2;
import androidx.navigation.q_2;

import app.event.EventObserver;
import app.launch.BaseActivity;
import app.launch.CurrentThemeLoader;
import app.launch.ErrorStateHandler;
import app.launch.MessageStateHandler;
import app.launch.RestartAdCollector;
import app.model.AppTheme;
import app.settings.SettingsLiveDataObserver;
import app.theme.ThemeApplier;

import b8.f_2;

import com.google.ads.consent.ConsentForm;
import com.zenvorix.zenrazo.R;

import coroutines.h_2;

import app.util.i_2;
import app.util.s_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.LockSupport;

import r8.a1_2;
import r8.c0_2;
import r8.d_2;
import r8.e0_2;
import r8.h0_2;
import r8.j0_2;
import r8.k1_2;
import r8.p0_2;
import r8.t0_2;
import r8.v1_2;
import r8.w_2;

import ads.do1;

public final class AppActivity extends BaseActivity {

    public AppActivity() {
        g1_2.b = true;
        // Allocated and discarded; nothing keeps the map.
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LaunchViewModel model = getViewModel();
        CurrentThemeLoader themeLoader = new CurrentThemeLoader(model, null);

        // Runs the theme loader on an event loop of this thread and blocks until it has finished.
        Thread thread = Thread.currentThread();
        b8.e_2.a_2 interceptorKey = b8.e_2.a_2.q;
        t0_2 eventLoop = v1_2.a();
        f_2 context;
        // With j0_2.a set, an e0_2 built from the next value of the shared counter is added to the
        // context.
        if (j0_2.a) {
            context = eventLoop.plus(new e0_2(j0_2.c.incrementAndGet()));
        } else {
            context = eventLoop;
        }
        c0_2 dispatcher = p0_2.b;
        // p0_2.b is added only when the event loop is not that dispatcher and the context has no
        // interceptor yet.
        f_2 coroutineContext = eventLoop != dispatcher && eventLoop.get(interceptorKey) == null
                ? context.plus(dispatcher) : context;
        d_2 coroutine = new d_2<>(coroutineContext, thread, eventLoop);
        coroutine.n0(h0_2.DEFAULT, coroutine, themeLoader);
        t0_2 loop = coroutine.t;
        // N(false) here is paired with K(false) in the finally block, which runs even when the
        // wait throws.
        if (loop != null) {
            loop.N(false);
        }
        try {
            while (true) {
                // An interrupt cancels the coroutine through F, then rethrows InterruptedException
                // unchecked, since onCreate cannot declare it.
                if (Thread.interrupted()) {
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.F(interrupted);
                    throw sneakyThrow(interrupted);
                }
                t0_2 current = coroutine.t;
                // With no loop, parking has no deadline; otherwise P() gives the park time.
                long parkNanos = current == null ? Long.MAX_VALUE : current.P();
                // The wait ends once the state is no longer an a1_2.
                if (!(com.zenvorix.zenrazo.R() instanceof a1_2)) {
                    break;
                }
                // parkNanos can return early or spuriously, so the loop checks again each time.
                LockSupport.parkNanos(coroutine, parkNanos);
            }
        } finally {
            t0_2 current = coroutine.t;
            if (current != null) {
                current.K(false);
            }
        }
        // A w_2 result carries a failure and is rethrown; any other value is cast to the loaded
        // theme.
        Object a = k1_2.a(com.zenvorix.zenrazo.R());
        if (a instanceof w_2) {
            throw sneakyThrow(((w_2) a).a);
        }

        // The theme is applied before setContentView is called.
        ThemeApplier.apply(this, (AppTheme) a);
        setContentView(R.layout.activity_app);
        i_2.f(this, "$this$findNavController");
        View view;
        // From API 28, requireViewById throws on a missing id itself; older versions check for
        // null here.
        if (Build.VERSION.SDK_INT >= 28) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Throws when q_2.b finds nothing for the nav host view.
        if (q_2.b(view) == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231038");
        }
        getViewModel().errorState.e(this, new EventObserver<>(new ErrorStateHandler(this)));
        getViewModel().messageState.e(this, new EventObserver<>(new MessageStateHandler(this)));
        getViewModel().uiState.e(this, new SettingsLiveDataObserver(this));
        // Only a recreated activity, with saved state, starts RestartAdCollector.
        if (bundle != null) {
            LaunchViewModel viewModel = getViewModel();
            do1.b(h_2.g(viewModel), null, null, new RestartAdCollector(viewModel, null), 3, null);
        }
    }

    public final LaunchViewModel getViewModel() {
        return (LaunchViewModel) this.viewModelDelegate.getValue();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int ZERO = 0;
    public ConsentForm consentForm;
    public final z7.c_2 viewModelDelegate = new k0_2(s_2.a(LaunchViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
}
