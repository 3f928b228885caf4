/*
 * Unchecked exception whose message either comes from a result code mapped to user text or is
 * given directly.
 */
package com.landelor.base.http.download.exception;

public class HttpTimeException extends RuntimeException {

  public static final int NO_DATA = 0x2;

  public HttpTimeException(int resultCode) {
    this(getApiExceptionMessage(resultCode));
  }

  public HttpTimeException(String detailMessage) {
    super(detailMessage);
  }

  /**
   * 根据错误码将错误信息转换为显示给用户的文字
   */
  public static String getApiExceptionMessage(int code) {
    String message;
    // Only NO_DATA (2) has its own text; any other code, e.g. 0, yields "error".
    switch (code) {
      case NO_DATA:
        message = "无数据";
        break;
      default:
        message = "error";
        break;
    }
    return message;
  }
}
