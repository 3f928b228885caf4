package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** List fields at raw offsets where a list may have been made unmodifiable: it is copied into a mutable one before use. */
public class PrimaryMemoryAccessor extends FallbackMemoryAccessor {

    @Override
    public <L> List<L> getList(Object target, long offset) {
        List<L> list = super.getList(target, offset);
        if (list instanceof ArrayList) {
            return list;
        }
        List<L> copy = new ArrayList<>(list);
        UNSAFE.putObject(target, offset, copy);
        return copy;
    }
}
