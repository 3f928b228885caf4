package defaultpackage;

import java.util.Date;
import java.util.TimeZone;

/** The time a provider gives now, in a time zone. */
public class ProviderTimeValue extends DateTimeValue {

    public final TimeProvider provider;

    public ProviderTimeValue(TimeProvider provider, TimeZone zone) {
        super(new Date(provider.getTime()), zone);
        this.provider = provider;
    }
}
