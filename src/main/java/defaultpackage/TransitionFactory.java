package defaultpackage;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R> {
    /**
     * Builds a transition for a resource loaded from the given data source.
     */
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
