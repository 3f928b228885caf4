package defaultpackage;

/** The converter of the file service: its responses are handed on as they come. */
public class FileConverterFactory {

    public static FileConverterFactory create() {
        return new FileConverterFactory();
    }
}
