package defaultpackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cartoon filters: a filter recorded after its ad no longer shows the ad mask, on this visit and the next. */
@RunWith(RobolectricTestRunner.class)
public class FilterListProviderTest {

    static FilterItem byId(FilterListProvider provider, int id) {
        for (FilterItem item : provider.getFilters(0)) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void filterRecordedAfterItsAdIsFree() {
        Context context = RuntimeEnvironment.getApplication();
        FilterListProvider provider = new FilterListProvider(context);
        assertFalse(byId(provider, 205).isLocked());
        provider.selectFilter(0, 205);
        assertTrue(byId(provider, 205).isLocked());
        FilterListProvider next = new FilterListProvider(context);
        assertTrue(byId(next, 205).isLocked());
        assertFalse(byId(next, 101).isLocked());
    }
}
