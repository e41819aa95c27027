/*
 * Tracks which j62 callers have prepared, enabled and released this source, and passes timelines
 * to them. The first e call fixes the looper and runs onPrepare. publishTimeline stores a timeline
 * and hands it to every prepared caller, and callers that arrive later get the stored one at once.
 * onEnabled and onDisabled fire only when the enabled set becomes non-empty or empty. onRelease
 * fires when the last prepared caller leaves. Event and DRM listener entries sit in two dispatcher
 * lists, and removal matches them by identity.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements k62 {
    public Looper looper;
    public ua0 timeline;
    public q22 source;
    public final ArrayList sourceListeners = new ArrayList(1);
    public final HashSet enabledListeners = new HashSet(1);
    public final n62 eventDispatcher = new n62();
    public final f42 drmEventDispatcher = new f42();

    @Override
    public final void a(Handler handler, o62 listener) {
        this.eventDispatcher.b.add(new m62(handler, listener));
    }

    @Override
    public final void b(j62 caller) {
        // looper is set only by the first e call and cleared by the last d, so this requires a
        // source that is prepared and not yet released.
        Objects.requireNonNull(this.looper);
        // Read before adding, so onEnabled runs only for the first enabled caller; re-adding a
        // caller that is already present changes nothing and fires nothing.
        boolean isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(caller);
        if (isEmpty) {
            onEnabled();
        }
    }

    @Override
    public final void c(o62 listener) {
        n62 dispatcher = this.eventDispatcher;
        // The cast shows b is a CopyOnWriteArrayList, whose iterator walks a snapshot, so removing
        // entries inside the loop does not disturb iteration.
        for (m62 entry : (CopyOnWriteArrayList<m62>) dispatcher.b) {
            if (entry.b == listener) {
                dispatcher.b.remove(entry);
            }
        }
    }

    @Override
    public final void d(j62 caller) {
        this.sourceListeners.remove(caller);
        // When the last prepared caller leaves, every field is reset and onRelease runs without
        // onDisabled; otherwise only this caller is disabled through i.
        if (this.sourceListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.source = null;
            this.enabledListeners.clear();
            onRelease();
            return;
        }
        i(caller);
    }

    @Override
    public final void e(j62 caller, wy1 transfer, q22 source) {
        boolean sameLooper;
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        if (looper != null && looper != myLooper) {
            sameLooper = false;
        } else {
            sameLooper = true;
        }
        com.google.android.gms.internal.ads.z1_2.d(sameLooper);
        this.source = source;
        ua0 currentTimeline = this.timeline;
        this.sourceListeners.add(caller);
        if (this.looper == null) {
            this.looper = myLooper;
            // The first caller is enabled directly, so onEnabled is not called for it.
            this.enabledListeners.add(caller);
            onPrepare(transfer);
        } else if (currentTimeline != null) {
            b(caller);
            caller.a(this, currentTimeline);
        }
    }

    @Override
    public final void f(Handler handler, g42 drmListener) {
        this.drmEventDispatcher.b.add(new e42(handler, drmListener));
    }

    @Override
    public final void g(g42 drmListener) {
        f42 dispatcher = this.drmEventDispatcher;
        for (e42 entry : (CopyOnWriteArrayList<e42>) dispatcher.b) {
            if (entry.a == drmListener) {
                dispatcher.b.remove(entry);
            }
        }
    }

    @Override
    public final void i(j62 caller) {
        boolean hadEnabled = !this.enabledListeners.isEmpty();
        this.enabledListeners.remove(caller);
        if (hadEnabled && this.enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public ua0 Q() {
        return null;
    }

    @Override
    public boolean s() {
        return true;
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract void onPrepare(wy1 transfer);

    public final void publishTimeline(ua0 timeline) {
        // Stored so callers prepared later receive it immediately in e.
        this.timeline = timeline;
        List listeners = this.sourceListeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((j62) listeners.get(i)).a(this, timeline);
        }
    }

    public abstract void onRelease();
}
