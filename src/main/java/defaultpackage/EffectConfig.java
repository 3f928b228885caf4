package defaultpackage;

import java.util.List;

/** The age camera's effects (50, 70 and 90 years), as kept by AgeLevels. */
public class EffectConfig extends AgeLevels {

    public static List<AgeLevel> effectItems = levels;
}
