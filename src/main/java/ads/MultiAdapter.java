/*
 * Gathers many unrelated callback interfaces in one class. Each constructor stores one wrapped
 * target and a kind code, and every method casts target back to the type its matching constructor
 * took. Methods tied to a single kind cast without checking kind. The shared callbacks e, h, j and
 * k branch on kind, and each default branch casts to one fixed type.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

@Deprecated
public final class MultiAdapter implements n6_2, qy, x2.b_2, ki1, xx, id0, o20, qe, bp0, j80, pf0, d31, bi1 {
    // Selects which behaviour of the wrapped target the callbacks apply.
    public final int kind;
    /**
     * Set once by the constructor; its runtime type matches the chosen kind, a new y2_2 for the
     * no-argument form and a slice for the ByteBuffer form.
     */
    public final Object target;

    public MultiAdapter() {
        this.kind = 10;
        this.target = new y2_2();
    }

    public MultiAdapter(bu target) {
        this.kind = 18;
        this.target = target;
    }

    public MultiAdapter(v2.e0_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiAdapter(com.google.android.gms.internal.ads.j1_2 target) {
        this.kind = 19;
        this.target = target;
    }

    public MultiAdapter(cp0 target) {
        this.kind = 17;
        this.target = target;
    }

    public MultiAdapter(da1 target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiAdapter(e71 target) {
        this.kind = 26;
        this.target = target;
    }

    public MultiAdapter(en target) {
        this.kind = 6;
        this.target = target;
    }

    public MultiAdapter(f81 target) {
        this.kind = 27;
        this.target = target;
    }

    public MultiAdapter(ft0 target) {
        this.kind = 21;
        this.target = target;
    }

    public MultiAdapter(ByteBuffer buffer) {
        this.kind = 2;
        // The slice shares the buffer's bytes but starts at its current position and has its own
        // position and limit, so later moves on the caller's buffer do not shift it; its capacity
        // equals the bytes remaining at construction.
        this.target = buffer.slice();
    }

    public MultiAdapter(io target) {
        this.kind = 5;
        this.target = target;
    }

    public MultiAdapter(ke target) {
        this.kind = 15;
        this.target = target;
    }

    public MultiAdapter(ks0 target) {
        this.kind = 22;
        this.target = target;
    }

    public MultiAdapter(l10 target) {
        this.kind = 20;
        this.target = target;
    }

    public MultiAdapter(nc0 target) {
        this.kind = 13;
        this.target = target;
    }

    public MultiAdapter(nu target) {
        this.kind = 25;
        this.target = target;
    }

    public MultiAdapter(of0 target) {
        this.kind = 11;
        this.target = target;
    }

    public MultiAdapter(ri1 target) {
        this.kind = 7;
        this.target = target;
    }

    public MultiAdapter(t2.w3_2 target) {
        this.kind = 23;
        this.target = target;
    }

    public MultiAdapter(vc1 target) {
        this.kind = 28;
        this.target = target;
    }

    public MultiAdapter(w41 target) {
        this.kind = 16;
        this.target = target;
    }

    public MultiAdapter(xb0 target) {
        this.kind = 12;
        this.target = target;
    }

    public MultiAdapter(xn1 target) {
        this.kind = 29;
        this.target = target;
    }

    public MultiAdapter(y00 target) {
        this.kind = 9;
        this.target = target;
    }

    public MultiAdapter(yu target) {
        this.kind = 14;
        this.target = target;
    }

    public MultiAdapter(yx target) {
        this.kind = 8;
        this.target = target;
    }

    public MultiAdapter(yz0 target) {
        this.kind = 24;
        this.target = target;
    }

    public MultiAdapter(zl target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 24 only. It builds one future per adapter name from two reads of loader.c and then
     * joins them. The first read lists values grouped by name for the key and name. The second
     * read gives one single-value future per registry.b entry. The two reads take the lock
     * separately.
     */
    @Override
    public final ri1 a_6() {
        yz0 loader = (yz0) this.target;
        eg lowercaseFlag = kg.D8;
        t2.o_2 flags = t2.o_2.d;
        // When the Boolean read for kg.D8 is true, the name is lowercased with Locale.ROOT, and
        // the fallback name below is treated the same way so both lookups use one case.
        String lowerCase = ((Boolean) flags.c.a(lowercaseFlag)).booleanValue() ? loader.e.f.toLowerCase(Locale.ROOT) : loader.e.f;
        uv0 registry = loader.c;
        String key = loader.i;
        fg1 adapters = dh1.w;
        synchronized (registry) {
            // Any empty key, name or e string leaves adapters at dh1.w, so the first pass adds no
            // futures.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(lowerCase)
                    && !TextUtils.isEmpty(((v2.v0_2) s2.p_2.C.g.c()).f().e)) {
                Map map = (Map) registry.c.get(key);
                if (map != null) {
                    List list = (List) map.get(lowerCase);
                    if (list == null) {
                        // If the name has no direct entry, one second name from d.c_2.l, built
                        // from registry.e, the name and the key, is tried.
                        String fallback = d.c_2.l(registry.e, lowerCase, key);
                        list = (List) map.get(((Boolean) flags.c.a(lowercaseFlag)).booleanValue() ? fallback.toLowerCase(Locale.ROOT) : fallback);
                    }
                    if (list != null) {
                        // Example: items (x,1), (y,2), (x,3) group to x with [1,3] and y with [2];
                        // values keep list order within a name, while HashMap gives no order
                        // across names.
                        HashMap grouped = new HashMap();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            vv0 item = (vv0) it.next();
                            String name = item.a;
                            if (!grouped.containsKey(name)) {
                                grouped.put(name, new ArrayList());
                            }
                            ((List) grouped.get(name)).add(item.b);
                        }
                        adapters = fg1.b(grouped);
                    }
                }
            }
        }
        Bundle bundle;
        // With kg.o1 true, the bundle is a copy of extras.q made under the extras lock, so later
        // changes to extras.q do not reach it; otherwise it starts empty.
        if (((Boolean) t2.o_2.d.c.a(kg.o1)).booleanValue()) {
            om0 extras = loader.h;
            synchronized (extras) {
                bundle = new Bundle(extras.q);
            }
        } else {
            bundle = new Bundle();
        }
        ArrayList futures = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) adapters.entrySet()) {
            String name = (String) entry.getKey();
            List values = (List) entry.getValue();
            Bundle serverParams = loader.e.d.C;
            // Each first-pass future gets the nested bundle stored under its name in loader.e.d.C,
            // or null when C is absent, and true for both flags.
            futures.add(loader.c(name, values, serverParams == null ? null : serverParams.getBundle(name), true, true));
        }
        uv0 registry2 = loader.c;
        synchronized (registry2) {
            // An empty e string again means no second-pass futures; otherwise registry2.b supplies
            // the xv0 values.
            adapters = TextUtils.isEmpty(((v2.v0_2) s2.p_2.C.g.c()).f().e) ? dh1.w : fg1.b(registry2.b);
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) adapters.entrySet()) {
            xv0 adapter = (xv0) entry.getValue();
            String name = adapter.a;
            Bundle serverParams = loader.e.d.C;
            Bundle adapterParams = serverParams == null ? null : serverParams.getBundle(name);
            List singletonList = Collections.singletonList(adapter.d);
            boolean first = adapter.b;
            futures.add(loader.c(name, singletonList, adapterParams, first, adapter.c));
        }
        // Futures from both passes go to mi1.g, and v2.w0_2 receives the same list with the
        // bundle, run through loader.a.
        return mi1.g(futures).b(new v2.w0_2(futures, bundle), loader.a);
    }

    /**
     * Kind 13 only: stores source in the nc0 target's r and returns this for chaining.
     */
    public final MultiAdapter withSource(nw0 source) {
        nc0 holder = (nc0) this.target;
        holder.r = source;
        return this;
    }

    /**
     * Kind 15 only: passes the ke target's own s back into its a.
     */
    @Override
    public final void a_7() {
        ke owner = (ke) this.target;
        owner.a(owner.s);
    }

    /**
     * Kind 22 only. Calls b(enabled), then a.Q(), on the q51 held in b. Any Throwable from Q is
     * wrapped in g51, and each g51 from either step is logged and rethrown as of0 carrying the
     * g51's cause.
     */
    @Override
    public final void d(boolean enabled, Context context, pa0 listener) throws of0 {
        ks0 rewarded = (ks0) this.target;
        try {
            ((q51) rewarded.b).b(enabled);
            q51 ad = (q51) rewarded.b;
            Objects.requireNonNull(ad);
            try {
                ad.a.Q();
            } catch (Throwable error) {
                throw new g51(error);
            }
        } catch (g51 e) {
            by.h("Cannot show rewarded video.", e);
            throw new of0(e.getCause());
        }
    }

    /**
     * Success path chosen by kind: 7 removes the ri1 target from zv.l; 18 hands value as a
     * ParcelFileDescriptor to bu.U and logs a RemoteException instead of throwing it; 21 calls b
     * on value itself, not on target; every other kind calls f on target as an f81.
     */
    @Override
    public final void e(Object value) {
        switch (this.kind) {
            case 7:
                zv.l.remove((ri1) this.target);
                return;
            case 18:
                {
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) value;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((bu) this.target).U(descriptor);
                        return;
                    } catch (RemoteException e) {
                        v2.s0_2.l("Service can't call client", e);
                        return;
                    }
                }
            case 21:
                ((a70) value).b();
                return;
            default:
                ((f81) this.target).f();
                return;
        }
    }

    /**
     * Each case casts result to the type it expects and passes it a value taken from target; the
     * default reads q and r from an e71 target and sends them to the p71 result.
     */
    @Override
    public final void h(Object result) {
        switch (this.kind) {
            case 5:
                {
                    wn engine = (wn) result;
                    v2.s0_2.k("Getting a new session for JS Engine.");
                    // The io target is used as an e80 and its r as an ny, which receives the
                    // session returned by engine.j().
                    e80 owner = (io) this.target;
                    no session = engine.j();
                    ((ny) owner.r).a(session);
                    return;
                }
            case 11:
                ((ja0) result).M0((of0) this.target);
                return;
            case 12:
                ((yb0) result).d(((xb0) this.target).r.f0);
                return;
            case 14:
                ((lm) result).o0((yu) this.target);
                return;
            case 23:
                ((t2.r1_2) result).K3((t2.w3_2) this.target);
                return;
            case 25:
                ((su) result).j2((nu) this.target);
                return;
            default:
                {
                    e71 request = (e71) this.target;
                    p71 listener = (p71) result;
                    Object payload = request.q;
                    String name = request.r;
                    listener.c((com.google.android.gms.internal.ads.g2_2) payload, name);
                    return;
                }
        }
    }

    /**
     * Kind 16 copies two nested messages out of builder, puts the name from source.b.s into the
     * inner r0_2, then writes the inner into the outer j0_2 and the outer into builder. Any other
     * kind nests the j1_2 target in a t0_2 derived from builder.r's A() and stores that with
     * v0_2.H.
     */
    @Override
    public final void j(if_ builder) {
        switch (this.kind) {
            case 16:
                {
                    w41 source = (w41) this.target;
                    we outerBuilder = (we) builder.i().g();
                    df innerBuilder = (df) builder.i().B().g();
                    String name = ((s41) source.b.s).b;
                    innerBuilder.g();
                    com.google.android.gms.internal.ads.r0_2.B((com.google.android.gms.internal.ads.r0_2) innerBuilder.r, name);
                    outerBuilder.g();
                    com.google.android.gms.internal.ads.j0_2.D((com.google.android.gms.internal.ads.j0_2) outerBuilder.r,
                            (com.google.android.gms.internal.ads.r0_2) innerBuilder.e());
                    builder.g();
                    com.google.android.gms.internal.ads.v0_2.I((com.google.android.gms.internal.ads.v0_2) builder.r,
                            (com.google.android.gms.internal.ads.j0_2) outerBuilder.e());
                    return;
                }
            default:
                {
                    com.google.android.gms.internal.ads.j1_2 payload = (com.google.android.gms.internal.ads.j1_2) this.target;
                    ef childBuilder = (ef) ((com.google.android.gms.internal.ads.v0_2) builder.r).A().g();
                    childBuilder.g();
                    com.google.android.gms.internal.ads.t0_2.C((com.google.android.gms.internal.ads.t0_2) childBuilder.r, payload);
                    builder.g();
                    com.google.android.gms.internal.ads.v0_2.H((com.google.android.gms.internal.ads.v0_2) builder.r,
                            (com.google.android.gms.internal.ads.t0_2) childBuilder.e());
                    return;
                }
        }
    }

    /**
     * Failure path chosen by kind: 7 removes the target from zv.l as on success; 18 sends the
     * error converted by v2.q_2.A to r0; 21 builds a failure with t51.b, reports it to banner.d as
     * a ga0 and logs it through p51.b; every other kind ignores the error.
     */
    @Override
    public final void k(Throwable error) {
        switch (this.kind) {
            case 7:
                zv.l.remove((ri1) this.target);
                return;
            case 18:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bu) this.target).r0(v2.q_2.A(error));
                    return;
                } catch (RemoteException e) {
                    v2.s0_2.l("Service can't call client", e);
                    return;
                }
            case 21:
                {
                    ft0 banner = (ft0) this.target;
                    t2.l2_2 failure = t51.b(error, banner.a.c().l);
                    banner.d.R0(new ga0(failure, 0));
                    p51.b(failure.q, error, "DelayedBannerAd.onFailure");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Kind 17 only: forwards request.x to l4 on the gq0 returned by c.b() of the cp0 target.
     */
    @Override
    public final ri1 s(eu request) {
        return ((gq0) ((cp0) this.target).c.b()).l4(request.x);
    }

    /**
     * Kind 20 only: returns what the l10 target's q gives.
     */
    @Override
    public final t2.b2_2 a() {
        return ((l10) this.target).q();
    }

    /**
     * Kind 2 only: the slice's capacity, which is the byte count that remained in the source
     * buffer when this adapter was built.
     */
    @Override
    public final long a_8() {
        return ((ByteBuffer) this.target).capacity();
    }

    /**
     * Kind 2 only. Feeds bytes offset to offset+length-1 to every digest: for offset 100 and
     * length 50, the limit becomes 150, the position 100, and the new slice covers 50 bytes.
     * offset is cast to int, and a range beyond capacity makes limit or position throw
     * IllegalArgumentException.
     */
    @Override
    public final void b(MessageDigest[] digests, long offset, int length) {
        ByteBuffer slice;
        // The lock stops concurrent calls from moving the shared position and limit before the
        // slice is taken; hashing then runs outside the lock on the private slice.
        synchronized (this.target) {
            ByteBuffer buffer = (ByteBuffer) this.target;
            int start = (int) offset;
            // Limit first so the new position never lies beyond an older, smaller limit.
            ((Buffer) buffer).limit(start + length);
            ((Buffer) buffer).position(start);
            slice = ((ByteBuffer) this.target).slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    /**
     * Kind 8 only: starts a new wx built from value and returns true without waiting for it.
     */
    @Override
    public final boolean p(String value) {
        yx owner = (yx) this.target;
        new wx(value).start();
        return true;
    }
}
