package defaultpackage;

/** One member of an object as a description lists it; two are equal when their descriptions are. */
public class MemberInfo {
    public final String description;

    public MemberInfo(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MemberInfo && description.equals(((MemberInfo) o).description);
    }

    @Override
    public int hashCode() {
        return description.hashCode();
    }
}
