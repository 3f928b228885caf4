package defaultpackage;

import java.util.Map;

/** The ad strategy of one ad slot, as the server's config gives it. */
public class StrategyConfig {

    public static class AdStrategy {
        public String adSpaceId;
        public String[] pageSpaceIds;
        public Map<String, Integer> sourceShowLimits;
        public Map<String, Float> sourceShowIntervals;

        public String getAdSpaceId() {
            return adSpaceId;
        }

        public String[] getPageSpaceIds() {
            return pageSpaceIds;
        }

        public Map<String, Integer> getSourceShowLimits() {
            return sourceShowLimits;
        }

        public Map<String, Float> getSourceShowIntervals() {
            return sourceShowIntervals;
        }
    }
}
