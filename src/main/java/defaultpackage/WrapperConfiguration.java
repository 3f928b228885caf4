package defaultpackage;

import freemarker.template.Version;

/** The settings a shared wrapper is made from (FreeMarker's BeansWrapperConfiguration). */
public class WrapperConfiguration extends WrapperSettings {

    public final Version incompatibleImprovements;

    public WrapperConfiguration(Version incompatibleImprovements) {
        this.incompatibleImprovements = incompatibleImprovements;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass()
                && incompatibleImprovements.equals(((WrapperConfiguration) o).incompatibleImprovements);
    }

    @Override
    public int hashCode() {
        return incompatibleImprovements.hashCode();
    }
}
