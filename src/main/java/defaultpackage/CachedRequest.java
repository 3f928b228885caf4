package defaultpackage;

import network.http.client.request.HttpRequest;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedRequest extends BackgroundTask implements HttpRequest.Callback{


    public String url;
    public ResultListener callback;
    public static long cacheDuration=1000*60*60*4;
    public static long appReqTime;
    public boolean useCache;
    public String cacheKey= defaultpackage.StringDecoder.decode("");
    public boolean onMainThread;
    public Context appContext;
    public static Map<String,String> cacheMaps=new WeakHashMap<>();
    public CachedRequest(Context ctx, ResultListener callback, Boolean useCache, String action) {
        this.appContext=ctx;
        this.callback = callback;
        this.useCache=useCache;
        this.url=action;
    }
    public void execute(){
        onMainThread=Looper.myLooper()==Looper.getMainLooper();
        TaskExecutor.getInstance().execute(this);
    }

    public interface ResultListener{
        void onJsonResult(JSONObject result);
        void onStringResult(String result);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int code, Throwable mErrorString) {
        appReqTime=System.currentTimeMillis();
        dispatchResult(RequestResult.create(RequestResult.NETWORK_ERROR,defaultpackage.StringDecoder.decode("")+mErrorString.getMessage()));
    }

    @Override
    public void onResponse(int code, String result) {

        if(TextUtils.isEmpty(result)){
            dispatchResult(RequestResult.create(RequestResult.RESPONSE_ERROR,defaultpackage.StringDecoder.decode("")));
            return;
        }
        boolean valid;
        try {
            valid=new JSONObject(result).optInt(defaultpackage.StringDecoder.decode(""),-1)==200;
        } catch (JSONException e) {
            valid=false;
        }
        if(valid){
            TimestampedString val=new TimestampedString(System.currentTimeMillis(),result);
            String mapResult=val.toString();
            cacheMaps.put(cacheKey,mapResult);
            defaultpackage.PrefsUtils.putString(appContext, cacheKey, Base64.encodeToString(mapResult.getBytes(),Base64.DEFAULT));
        }
        parseResponse(result);
    }

    public final void parseResponse(String result) {
        try {
            JSONObject jObj=new JSONObject(result);
            int status=jObj.optInt(defaultpackage.StringDecoder.decode(""),-1);
            if(status==200){
                final JSONObject jsonResult=jObj.optJSONObject(defaultpackage.StringDecoder.decode(""));
                if(callback!=null){
                    if(onMainThread){
                        TaskExecutor.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onJsonResult(jsonResult);
                            }
                        });
                    }
                    else {
                        callback.onJsonResult(jsonResult);
                    }
                }
            }
            else {
                dispatchResult(RequestResult.create(RequestResult.RESPONSE_ERROR,defaultpackage.StringDecoder.decode("")+status));
            }
        }
        catch (Exception e){

            dispatchResult(RequestResult.create(RequestResult.RESPONSE_ERROR,defaultpackage.StringDecoder.decode("")+e.getMessage()));
        }
    }

    @Override
    public void onException(Throwable e) {
        dispatchResult(RequestResult.create(RequestResult.RESPONSE_ERROR,defaultpackage.StringDecoder.decode("")+e.getMessage()));
    }
    public void dispatchResult(final RequestResult result){
        if(callback!=null){
            if(onMainThread){
                TaskExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStringResult(result.toMessage());
                    }
                });
            }
            else {
                callback.onStringResult(result.toMessage());
            }
        }
    }
    @Override
    public void load() {
        synchronized(CachedRequest.class) {
            if(!useCache ){
                String mapResult=cacheMaps.get(cacheKey);
                if(TextUtils.isEmpty(mapResult)){
                    byte[] decode=Base64.decode(defaultpackage.PrefsUtils.getPrefs(appContext).getString(cacheKey, ""),Base64.DEFAULT);
                    mapResult=new String(decode);
                    cacheMaps.put(cacheKey,mapResult);
                }
                if(!TextUtils.isEmpty(mapResult)){
                    TimestampedString timeStampVal=TimestampedString.parse(mapResult);
                    if(timeStampVal!=null&&System.currentTimeMillis()-timeStampVal.getTimestamp()<cacheDuration){
                        parseResponse(timeStampVal.getValue());
                        return;
                    }
                }
                // a failed request is not retried within 30 minutes
                if(System.currentTimeMillis()- appReqTime <1000*60*30){
                    dispatchResult(RequestResult.create(RequestResult.REQUEST_TOO_FREQUENT,defaultpackage.StringDecoder.decode("")));
                    return;
                }
            }
            if(!AppUtils.isNetworkAvailable(appContext)){
                dispatchResult(RequestResult.create(RequestResult.NO_NETWORK,defaultpackage.StringDecoder.decode("")));
                return;
            }
            JSONObject requestJson=new JSONObject();
            try {
                int versionCode=AppUtils.getVersionCode(appContext);
                String appName=AppUtils.getAppName(appContext);
                requestJson.put(defaultpackage.StringDecoder.decode(""), appName);
                requestJson.put(defaultpackage.StringDecoder.decode(""), versionCode);
                requestJson.put(defaultpackage.StringDecoder.decode(""), defaultpackage.AppSession.getInstance().getUserId());
                String member= defaultpackage.AppSession.getInstance().getMemberId();
                if(!TextUtils.isEmpty(member)){
                    requestJson.put(defaultpackage.StringDecoder.decode(""),member);
                }
                requestJson.put(defaultpackage.StringDecoder.decode(""), Build.BRAND.toLowerCase());
                String updateUrl=defaultpackage.RemoteConfig2.getInstance().getUpdateUrl();
                if(!TextUtils.isEmpty(updateUrl)){
                    requestJson.put(defaultpackage.StringDecoder.decode(""), updateUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequest request=new HttpRequest(url, HttpRequest.Method.POST);
            request.setEncrypt(true);
            request.setBody(requestJson.toString());
            request.setCallback(this);
            request.send(onMainThread);
        }
    }
}
