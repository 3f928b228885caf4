/*
 * Presenter base that must declare the event classes it handles and may supply a subscriber
 * factory, null by default.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

public abstract class BaseEventPresenter extends PresenterBase {
    @NonNull
    public abstract Set<Class<?>> getEventClasses();

    @Nullable
    public SubscriberProvider.Factory createSubscriber() {
        return null;
    }
}
