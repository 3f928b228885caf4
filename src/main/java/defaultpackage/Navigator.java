package defaultpackage;

import android.view.View;

/** PageNavigator under the name the picture pages use. */
public class Navigator extends PageNavigator {

    public Navigator(View view) {
        super(view);
    }

    public static Navigator with(View view) {
        return new Navigator(view);
    }
}
