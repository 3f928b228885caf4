package defaultpackage;

import java.util.UUID;

public class AdIdBuilder {

    public static String build() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
