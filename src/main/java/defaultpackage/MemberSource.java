package defaultpackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The members of an object: those found on it and those named explicitly (may be absent). */
public class MemberSource {
    public final List<MemberInfo> members = new ArrayList<>();
    public List<MemberInfo> explicitMembers;

    public static Collection<MemberInfo> getMembers(MemberSource source) {
        return source.members;
    }

    public static Collection<MemberInfo> getExplicitMembers(MemberSource source) {
        return source.explicitMembers;
    }
}
