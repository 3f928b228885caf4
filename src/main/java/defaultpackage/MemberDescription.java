/*
 * Builds a text listing of a source's members, merging its regular members with its explicit ones.
 * Regular members come first in iteration order, followed by explicit members not already listed.
 * Each entry is indented four spaces and entries are joined by a comma and newline, so two members
 * a and b give "    a,\n    b".
 */
package defaultpackage;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MemberDescription extends DeferredDescription {
    public final MemberSource source;

    public MemberDescription(MemberSource source, Object target) {
        super(target);
        this.source = source;
    }

    @Override public String describe(Object item) {
        Iterator<MemberInfo> iter = MemberSource.getMembers(source).iterator();
        Iterator<MemberInfo> explicitIter = MemberSource.getExplicitMembers(source) != null ? MemberSource.getExplicitMembers(source).iterator() : null;
        // The placeholder text appears only when both lists are empty; a null explicit list counts
        // as empty.
        if (!iter.hasNext() && (explicitIter == null || !explicitIter.hasNext())) return "No members";

        StringBuffer buffer = new StringBuffer();

        // The set only filters explicit members against regular ones, using MemberInfo equality;
        // repeats inside the regular list are all printed.
        Set<MemberInfo> uniqueMembers = new HashSet<>();
        while (iter.hasNext()) {
            // A separator goes before every entry except the first, so the text has no trailing
            // comma.
            if (buffer.length() != 0) buffer.append(",\n");
            buffer.append("    ");

            MemberInfo member = iter.next();
            uniqueMembers.add(member);
            buffer.append(member.getDescription());
        }

        if (explicitIter != null) {
            while (explicitIter.hasNext()) {
                MemberInfo member = explicitIter.next();
                if (!uniqueMembers.contains(member)) {
                    if (buffer.length() != 0) buffer.append(",\n");
                    buffer.append("    ");
                    buffer.append(member.getDescription());
                }
            }
        }

        return buffer.toString();
    }
}
