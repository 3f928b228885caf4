package defaultpackage;

/** What the event sender works with: its settings, the play session, the queue of packs and their store. */
public class EventEnvironment {

    public PrefsHolder config;
    public PlaySession playSession;
    public PackQueue queue;
    public PackStore store;
    /** Where event packs are posted. */
    public String[] sendUrls = new String[0];

    public PackStore getStore() {
        return store;
    }
}
