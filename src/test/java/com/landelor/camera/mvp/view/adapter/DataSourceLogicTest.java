package com.landelor.camera.mvp.view.adapter;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aged and young cameras' data: a male face finds its own group, with the photo first and then the ages. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceLogicTest {

    @Test
    public void agedAndYoungCamerasHaveTheirMaleGroups() {
        DataSourceLogic data = new DataSourceLogic(RuntimeEnvironment.getApplication());
        data.loadAged("/photo.jpg");
        List<DataSourceLogic.FilterItem> male = data.itemsOf(DataSourceLogic.Tab.MALE, DataSourceLogic.Tab.AGED, DataSourceLogic.Tab.AGED);
        assertEquals("/photo.jpg", male.get(0).data.get("resIcon"));
        assertEquals("50", male.get(1).data.get("resData"));
        assertEquals(DataSourceLogic.Tab.MALE, male.get(1).sex);

        data.loadRejuvenationShutter("/photo.jpg");
        male = data.itemsOf(DataSourceLogic.Tab.MALE, DataSourceLogic.Tab.RejuvenationShutter, DataSourceLogic.Tab.RejuvenationShutter);
        assertEquals("/photo.jpg", male.get(0).data.get("resIcon"));
        assertEquals("3", male.get(1).data.get("resData"));
    }
}
