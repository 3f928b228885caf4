package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landelor.camera.bean.StoreOnlineBean;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store template download whose server sends no length ends as a failure to its observer. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void aDownloadOfUnknownLengthIsReportedFailed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[100]);
            exchange.close();
        });
        server.start();
        final List<String> failed = new ArrayList<>();
        DownloadTaskManager.getInstance().addListener(new DownloadObserver() {
            @Override
            public String getKey() {
                return "pkg.chunked";
            }

            @Override
            public void onProgress(String key, int progress) {
            }

            @Override
            public void onFailed(String key) {
                failed.add(key);
            }
        });
        StoreOnlineBean online = new StoreOnlineBean();
        online.setPkgName("pkg.chunked");
        online.setName("chunked");
        online.setDownurl("http://127.0.0.1:" + server.getAddress().getPort() + "/t.zip");
        try {
            DownloadTaskManager.getInstance().startDownload(online, 5);
            for (int i = 0; i < 250 && failed.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertEquals(1, failed.size());
    }
}
