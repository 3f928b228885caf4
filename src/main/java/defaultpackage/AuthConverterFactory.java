package defaultpackage;

import com.google.gson.Gson;

public class AuthConverterFactory {

    public final Gson gson = new Gson();

    public static AuthConverterFactory create() {
        return new AuthConverterFactory();
    }
}
