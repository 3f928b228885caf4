package defaultpackage;

import android.text.TextUtils;

import com.landelor.base.http.download.httpdownload.DownState;

public class DownloadRequest {

    //Url地址 唯一标示
    public String url;
    //失败时重新下载次数
    public int retryCount = 6;
    public DownState state;
    //文件的存储路径
    public String savePath;
    public DownloadWorker worker;
    //下载总数字节
    public long totalBytes;
    //已经下载的字节
    public long downloadedBytes;
    //域名
    public String host;

    public DownloadRequest() {
    }

    public DownloadRequest(String url) {
        setUrl(url);
        setHost(extractHost(url));
    }


    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setPath(String path) {
        setSavePath(path);
    }

    public void setFileName(String path) {
        setSavePath(path);
    }

    public String getPath() {
        return savePath;
    }

    public String getFilePath() {
        return savePath;
    }

    public String getKey() {
        return url;
    }

    public DownState getState() {
        return state;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public DownloadWorker getWorker() {
        return worker;
    }

    public String getUrl() {
        return url;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setUrl(String url) {
        this.url = url;
        setHost(extractHost(url));
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setWorker(DownloadWorker worker) {
        this.worker = worker;
    }

    public String getHost() {
        return host;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * 提取域名
     */
    public final String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int prefixIndex = url.indexOf("://");
        String scheme = "";
        String result = url;
        if (prefixIndex != -1) {
            int realIndex = prefixIndex + "://".length();
            scheme = url.substring(0, realIndex);
            result = url.substring(realIndex);
        }
        int suffixIndex = result.indexOf("/");
        if (suffixIndex != -1) {
            int realIndex = suffixIndex + 1;
            result = result.substring(0, realIndex);
        }
        return scheme + result;
    }

}
