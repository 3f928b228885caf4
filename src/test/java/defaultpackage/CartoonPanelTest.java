package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cartoon report: the filter list by section, the filter the user picked, and a downloaded filter unpacked. */
@RunWith(RobolectricTestRunner.class)
public class CartoonPanelTest {

    static FilterItem byId(List<FilterItem> items, int id) {
        for (FilterItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError("no filter " + id);
    }

    @Test
    public void pickedFilterIsMarkedOnTheNextVisit() {
        Context context = RuntimeEnvironment.getApplication();
        CartoonPanel panel = new CartoonPanel(context);
        assertEquals(Arrays.asList(0, 9, 14, 21, 27), panel.getTabStartPositions());
        assertEquals(27, panel.getItemsByType(0).size());

        panel.updateProgress(0, 302);
        assertTrue(byId(panel.getItemsByType(0), 302).selected);

        List<FilterItem> again = new CartoonPanel(context).getItemsByType(0);
        assertTrue(byId(again, 302).selected);
        assertFalse(byId(again, 101).selected);
    }

    @Test
    public void downloadedFilterUnpacksIntoItsOwnFile() throws Exception {
        CartoonPanel panel = new CartoonPanel(RuntimeEnvironment.getApplication());
        List<FilterItem> items = panel.getItemsByType(0);
        // Two cartoon filters share a name; each still has its own file.
        FilterItem first = byId(items, 104);
        FilterItem second = byId(items, 105);
        assertEquals(first.getName(), second.getName());
        assertNotEquals(first.getFilePath(), second.getFilePath());

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(second.getZipPath()))) {
            zip.putNextEntry(new ZipEntry("filter.dat"));
            zip.write("model".getBytes(StandardCharsets.UTF_8));
        }
        panel.downloadFilter = second;
        assertTrue(panel.unzip(new File(second.getZipPath()), new File(second.getFilePath())));
        assertEquals("model", new String(Files.readAllBytes(new File(second.getFilePath()).toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(first.getFilePath()).exists());

        Files.write(new File(first.getZipPath()).toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        panel.downloadFilter = first;
        assertFalse(panel.unzip(new File(first.getZipPath()), new File(first.getFilePath())));
    }
}
