package com.landelor.base.http.download.httpdownload;

/**
 * The order of constants fixes their ordinal() values, so reordering changes anything that stores
 * or compares ordinals.
 */
public enum DownState {
  /** 开始下载 */
  START,
  /** 下载中 */
  DOWN,
  /** 暂停下载 */
  PAUSE,
  /** 停止下载 */
  STOP,
  /** 下载错误 */
  ERROR,
  /** 完成下载 */
  FINISH;
}
