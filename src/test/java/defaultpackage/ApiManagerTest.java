package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.request.DetectFaceRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/** A photo posted as ApiManager posts it gets the server stand-in's face reply, which FaceJsonParser reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApiManagerTest {

    @Test
    public void photoGetsAFaceReplyThatTheParserReads() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = AppServer.answer(exchange.getRequestURI().getPath().substring(1),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            com.components.StartTest.reply(exchange, 200, body);
        });
        server.start();
        String url = ApiClient.apiUrl;
        ApiClient.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            DetectFaceRequest request = new DetectFaceRequest();
            Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xffe0b090);
            request.setPic(BitmapDecoder.encodeToString(photo));
            request.setType(3);
            BaseResponse<JsonObject> reply = new GenderSwapApi().detectFace(request).blockingFirst();
            List<Object> faces = new ArrayList<>();
            assertEquals(1, FaceJsonParser.parseFaceByAction(reply.getData().toString(), 3, faces, "ACTION_AGING"));
            AgeCameraFaceBean face = (AgeCameraFaceBean) faces.get(0);
            assertEquals("48,125,150,180", face.getRectangle());

            request.setPic("not a picture");
            assertFalse(new GenderSwapApi().detectFace(request).blockingFirst().isSuccess());
        } finally {
            server.stop(0);
            ApiClient.apiUrl = url;
        }
    }
}
