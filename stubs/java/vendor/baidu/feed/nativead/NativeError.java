// Stand-in for the Baidu Mobads SDK (not served): why a native load failed.
package vendor.baidu.feed.nativead;

public enum NativeError {
    LOAD_AD_FAILED
}
