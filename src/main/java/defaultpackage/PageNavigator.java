package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.View;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.NewsDetailFragment;
import com.landelor.camera.mvp.view.fragment.PictureListFragment;

/**
 * Moves between the pages of a screen: navigate(action) puts the action's page in place of the
 * page that holds the view, back() returns to the page before (or closes the screen).
 */
public class PageNavigator {

    public static final SparseArray<Class<? extends Fragment>> DESTINATIONS = new SparseArray<>();

    static {
        DESTINATIONS.put(R.id.action_to_news, NewsDetailFragment.class);
        DESTINATIONS.put(R.id.action_to_pictures, PictureListFragment.class);
    }

    public final View view;
    public final Activity activity;

    public PageNavigator(View view) {
        this.view = view;
        this.activity = view == null ? null : findActivity(view.getContext());
    }

    public static PageNavigator of(View view) {
        return new PageNavigator(view);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void navigate(int actionId, Bundle args) {
        Class<? extends Fragment> destination = DESTINATIONS.get(actionId);
        if (destination == null || !(activity instanceof FragmentActivity) || !(view.getParent() instanceof View)) {
            return;
        }
        try {
            Fragment fragment = destination.newInstance();
            fragment.setArguments(args);
            int containerId = ((View) view.getParent()).getId();
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void back() {
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                return;
            }
        }
        if (activity != null) {
            activity.finish();
        }
    }
}
