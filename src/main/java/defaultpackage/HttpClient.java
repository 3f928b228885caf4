/*
 * Contract for POST requests that return raw bytes or a string, with overloads taking body and
 * headers, headers only, or body plus a gzip switch.
 */
package defaultpackage;

import com.bytedance.applog.network.RangersHttpException;

import java.util.Map;

public interface HttpClient {
    byte[] postForBytes(String url, byte[] body, Map<String, String> headers) throws RangersHttpException;

    String postForString(String url, Map<String, String> headers) throws RangersHttpException;

    String postForString(String url, byte[] body, String gzipSwitch) throws RangersHttpException;

    String postForString(String url, byte[] body, Map<String, String> headers) throws RangersHttpException;
}
