/*
 * Creates a new object on every createInstance call, choosing its type by the kind fixed at
 * construction.
 */
package ads;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createInstance() {
        // Kinds 0 through 4 map to fixed types; any other value, including a negative one, yields
        // a TaskStore.
        switch (kind) {
            case 0:
                return new listeners.ListenerSetModule(6);
            case 1:
                return new VersionSpec(13, 14, 1004);
            case 2:
                return new OptionsStore();
            case 3:
                return new SessionStore();
            case 4:
                return new DataStore();
            default:
                return new TaskStore();
        }
    }
}
