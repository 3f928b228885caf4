package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.camera.allentertain.R;

import com.google.gson.Gson;
import com.landelor.camera.mvp.view.fragment.WallPaperFunctionFragment;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.telderix.show.mvp.view.fragment.CallShowFragment;
import com.telderix.show.mvp.view.fragment.CallShowListFragment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import defaultpackage.ApiClient;
import defaultpackage.ApplySettingStore;
import defaultpackage.ShowCache;
import defaultpackage.VideoWallpaperService;
import defaultpackage.WallpaperSetter;

/** Call show and video wallpapers: the lists are pages of the app's server, by category. */
@RunWith(RobolectricTestRunner.class)
public class CallShowTest {

    HttpServer server;
    final String url = ApiClient.apiUrl;
    final List<JsonObject> requests = new CopyOnWriteArrayList<>();

    /** Page 1 of each tab holds two shows named after the tab; later pages are empty. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getResource", exchange -> {
            JsonObject sent = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            requests.add(sent);
            int page = sent.get("page").getAsInt();
            int tab = sent.get("tab").getAsInt();
            StringBuilder list = new StringBuilder();
            for (int i = 1; page == 1 && i <= 2; i++) {
                list.append(list.length() > 0 ? "," : "").append("{\"id\":").append(tab * 10 + i).append(",\"title\":\"show ").append(tab).append('-').append(i)
                        .append("\",\"videoUrl\":\"http://127.0.0.1:").append(server.getAddress().getPort()).append("/show").append(i).append(".mp4\"}");
            }
            byte[] body = ("{\"code\":0,\"data\":{\"currentPage\":" + page + ",\"pageSize\":20,\"total\":2,\"showList\":[" + list + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/show", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiClient.apiUrl = url;
    }

    static FragmentActivity callShowTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CallShowFragment()).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }

    @Test
    public void listsShowThePagesOfEachCategory() throws Exception {
        FragmentActivity host = callShowTab();
        CallShowDetailFragment hot = ScanningActivityTest.waitFor(() -> find(host, CallShowDetailFragment.class));
        CallShowListFragment list = ScanningActivityTest.waitFor(() -> find(host, CallShowListFragment.class));
        assertNotNull(ScanningActivityTest.waitFor(() -> list.showList.size() == 2 ? list : null));
        assertEquals("show 1-1", list.showList.get(0).getTitle());

        list.rvTab.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(ScanningActivityTest.waitFor(() -> list.showList.size() == 2 && list.showList.get(0).getId() == 10011 ? list : null));
        assertTrue(ScanningActivityTest.waitFor(() -> hot.showList.size() >= 2));
        assertEquals("show 1001-1", hot.showList.get(0).getTitle());
    }

    @Test
    public void setAsCallScreenDownloadsAndAppliesTheShow() throws Exception {
        FragmentActivity host = callShowTab();
        CallShowListFragment list = ScanningActivityTest.waitFor(() -> find(host, CallShowListFragment.class));
        ScanningActivityTest.waitFor(() -> list.showList.size() == 2);
        list.rvReview.findViewHolderForAdapterPosition(1).itemView.performClick();
        CallShowDetailActivity detail = Robolectric.buildActivity(CallShowDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        CallShowDetailFragment page = find(detail, CallShowDetailFragment.class);
        View item = ScanningActivityTest.waitFor(() -> page.layoutManager.findViewByPosition(1));
        item.findViewById(R.id.btn_preview_set).performClick();

        ShowCache applied = ScanningActivityTest.waitFor(ApplySettingStore::getShowCache);
        assertEquals(12, applied.getShow().getId());
        assertEquals("/show2.mp4", new String(Files.readAllBytes(new File(applied.path).toPath()), StandardCharsets.UTF_8));
        assertTrue(ScanningActivityTest.waitFor(() -> ((CallShowItemView) item).currentCallShow));
    }

    @Test
    public void videoWallpaperIsDownloadedAndOfferedToTheLiveWallpaperChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperDetailActivity2.startActivity(home);
        WallpaperDetailActivity2 screen = Robolectric.buildActivity(WallpaperDetailActivity2.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View item = ScanningActivityTest.waitFor(() -> screen.detailFragment == null ? null : screen.detailFragment.layoutManager.findViewByPosition(0));
        item.findViewById(R.id.btn_set).performClick();
        WallPaperFunctionFragment dialog = ScanningActivityTest.waitFor(() -> find(screen, WallPaperFunctionFragment.class));
        dialog.mSetView.performClick();

        ShadowActivity.IntentForResult chooser = ScanningActivityTest.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            return started != null && started.requestCode == 10 ? started : null;
        });
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        ComponentName wallpaper = chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), wallpaper.getClassName());
        assertEquals("/show1.mp4", new String(Files.readAllBytes(new File(WallpaperSetter.getInstance().getVideo()).toPath()), StandardCharsets.UTF_8));
    }

    static <T> T find(FragmentActivity host, Class<T> type) {
        for (android.support.v4.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
