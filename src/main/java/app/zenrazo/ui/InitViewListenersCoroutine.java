package app.zenrazo.ui;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment$initViewListeners$1", f = "ZenraZoFragment.kt", l = {}, m = "invokeSuspend")
public final class InitViewListenersCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // A suspend block with no suspension points: one call of invokeSuspend runs it to completion and wires the
    // settings button, the unit toggle and the measure button.
    public final ZenraZoFragment fragment;

    public InitViewListenersCoroutine(ZenraZoFragment fragment, Continuation<? super InitViewListenersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // create makes a fresh instance bound to the given continuation, then invokeSuspend runs it with a unit
        // result.
        return ((InitViewListenersCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the fragment is carried over; the value argument is dropped.
        return (Continuation<Unit>) (Continuation) new InitViewListenersCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The click listeners replace earlier ones, but addOnButtonCheckedListener accumulates, so
        // running this twice on one view launches each unit change twice.
        ResultKt.throwOnFailure(result);
        this.fragment.findCachedView(R.id.settings_button).setOnClickListener(new ZenraZoClickListener(this.fragment, 0));
        ((MaterialButtonToggleGroup) this.fragment.findCachedView(R.id.toggle_group)).addOnButtonCheckedListener(new MeasureModeListener(this.fragment));
        this.fragment.findCachedView(R.id.make_a_new_measurement_button).setOnClickListener(new ZenraZoClickListener(this.fragment, 1));
        return Unit.INSTANCE;
    }
}
