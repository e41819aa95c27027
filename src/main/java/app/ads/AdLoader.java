/*
 * Starts an ad load for a request and callback, choosing one of two paths by two flags read after
 * kg.a(context).
 */
package app.ads;

import android.content.Context;

import m2.e_2;

import t2.o_2;

import ads.kg;
import ads.th;
import ads.vx;
import ads.xs;

import w2.c_2;

public class AdLoader {

    public static void load(Context context, com.google.android.gms.ads.a_2 adRequest, e_2 request,
                            AdCallback callback) {
        kg.a(context);
        // Both flags must unbox to true for the executor path; either one false falls through to
        // the direct xs load, and a null value would throw on unboxing.
        if ((Boolean) th.j.j()) {
            if ((Boolean) o_2.d.c.a(kg.R8)) {
                vx.b.execute(new c_2(context, adRequest, request, callback));
                return;
            }
        }
        new xs(context, adRequest, request.a).a(callback);
    }
}
