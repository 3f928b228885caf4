package defaultpackage;

import java.util.List;

/** A piece of a shape layer: it has a name and sees the contents drawn before and after it. */
public interface Content {

    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
