package defaultpackage;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;

public final class NavEntry {
    @IdRes
    public final int destinationId;
    public AnimationOptions destination;

    // The args to send to the destination or null if there are no arguments.
    public Bundle args;

    public NavEntry(@IdRes int destinationId) {
        this(destinationId, null);
    }

    public NavEntry(@IdRes int destinationId,
                    @Nullable AnimationOptions destination) {
        this(destinationId, destination, null);
    }

    public NavEntry(@IdRes int destinationId,
                    @Nullable AnimationOptions destination,
                    @Nullable Bundle args) {
        this.destinationId = destinationId;
        this.destination = destination;
        this.args = args;
    }

    public int getDestinationId() {
        return destinationId;
    }

    @Nullable
    public AnimationOptions getDestination() {
        return destination;
    }

    public void setDestination(@Nullable AnimationOptions destination) {

        this.destination = destination;
    }

    @Nullable
    public Bundle getArgs() {
        return args;
    }

    public void setArgs(@Nullable Bundle args) {
        this.args = args;
    }
}
