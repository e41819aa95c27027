/*
 * Passes handle calls on to the owner's executor as a ListenerTask, but only when Owner.accepts
 * approves the owner and map; otherwise the call is dropped.
 */
package ads;

import java.util.Map;

import t2.ListenerTask;

public final class ListenerAdapter implements Listener {
    public final Owner owner;

    public ListenerAdapter(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(Object obj, Map map) {
        if (!Owner.accepts(owner, map)) {
            return;
        }
        owner.executor.execute(new ListenerTask(this));
    }

}
