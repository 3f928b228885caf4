package defaultpackage;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Reads the secondary service's JSON responses into objects. */
public class SecondaryConverterFactory {
    public final Gson gson;

    public SecondaryConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static SecondaryConverterFactory create() {
        return new SecondaryConverterFactory(new Gson());
    }

    public <T> T convert(ResponseBody body, Type type) throws IOException {
        try {
            return gson.fromJson(body.charStream(), type);
        } finally {
            body.close();
        }
    }
}
