package defaultpackage;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import lombok.SneakyThrows;

public class HttpClientHelper {
    public int retryCount = 1;
    public int retryDelay = 1000;

    public static final String LOG_TAG = StringLookup.decode("");

    public String getWithRetry(String url) {
        String res = "";
        for (int i = 0; i < retryCount; i++) {
            res = get(url);
            if (!TextUtils.isEmpty(res)) {
                return res;
            }
            try {
                Thread.sleep(i * retryDelay);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Logger.log(LOG_TAG, StringLookup.decode("") + url + StringLookup.decode("") + res);
        return res;
    }

    public String postWithRetry(String url, Map<String, String> params, String headerParams) {
        String res = "";
        for (int i = 0; i < retryCount; i++) {
            res = postWithParams(url, params, headerParams);
            if (!TextUtils.isEmpty(res)) {
                break;
            }
            try {
                Thread.sleep(i * retryDelay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    public final String get(String urlStr) {
        String result = "";
        URL url = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod(StringLookup.decode(""));
            is = connection.getInputStream();
            if (connection.getResponseCode() == 200) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader bufReader = new BufferedReader(isr);
                String line;
                while ((line = bufReader.readLine()) != null) {
                    result += line;
                }
            } else {
                // Any status other than 200 yields null
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    @SneakyThrows
    public static byte[] readStream(InputStream inStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len;
        while ((len = inStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }

        return outputStream.toByteArray();
    }


    public static String buildQuery(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            // Strip the leading '?' of the built query
            return builder.toString().substring(1);
        } else {
            return "";
        }
    }

    public final String postWithParams(String urlStr, Map<String, String> params, String headerParams){
        String postStr = buildQuery(params);
        return post(urlStr, postStr, headerParams);
    }

    public final String post(String urlStr, String postBody, String headerParams) {
        String result = "";
        URL url = null;
        if (TextUtils.isEmpty(postBody)){
            return result;
        }
        PrintWriter out = null;
        try {
            url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty(StringLookup.decode(""), StringLookup.decode(""));
            connection.setRequestProperty(StringLookup.decode(""), StringLookup.decode(""));
            connection.setRequestProperty(StringLookup.decode(""), StringLookup.decode(""));
            connection.setRequestMethod(StringLookup.decode(""));
            connection.setRequestProperty(StringLookup.decode(""), StringLookup.decode(""));

            if (!TextUtils.isEmpty(headerParams)){
                connection.setRequestProperty(StringLookup.decode(""), headerParams);
            }

            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(10000);
            connection.connect();
            if (!postBody.trim().equals("")) {
                out = new PrintWriter(connection.getOutputStream());
                out.print(postBody);
                out.flush();
            }
            connection.getResponseCode();
            byte[] data = readStream(connection.getInputStream());
            result = new String(data, StringLookup.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
