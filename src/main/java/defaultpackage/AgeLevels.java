/*
 * Keeps a static list of age presets, each pairing two drawable resources with an age and two
 * float values.
 */
package defaultpackage;

import com.camera.allentertain.R;

import java.util.ArrayList;
import java.util.List;

public class AgeLevels {
    /**
     * Filled once during class initialization, with entries in the order 50, 70, 90.
     */
    public static List<AgeLevel> levels = new ArrayList<>();

    static {
        AgeLevel level50 = new AgeLevel(R.drawable.year_old_50, 50, R.drawable.age_texture_50, 0.4f, 0.3f);
        levels.add(level50);
        AgeLevel level70 = new AgeLevel(R.drawable.year_old_70, 70, R.drawable.age_texture_70, 0.7f, 0.5f);
        levels.add(level70);
        AgeLevel level90 = new AgeLevel(R.drawable.year_old_90, 90, R.drawable.age_texture_90, 1.0f, 0.5f);
        levels.add(level90);
    }
}
