/*
 * Wraps the WeChat SDK behind one shared instance. requestAccessToken exchanges an authorization
 * code for an access token over OkGo, using the static appId and appSecret. shareImage sends a
 * bitmap with a PNG thumbnail through api, but only when shareEnabled is set. These four fields
 * are never assigned in this class, so callers must set them first.
 */
package defaultpackage;

import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zentetec.common.wx.response.AccessTokenResponse;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public class WeChatManager {

    public static String appId;
    public static String appSecret;
    public IWXAPI api;
    public boolean shareEnabled;

    /**
     * The nested holder class is initialized on the first call, and that is when the instance is
     * created.
     */
    public static WeChatManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public IWXAPI getApi() {
        return api;
    }

    public WeChatManager() {
    }

    public void requestAccessToken(String code, String tag) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        // The code is sent as a GET query with grant_type authorization_code. The reply arrives
        // later on the callback, so this method returns before any token is known.
        OkGo.<AccessTokenResponse>get(url)
                .params("appid", appId)
                .params("secret", appSecret)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .execute(new ResponseCallback<AccessTokenResponse>() {
                    @Override
                    public void onSuccess(Response<AccessTokenResponse> response) {

                    }

                    @Override
                    public void onError(Response<AccessTokenResponse> response) {
                        super.onError(response);
                    }
                });
    }

    public String shareImage(Bitmap bitmap, int scene) {
        // Null tells the caller that nothing was sent, in contrast to the transaction string
        // returned on the send path.
        if (!shareEnabled) return null;
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage imageMessage = new WXMediaMessage();
        imageMessage.mediaObject = imageObject;
        // Both the image object and this 150x150 thumbnail are made from bitmap before it is
        // recycled, which leaves the caller's bitmap unusable after the call.
        Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        // Passing true makes bitmapToBytes recycle the thumbnail once it is encoded.
        imageMessage.thumbData = bitmapToBytes(smallBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = imageMessage;
        req.scene = scene;
        api.sendReq(req);
        // The returned transaction lets the caller match WeChat's later reply to this request.
        return req.transaction;
    }

    /**
     * For "img" the result is "img" followed by the millisecond clock digits, and for null it is
     * the digits alone.
     */
    public final String createTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored. Recycling waits until after compress
        // because compress needs the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (isRecycle) {
            bitmap.recycle();
        }
        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect,
        // and the catch only handles the declared IOException.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static class InstanceHolder {
        public static final WeChatManager instance = new WeChatManager();

        public static WeChatManager getInstance() {
            return instance;
        }
    }
}
