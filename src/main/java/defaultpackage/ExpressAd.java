package defaultpackage;

import android.view.View;

import com.ui.Bas;

/** An ad whose SDK renders its own view, which replaces the app's ad layout. */
public interface ExpressAd {

    View createView(Bas adView);
}
