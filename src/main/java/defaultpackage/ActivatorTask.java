package defaultpackage;

import org.json.JSONObject;

public class ActivatorTask extends TaskBase {

    public ActivatorTask(final TaskConfig config) {
        super(config);
    }

    @Override
    public long[] getPoints() {
        return ActivatorConstants.POINTS;
    }

    @Override
    public boolean shouldActivate() {
        final ActivationConfig config = SessionRegistry.config;
        boolean allowed = false;
        if(config.getCount() != 0) {
            final ActivationSession session = SessionRegistry.getSession();
            final JSONObject ipData = config.getJson();
            if (ipData != null) {
                allowed = ActivatorValidator.check(UrlBuilder.build(SessionRegistry.base, config.getJson(), new StringBuilder(session.getId()), true), ipData);
            } else {
                Logger.log("U SHALL NOT PASS!", null);
            }
        }
        if(allowed) {
            activated = true;
        }
        return allowed;
    }

    @Override
    public String getName() {
        return "activator";
    }

    @Override
    public long getIntervalMillis() {
        return 3600000;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
