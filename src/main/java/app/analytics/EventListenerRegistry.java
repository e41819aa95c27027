/*
 * Registers an event listener with the service given at construction and ignores repeats. Under
 * the lock on service.c, each new listener is stored there paired with an m1_2 wrapper. The
 * wrapper is then registered directly on service.g if it is present. If service.g is absent, or
 * that call throws one of the listed exceptions, the registration is queued on service.a as a c1_2
 * task instead.
 */
package app.analytics;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import d4.z4_2;

import z3.c1_2;
import z3.m1_2;
import z3.r1_2;

public class EventListenerRegistry {

    public EventListenerRegistry(r1_2 service) {
        this.service = service;
    }

    public void addOnEventListener(OnEventListener listener) {
        r1_2 service = this.service;
        m1_2 wrapper;
        synchronized (service.c) {
            // Duplicates are found with equals on each pair's first element, so an equal listener
            // is logged and not added twice.
            for (int i = 0; i < service.c.size(); i++) {
                if (listener.equals(((Pair) service.c.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new m1_2(listener);
            service.c.add(new Pair(listener, wrapper));
        }
        // The remote call runs outside the synchronized block, so the list lock is not held during
        // it.
        if (service.g != null) {
            try {
                service.g.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException
                     | NetworkOnMainThreadException | NullPointerException | SecurityException
                     | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        service.a.execute(new c1_2(service, wrapper));
    }

    public interface OnEventListener extends z4_2 {
    }

    public final r1_2 service;
}
