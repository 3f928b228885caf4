package defaultpackage;

import java.io.IOException;

public interface BodyConverter<F, T> {
    T convert(F value) throws IOException;
}
