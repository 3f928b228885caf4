package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telephony.PhoneNumberUtils;
import android.view.MotionEvent;
import android.view.View;

import com.camera.allentertain.R;

import com.google.gson.Gson;
import com.landelor.camera.mvp.view.fragment.SettingsFragment;
import com.landelor.camera.mvp.view.fragment.WallPaperFunctionFragment;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.telderix.show.mvp.view.fragment.CallShowFragment;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.telderix.show.mvp.view.dialog.CloseCallShowDialog;
import com.telderix.show.mvp.view.fragment.CallShowListFragment;
import com.telderix.show.mvp.view.fragment.InCallMenuFragment;
import com.telderix.show.mvp.view.fragment.KeyboardFragment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import defaultpackage.ApiClient;
import defaultpackage.ApplySettingStore;
import defaultpackage.CallService;
import defaultpackage.CallShowManager;
import defaultpackage.ShowCache;
import defaultpackage.TelecomCallManager;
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
            StartTest.reply(exchange, 200, body);
        });
        server.createContext("/show", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            StartTest.reply(exchange, 200, body);
        });
        server.start();
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        ApiClient.apiUrl = url;
        // The stores outlive the test's application: the next one starts from its own empty preferences.
        CallShowManager.getInstance().likeList = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("apply_setting", 0).edit().clear().commit();
        ApplySettingStore.update();
        TelecomCallManager.getInstance().calls.clear();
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
    public void aShowIsLikedAndSetAsCallScreen() throws Exception {
        FragmentActivity host = callShowTab();
        CallShowListFragment list = ScanningActivityTest.waitFor(() -> find(host, CallShowListFragment.class));
        ScanningActivityTest.waitFor(() -> list.showList.size() == 2);
        list.rvReview.findViewHolderForAdapterPosition(1).itemView.performClick();
        CallShowDetailActivity detail = Robolectric.buildActivity(CallShowDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        CallShowDetailFragment page = find(detail, CallShowDetailFragment.class);
        View item = ScanningActivityTest.waitFor(() -> page.layoutManager.findViewByPosition(1));
        // "Uploading" shows only while an upload runs; the guide shows until its own apply button is tapped.
        assertFalse(page.getView().findViewById(R.id.tv_uploading).isShown());
        View guide = page.getView().findViewById(R.id.tv_guide_set);
        assertTrue(guide.isShown());
        item.findViewById(R.id.like_click).performClick();
        StartTest.idle(1000);
        assertEquals(12, CallShowManager.getInstance().getLikeList().get(0).getId());
        item.findViewById(R.id.btn_preview_set).performClick();

        ShowCache applied = ScanningActivityTest.waitFor(ApplySettingStore::getShowCache);
        assertEquals(12, applied.getShow().getId());
        assertEquals("/show2.mp4", new String(Files.readAllBytes(new File(applied.path).toPath()), StandardCharsets.UTF_8));
        assertTrue(ScanningActivityTest.waitFor(() -> ((CallShowItemView) item).currentCallShow));
        page.mGuideSetLayout.findViewById(R.id.btn_set).performClick();
        StartTest.idle(1000);
        assertFalse(guide.isShown());
    }

    /** A show opened from the likes list (one show, no ads) is set as the call screen by its set button. */
    @Test
    public void aShowOpenedFromTheLikesIsSetAsCallScreen() throws Exception {
        MainClassifyReviewResponse.ShowListBean show = new MainClassifyReviewResponse.ShowListBean();
        show.setId(21);
        show.setVideoUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/show1.mp4");
        Activity likes = Robolectric.buildActivity(Activity.class).setup().get();
        CallShowDetailActivity.startActivityForDetail(likes, show, false);
        CallShowDetailActivity detail = Robolectric.buildActivity(CallShowDetailActivity.class, shadowOf(likes).getNextStartedActivity()).setup().get();
        CallShowDetailFragment page = find(detail, CallShowDetailFragment.class);
        View item = ScanningActivityTest.waitFor(() -> page.layoutManager.findViewByPosition(0));
        item.findViewById(R.id.btn_set).performClick();

        ShowCache applied = ScanningActivityTest.waitFor(ApplySettingStore::getShowCache);
        assertEquals(21, applied.getShow().getId());
        assertEquals("/show1.mp4", new String(Files.readAllBytes(new File(applied.path).toPath()), StandardCharsets.UTF_8));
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

    /** A ringing call from 5550100 whose actions reach the telecom service through `actions`. */
    static Call ringingCall(List<String> actions) throws Exception {
        Class<?> remote = Class.forName("com.android.internal.telecom.IInCallAdapter");
        Object service = Proxy.newProxyInstance(remote.getClassLoader(), new Class<?>[]{remote}, (proxy, method, args) -> {
            actions.add(method.getName() + (args != null && args.length > 1 ? " " + args[1] : ""));
            return null;
        });
        Class<?> adapter = Class.forName("android.telecom.InCallAdapter");
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Class.forName("android.telecom.Phone"), null),
                ClassParameter.from(String.class, "call1"), ClassParameter.from(adapter, ReflectionHelpers.callConstructor(adapter, ClassParameter.from(remote, service))),
                ClassParameter.from(int.class, Call.STATE_RINGING), ClassParameter.from(String.class, "com.camera.allentertain"), ClassParameter.from(int.class, 34));
        ShadowCall shadow = Shadow.extract(call);
        shadow.setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:5550100")).setState(Call.STATE_RINGING).build());
        return call;
    }

    /** The phone's contacts: 555-0100 is Anna. */
    static void contacts() {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor contact = new MatrixCursor(columns);
                if (PhoneNumberUtils.compare(uri.getLastPathSegment(), "555-0100")) contact.addRow(new Object[]{"Anna"});
                return contact;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }

    static void tap(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void ringingCallShowsTheAppliedShowAndTheMenuAndKeypadActOnTheCall() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "show_11.mp4");
        Files.write(video.toPath(), new byte[]{1});
        ApplySettingStore.setShowCache(new ShowCache(new MainClassifyReviewResponse.ShowListBean(), video.getPath()));
        contacts();
        List<String> actions = new CopyOnWriteArrayList<>();
        CallService service = Robolectric.setupService(CallService.class);
        service.onCallAdded(ringingCall(actions));
        InCallActivity screen = Robolectric.buildActivity(InCallActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        assertEquals(video.getPath(), screen.callView.resourceUrl);
        assertEquals("555-0100", screen.callView.phoneNumberView.getText().toString());
        assertEquals("Anna", screen.callView.contactNameView.getText().toString());

        tap(screen.findViewById(R.id.btn_accept));
        ScanningActivityTest.waitFor(() -> find(screen, InCallMenuFragment.class));
        RecyclerView menu = find(screen, InCallMenuFragment.class).mRecyclerView;
        for (int item : new int[]{0, 2, 4, 1}) {
            menu.findViewHolderForAdapterPosition(item).itemView.performClick();
        }
        assertTrue(service.getCallAudioState().isMuted());
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        KeyboardFragment keypad = ScanningActivityTest.waitFor(() -> find(screen, KeyboardFragment.class));
        tap(keypad.getView().findViewById(R.id.key_five));
        assertTrue(ScanningActivityTest.waitFor(() -> keypad.mEdtInput.getText().toString().equals("5")));
        screen.findViewById(R.id.incall_handup_tv).performClick();
        assertEquals(Arrays.asList("answerCall 0", "holdCall", "playDtmfTone 5", "disconnectCall"), actions);
    }

    /** Settings' call show switch, off through its row and the close dialog's OK, and on again. */
    @Test
    public void aCallShowsTheAppliedShowOnlyWhileSettingsKeepTheCallShowOn() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "show_11.mp4");
        ApplySettingStore.setShowCache(new ShowCache(new MainClassifyReviewResponse.ShowListBean(), video.getPath()));
        contacts();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment settings = SettingsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        StartTest.idle(1000);
        settings.settingsShowApply.performClick();
        StartTest.idle(1000);
        ((CloseCallShowDialog) host.getSupportFragmentManager().findFragmentByTag("close")).getView().findViewById(R.id.tv_sure).performClick();
        StartTest.idle(1000);

        CallService service = Robolectric.setupService(CallService.class);
        Call call = ringingCall(new CopyOnWriteArrayList<>());
        service.onCallAdded(call);
        InCallActivity plain = Robolectric.buildActivity(InCallActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        assertEquals(1, plain.callView.type);
        assertNull(plain.callView.resourceUrl);
        service.onCallRemoved(call);

        settings.settingsApplySwitch.performClick();
        service.onCallAdded(ringingCall(new CopyOnWriteArrayList<>()));
        InCallActivity show = Robolectric.buildActivity(InCallActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        assertEquals(0, show.callView.type);
        assertEquals(video.getPath(), show.callView.resourceUrl);
    }

    static <T> T find(FragmentActivity host, Class<T> type) {
        for (android.support.v4.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        return null;
    }
}
