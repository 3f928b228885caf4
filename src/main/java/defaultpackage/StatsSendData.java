package defaultpackage;

/** The ad statistics sender: started once; the records stay with StatsTaskUtil. */
public class StatsSendData {
    public static volatile boolean started;

    public static void start() {
        started = true;
    }
}
