/*
 * Builds one shared OkHttp client with logging and cookie interceptors, then ServiceClient
 * instances over it, four of which are kept in static fields and returned by the static getters.
 * initClients must run before those getters return anything but null; getInstance only creates the
 * object and does not call it. Cookies make a round trip: the saving interceptor passes a
 * response's Set-Cookie values to CookieCache.save, and the adding interceptor reads
 * CookieCache.load and sends each value back as a Cookie header on later requests.
 */
package defaultpackage;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    public static ApiClient instance;
    public static OkHttpClient httpClient;
    public static String apiUrl = "http://main.service.example";
    public static String secondaryUrl = "http://alt.service.example";
    public static ServiceClient apiService;
    public static ServiceClient fileService;
    public static ServiceClient authService;
    public static ServiceClient secondaryService;

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static ServiceClient getFileService() {
        return fileService;
    }

    public static ServiceClient getApiService() {
        return apiService;
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static ServiceClient getAuthService() {
        return authService;
    }

    public static ServiceClient getSecondaryService() {
        return secondaryService;
    }

    public final Interceptor loggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Each log line is written only while ConnectivityChecker.isEnabled() returns
                // true; otherwise it is dropped.
                if (ConnectivityChecker.isEnabled()) {
                    try {
                        // URL-decoding makes percent-escaped query strings readable; a malformed
                        // escape such as "%zz" throws IllegalArgumentException, and the catch logs
                        // the raw message instead.
                        Log.e("OKHttp-----", URLDecoder.decode(message, "utf-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                        Log.e("OKHttp-----", message);
                    }
                }
            }
        });
        // BODY level logs request and response lines, headers and full bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public final Interceptor cookieAddingInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // A null result means nothing is stored, and the request goes on unchanged; each
                // stored string becomes its own Cookie header rather than being joined.
                HashSet<String> preferences = (HashSet) CookieCache.load();
                if (preferences != null) {
                    Iterator it = preferences.iterator();
                    while (it.hasNext()) {
                        String cookie = (String) it.next();
                        builder.addHeader("Cookie", cookie);
                        Log.d("OkHttp", "Adding Header: Cookie");
                    }
                }
                return chain.proceed(builder.build());
            }
        };
    }

    public final Interceptor cookieSavingInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Stored cookies are only touched when the response has at least one Set-Cookie
                // header; the whole header values are kept, and the set drops exact duplicates.
                if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                    HashSet<String> cookies = new HashSet();
                    Iterator it = originalResponse.headers("Set-Cookie").iterator();
                    while (it.hasNext()) {
                        cookies.add((String) it.next());
                    }
                    CookieCache.save(cookies);
                }
                return originalResponse;
            }
        };
    }

    public void initClients() {
        // Application interceptors run in the order added, so the logger sees the request before
        // the Cookie headers are added and the response after the cookies are saved. Connect and
        // read each time out after 180 seconds.
        httpClient = new OkHttpClient().newBuilder().connectTimeout(180L, TimeUnit.SECONDS).readTimeout(180L, TimeUnit.SECONDS).addInterceptor(loggingInterceptor()).addInterceptor(cookieAddingInterceptor()).addInterceptor(cookieSavingInterceptor()).build();
        // Every builder gets the same httpClient, so all services share its connection pool,
        // timeouts and cookie handling; they differ only in base URL and converter factory.
        ServiceClient.Builder builder = new ServiceClient.Builder();
        builder.client(httpClient);
        builder.baseUrl(apiUrl);
        builder.addCallAdapterFactory(ChannelProvider.create());
        builder.addConverterFactory(ApiConverterFactory.create());
        apiService = builder.build();

        builder = new ServiceClient.Builder();
        builder.client(httpClient);
        builder.baseUrl(apiUrl);
        builder.addCallAdapterFactory(ChannelProvider.create());
        builder.addConverterFactory(AuthConverterFactory.create());
        authService = builder.build();

        builder = new ServiceClient.Builder();
        builder.client(httpClient);
        builder.baseUrl(apiUrl);
        builder.addCallAdapterFactory(ChannelProvider.create());
        builder.addConverterFactory(FileConverterFactory.create());
        fileService = builder.build();

        builder = new ServiceClient.Builder();
        builder.client(httpClient);
        // secondaryService is the only client aimed at secondaryUrl.
        builder.baseUrl(secondaryUrl);
        builder.addConverterFactory(SecondaryConverterFactory.create());
        builder.addCallAdapterFactory(ChannelProvider.create());
        secondaryService = builder.build();

        builder = new ServiceClient.Builder();
        builder.client(httpClient);
        builder.baseUrl(apiUrl);
        builder.addConverterFactory(FileConverterFactory.create());
        builder.addCallAdapterFactory(ChannelProvider.create());
        builder.build();
    }
}
