package defaultpackage;

/** What the event sender works with: its settings, the play session, the queue of packs and their store. */
public class EventEnvironment {

    public PrefsHolder config;
    public PlaySession playSession;
    public PackQueue queue;
    public PackStore store;

    public PackStore getStore() {
        return store;
    }
}
