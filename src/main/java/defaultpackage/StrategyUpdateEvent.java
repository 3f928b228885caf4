package defaultpackage;

/** Posted when the app's strategy has changed. */
public class StrategyUpdateEvent {
}
