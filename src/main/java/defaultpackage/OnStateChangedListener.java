/*
 * Callback for a refresh layout's state change, given the FaceResult layout and its old and new
 * RefreshState; RestrictTo limits its use.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnStateChangedListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull FaceResult refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
