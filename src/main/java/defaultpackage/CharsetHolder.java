package defaultpackage;

import java.nio.charset.Charset;

/** The charset cache keys are written in. */
public class CharsetHolder {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
