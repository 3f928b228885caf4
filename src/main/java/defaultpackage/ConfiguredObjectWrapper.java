/*
 * Creates an ObjectWrapper, passing only the incompatibleImprovements version to the superclass.
 */
package defaultpackage;

import freemarker.template.Version;

public class ConfiguredObjectWrapper extends ObjectWrapper{
    public ConfiguredObjectWrapper(WrapperConfig config, Version incompatibleImprovements) {
        super(incompatibleImprovements);
    }
}
