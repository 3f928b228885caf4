package defaultpackage;

import java.util.HashMap;
import java.util.Map;

/** The fonts of an animation and the glyphs drawn from them, by name and by character hash (Lottie's LottieComposition). */
public class LottieComposition {
    public final Map<String, Font> fonts = new HashMap<>();
    public final Map<Integer, FontCharacter> characters = new HashMap<>();

    public Map<String, Font> getFonts() {
        return fonts;
    }

    public Map<Integer, FontCharacter> getCharacters() {
        return characters;
    }
}
