package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad shows' upload posts to CollectorApi's adShow path and hands the answer's data on. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceProviderTest {

    @Test
    public void showsArePostedToTheCollectorsShowPath() throws Exception {
        final List<String> paths = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] answer = "{\"code\":200,\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String oldUrl = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://localhost:" + server.getAddress().getPort();
        try {
            final CountDownLatch done = new CountDownLatch(1);
            final Object[] result = new Object[1];
            AdDataUploader.getInstance().uploadShows(new ArrayList<>(), new PageTracker.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    result[0] = object;
                    done.countDown();
                }

                @Override
                public void onFailure(String string) {
                    done.countDown();
                }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("ok", result[0]);
            assertEquals("/collector/collector/adShow", paths.get(0));
        } finally {
            ApiClient.apiUrl = oldUrl;
            server.stop(0);
        }
    }
}
