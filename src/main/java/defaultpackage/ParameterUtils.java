package defaultpackage;

import java.util.List;

/** Camera parameter helpers. */
public class ParameterUtils {

    public static final ParameterUtils INSTANCE = new ParameterUtils();

    public static ParameterUtils getInstance() {
        return INSTANCE;
    }

    public boolean contains(List<String> supported, String value) {
        return supported != null && supported.contains(value);
    }
}
