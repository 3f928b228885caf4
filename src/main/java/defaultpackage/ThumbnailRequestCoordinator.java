/*
 * Presents a primary request (full) and a fallback request (thumb) as one Request under an
 * optional parent coordinator. setRequests must run first, because the other methods dereference
 * full or thumb. begin starts only full; onRequestFailed starts thumb when full fails. From then
 * on, state queries and permission checks follow thumb instead of full. Outcomes reach the parent
 * with this coordinator as the request.
 */
package defaultpackage;

import android.support.annotation.Nullable;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {
    public Request full;
    @Nullable
    public final RequestCoordinator parent;
    public Request thumb;

    public ThumbnailRequestCoordinator(@Nullable RequestCoordinator coordinator) {
        this.parent = coordinator;
    }

    public void setRequests(Request full, Request thumb) {
        this.full = full;
        this.thumb = thumb;
    }

    @Override // defaultpackage.Request
    public void begin() {
        if (!this.full.isRunning()) {
            this.full.begin();
        }
    }

    @Override // defaultpackage.Request
    public void clear() {
        this.full.clear();
        if (this.thumb.isRunning()) {
            this.thumb.clear();
        }
    }

    @Override // defaultpackage.Request
    public boolean isRunning() {
        return (this.full.isFailed() ? this.thumb : this.full).isRunning();
    }

    @Override // defaultpackage.Request
    public boolean isComplete() {
        return (this.full.isFailed() ? this.thumb : this.full).isComplete();
    }

    @Override // defaultpackage.Request
    public boolean isResourceSet() {
        return (this.full.isFailed() ? this.thumb : this.full).isResourceSet();
    }

    @Override // defaultpackage.RequestCoordinator
    public boolean isAnyResourceSet() {
        // True if the parent reports any resource set or the current request of this pair has one;
        // with no parent, only the latter counts.
        return isParentAnyResourceSet() || isResourceSet();
    }

    @Override // defaultpackage.RequestCoordinator
    public boolean canSetImage(Request request) {
        return parentCanSetImage() && isCurrentRequest(request);
    }

    @Override // defaultpackage.RequestCoordinator
    public boolean canNotifyStatusChanged(Request request) {
        return parentCanNotifyStatusChanged() && isCurrentRequest(request);
    }

    @Override // defaultpackage.RequestCoordinator
    public boolean canNotifyCleared(Request request) {
        return parentCanNotifyCleared() && isCurrentRequest(request);
    }

    @Override // defaultpackage.RequestCoordinator
    public void onRequestSuccess(Request request) {
        // Any success, from full or thumb, is forwarded as this coordinator's success; the
        // argument is not inspected.
        RequestCoordinator coordinator = this.parent;
        if (coordinator != null) {
            coordinator.onRequestSuccess(this);
        }
    }

    @Override // defaultpackage.RequestCoordinator
    public void onRequestFailed(Request request) {
        // A failure from any request other than thumb starts thumb unless it is already running;
        // only thumb's failure goes to the parent. request must be non-null, since equals is
        // called on it.
        if (!request.equals(this.thumb)) {
            if (!this.thumb.isRunning()) {
                this.thumb.begin();
            }
        } else if (this.parent != null) {
            this.parent.onRequestFailed(this);
        }
    }

    @Override // defaultpackage.Request
    public boolean isCleared() {
        return (this.full.isFailed() ? this.thumb : this.full).isCleared();
    }

    @Override // defaultpackage.Request
    public boolean isFailed() {
        // The pair is failed only once both have failed.
        return this.full.isFailed() && this.thumb.isFailed();
    }

    @Override // defaultpackage.Request
    public void recycle() {
        this.full.recycle();
        this.thumb.recycle();
    }

    @Override // defaultpackage.Request
    public boolean isEquivalentTo(Request other) {
        // Equivalent only to another coordinator whose full and thumb are each equivalent to this
        // one's; parents are not compared.
        if (!(other instanceof ThumbnailRequestCoordinator)) {
            return false;
        }
        ThumbnailRequestCoordinator thumbnailRequestCoordinator = (ThumbnailRequestCoordinator) other;
        if (!this.full.isEquivalentTo(thumbnailRequestCoordinator.full) || !this.thumb.isEquivalentTo(thumbnailRequestCoordinator.thumb)) {
            return false;
        }
        return true;
    }

    public final boolean isParentAnyResourceSet() {
        RequestCoordinator coordinator = this.parent;
        return coordinator != null && coordinator.isAnyResourceSet();
    }

    public final boolean isCurrentRequest(Request request) {
        // full is always current, and thumb becomes current only after full has failed. Example:
        // after onRequestFailed(full) starts thumb, canSetImage(thumb) is true if the parent
        // allows it.
        return request.equals(this.full) || (this.full.isFailed() && request.equals(this.thumb));
    }

    public final boolean parentCanSetImage() {
        RequestCoordinator coordinator = this.parent;
        // With no parent, permission is granted; the parent is asked about this coordinator, not
        // the inner request.
        return coordinator == null || coordinator.canSetImage(this);
    }

    public final boolean parentCanNotifyStatusChanged() {
        RequestCoordinator coordinator = this.parent;
        return coordinator == null || coordinator.canNotifyStatusChanged(this);
    }

    public final boolean parentCanNotifyCleared() {
        RequestCoordinator coordinator = this.parent;
        return coordinator == null || coordinator.canNotifyCleared(this);
    }
}
