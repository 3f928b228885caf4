package defaultpackage;

import com.google.gson.Gson;

public class ApiConverterFactory {

    public final Gson gson = new Gson();

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }
}
