// Stand-in for the Baidu Mobads SDK (not served): a native request's size and mode, which the
// stand-in's placeholder does not need.
package vendor.baidu.feed.nativead;

public class RequestParameters {
    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setMode(int mode) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
