package defaultpackage;

/** Posted when the ad strategy for one slot and time window has been loaded; the strategy may be null. */
public class StrategyLoadedEvent {
    public final String key;
    public final StrategyConfig.AdStrategy strategy;

    public StrategyLoadedEvent(String key, StrategyConfig.AdStrategy strategy) {
        this.key = key;
        this.strategy = strategy;
    }

    public String getKey() {
        return key;
    }

    public StrategyConfig.AdStrategy getStrategy() {
        return strategy;
    }
}
