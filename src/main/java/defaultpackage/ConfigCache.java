package defaultpackage;

/** Another name of {@link AdSource}: the scored ad items of each slot. */
public class ConfigCache extends AdSource {
}
