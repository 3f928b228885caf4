package defaultpackage;

import com.zentetec.common.util.SceneStatistics;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdStatisticRegistry {

    private static final AdStatisticRegistry INSTANCE = new AdStatisticRegistry();
    private final Set<SceneStatistics.AdStatisticBuilder> active = new LinkedHashSet<>();

    public static AdStatisticRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(SceneStatistics.AdStatisticBuilder builder) {
        if (builder != null) active.add(builder);
    }

    public synchronized void unregister(SceneStatistics.AdStatisticBuilder builder) {
        active.remove(builder);
    }
}
