package app.zenrazo.ui;

import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenvorix.zenrazo.R;
import com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment;

import ads.iy1;

/* compiled from: ZenraZoFragment.kt */
@d8.e_2(c = "com.zenvorix.zenrazo.presentation.zenraZo.ZenraZoFragment$initViewListeners$1", f = "ZenraZoFragment.kt", l = {}, m = "invokeSuspend")
public final class InitViewListenersCoroutine extends d8.h_2 implements i8.p_2 {
    // A suspend block with no suspension points: one call of g runs it to completion and wires the
    // settings button, the unit toggle and the measure button.
    public final ZenraZoFragment fragment;

    public InitViewListenersCoroutine(ZenraZoFragment fragment, b8.d_2<? super InitViewListenersCoroutine> continuation) {
        super(2, (b8.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object o(Object scope, Object continuation) {
        // c makes a fresh instance bound to the given continuation, then g runs it with a unit
        // result.
        return ((InitViewListenersCoroutine) c(scope, (b8.d_2) continuation)).g(z7.m_2.a);
    }

    @Override
    public final b8.d_2<z7.m_2> c(Object value, b8.d_2<?> continuation) {
        // Only the fragment is carried over; the value argument is dropped.
        return (b8.d_2<z7.m_2>) (b8.d_2) new InitViewListenersCoroutine(this.fragment, (b8.d_2) continuation);
    }

    @Override
    public final Object g(Object result) {
        // The click listeners replace earlier ones, but addOnButtonCheckedListener accumulates, so
        // running this twice on one view launches each unit change twice.
        iy1.l(result);
        ((ImageButton) this.fragment.findCachedView(R.id.settings_button)).setOnClickListener(new ZenraZoClickListener(this.fragment, 0));
        ((MaterialButtonToggleGroup) this.fragment.findCachedView(R.id.toggle_group)).addOnButtonCheckedListener(new MeasureModeListener(this.fragment));
        ((MaterialButton) this.fragment.findCachedView(R.id.make_a_new_measurement_button)).setOnClickListener(new ZenraZoClickListener(this.fragment, 1));
        return z7.m_2.a;
    }
}
