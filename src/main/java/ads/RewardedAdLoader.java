/*
 * Starts rewarded ad loads. loadAd checks the ad unit ID and refuses to start while an earlier
 * load is pending. It then fills requestBuilder, passes the built attributes to adStorage, keeps
 * the returned future in pendingLoad, and attaches an i41 callback that runs on executor.
 * buildRequest fills a requester from clientFactory with a t90 built from context, the request
 * attributes and rewardTracker.
 */
package ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RewardedAdLoader implements xw0 {
    public final g41 requestFactory;
    public final d51 requestBuilder;
    public final z41 rewardTracker;
    public final x20 clientFactory;
    public final Executor executor;
    public final l81 sessionInfo;
    public final Context context;
    /**
     * The latest load's future. While it is non-null and not done, loadAd returns false without
     * starting another load.
     */
    public ri1 pendingLoad;
    public final n31 adStorage;

    public RewardedAdLoader(Context context, Executor executor, x20 clientFactory, n31 adStorage, g41 requestFactory, d51 requestBuilder, z41 rewardTracker) {
        this.context = context;
        this.executor = executor;
        this.clientFactory = clientFactory;
        this.adStorage = adStorage;
        this.requestFactory = requestFactory;
        this.requestBuilder = requestBuilder;
        this.rewardTracker = rewardTracker;

        // Read once from clientFactory.z() at construction.
        this.sessionInfo = clientFactory.z();
    }

    @Override
    public boolean loadAd(t2.q3_2 adRequest, String adUnitId, jr loadStrategy, ww0 callback) {
        final var adConfig = new tu(adRequest, adUnitId);
        // A missing ID is logged, an r80 task is queued on executor, and the call returns false
        // before any state changes.
        if (adConfig.r == null) {
            by.d("Ad unit ID should not be null for rewarded video ad.");
            executor.execute(new r80(this));
            return false;
        }

        if (pendingLoad != null && !pendingLoad.isDone()) {
            return false;
        }
        j81 sessionData = null;
        // sessionData stays null unless the oh.c flag is true and adStorage.i() is non-null. i41
        // receives it in either case.
        if ((Boolean) oh.c.j() && adStorage.i() != null) {

            sessionData = (j81) ((p40) adStorage.i()).g.b();
            sessionData.h(5);
            sessionData.b(adConfig.q.F);
        }

        p51.a(this.context, adConfig.q.v);
        if ((Boolean) t2.o_2.d.c.a(kg.D7) && adConfig.q.v) {
            this.clientFactory.l().e(true);
        }

        // All three builder fields are set before requestBuilder.a() so the built attributes
        // reflect this request.
        requestBuilder.c = adConfig.r;
        requestBuilder.b = t2.u3_2.C();
        requestBuilder.a = adConfig.q;
        final var requestAttrs = requestBuilder.a();
        final var timeoutMs = i81.c(requestAttrs);
        final var currentSession = androidx.appcompat.widget.l_2.f(context, timeoutMs, 5, adConfig.q);

        final var storageRequest = new j41(null);
        storageRequest.a = requestAttrs;
        final var future = adStorage.a(
                new com.google.android.gms.internal.ads.b_2(storageRequest, null),
                new w60(this),
                null);
        // Assigned before the callback is attached, so an overlapping loadAd call already sees a
        // pending load.
        pendingLoad = future;
        final var storageCallback = new i41(this, callback, sessionData, currentSession, storageRequest);
        future.e(new t2.m2_2(future, storageCallback), this.executor);
        return true;
    }

    @Override
    public boolean isReady() {
        throw null;
    }

    /**
     * Casts to j41, so any other l31 type throws ClassCastException.
     */
    public e40 buildRequest(l31 request) {
        final var castedRequest = (j41) request;
        final var requester = clientFactory.j();
        final var signalsFactory = new t90();
        signalsFactory.a = context;
        signalsFactory.b = castedRequest.a;
        signalsFactory.d = rewardTracker;
        requester.v = new t90(signalsFactory);

        final var builder = new kd0();
        requester.u = new ld0(builder);
        return requester;
    }
}
