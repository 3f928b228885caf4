package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.camera.allentertain.R;
import com.landelor.camera.bean.MattingBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import defaultpackage.ApiClient;
import defaultpackage.BackgroundWorker;
import defaultpackage.Downloader;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Matting: the background list (asked of the app's server when none is loaded) opens on the recommended ones, and each tab shows its type. */
@RunWith(RobolectricTestRunner.class)
public class MattingActivityTest {

    static List<String> ids(List<MattingBean> beans) {
        List<String> ids = new ArrayList<>();
        for (MattingBean bean : beans) {
            ids.add(bean.getId());
        }
        return ids;
    }

    @Test
    public void tabsFilterTheBackgrounds() throws Exception {
        File models = new File(RuntimeEnvironment.getApplication().getCacheDir(), "matting.json");
        Files.write(models.toPath(), ("[{\"mId\":\"beach\",\"mTypeId\":\"2\",\"mTypeName\":\"Sea\",\"mRecommend\":true,\"extra\":[1]},"
                + "{\"mId\":\"forest\",\"mTypeId\":\"2\",\"mTypeName\":\"Sea\",\"mRecommend\":false},"
                + "{\"mId\":\"car\",\"mTypeId\":\"3\",\"mRecommend\":true,\"mVip\":true}]").getBytes(StandardCharsets.UTF_8));
        assertTrue(BackgroundWorker.getInstance().loadBeansFromFile(RuntimeEnvironment.getApplication(), models));

        MattingActivity matting = Robolectric.buildActivity(MattingActivity.class).setup().get();
        assertEquals(Arrays.asList("beach", "car"), ids(matting.displayedBeans));
        assertEquals("Sea", ((TextView) matting.findViewById(R.id.tv_nature)).getText().toString());
        assertEquals(matting.getString(R.string.car), ((TextView) matting.findViewById(R.id.tv_car)).getText().toString());

        matting.findViewById(R.id.tv_nature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("beach", "forest"), ids(matting.displayedBeans));
        assertEquals(1, matting.findDisplayIndex(1));
        assertTrue(((TextView) matting.findViewById(R.id.tv_nature)).getTextSize() > ((TextView) matting.findViewById(R.id.tv_car)).getTextSize());
    }

    @Test
    public void withNoListTheServersListIsAskedFor() throws Exception {
        BackgroundWorker.getInstance().beans.clear();
        List<String> asked = new ArrayList<>();
        Downloader.getInstance().client = new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().toString());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "[{\"mId\":\"sea\",\"mTypeId\":\"2\",\"mRecommend\":true},{\"mId\":\"car\",\"mTypeId\":\"3\",\"mRecommend\":true}]")).build();
        }).build();
        MattingActivity matting = Robolectric.buildActivity(MattingActivity.class).setup().get();
        for (int i = 0; i < 250 && matting.displayedBeans == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(ApiClient.apiUrl + "/mattingBg.json"), asked);
        assertEquals(Arrays.asList("sea", "car"), ids(matting.displayedBeans));
    }
}
