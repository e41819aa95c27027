/*
 * Handles a string map in one of two modes fixed at construction. Mode 0 turns the "gesture" entry
 * into an x1_2 type for owner.j, and any other mode passes whether "test_mode_enabled" equals
 * "true" to owner.e. A missing or empty entry leaves the owner untouched.
 */
package ads;

import android.text.TextUtils;

import java.util.Map;

public final class ShakeTestHandler implements p50 {
    public final int mode;
    public final zm0 owner;

    public ShakeTestHandler(zm0 owner, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.owner = owner;
        } else {
            this.owner = owner;
        }
    }

    @Override
    public final void a(Map map) {
        switch (this.mode) {
            case 0:
                String gesture = (String) map.get("gesture");
                if (!TextUtils.isEmpty(gesture)) {
                    // The hash picks a candidate and equals confirms it, so a colliding string
                    // still maps to NONE; any other non-empty gesture also gives NONE and still
                    // reaches owner.j.
                    int hashCode = gesture.hashCode();
                    int index;
                    if (hashCode != 97520651) {
                        if (hashCode == 109399814 && gesture.equals("shake")) {
                            index = 0;
                        } else {
                            index = -1;
                        }
                    } else if (gesture.equals("flick")) {
                        index = 1;
                    } else {
                        index = -1;
                    }
                    com.google.android.gms.internal.ads.x1_2 type;
                    if (index != 0) {
                        if (index != 1) {
                            type = com.google.android.gms.internal.ads.x1_2.NONE;
                        } else {
                            type = com.google.android.gms.internal.ads.x1_2.FLICK;
                        }
                    } else {
                        type = com.google.android.gms.internal.ads.x1_2.SHAKE;
                    }
                    this.owner.j(type, true);
                    return;
                }
                return;
            default:
                String enabled = (String) map.get("test_mode_enabled");
                if (!TextUtils.isEmpty(enabled)) {
                    // The match is case-sensitive, so "True" or "1" passes false.
                    this.owner.e(enabled.equals("true"));
                    return;
                }
                return;
        }
    }
}
