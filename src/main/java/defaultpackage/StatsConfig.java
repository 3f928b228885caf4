package defaultpackage;

/** Settings of the ad statistics SDK. */
public class StatsConfig {
    public static String channelID = "";
}
