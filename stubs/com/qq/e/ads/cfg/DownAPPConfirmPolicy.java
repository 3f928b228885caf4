// Stand-in for Tencent's ad SDK DownAPPConfirmPolicy: whether an app download asks first.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
