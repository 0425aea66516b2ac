/*
 * Stand-in for the RxCache library (JitPack only, not served here): only the builder option that
 * GlobalConfiguration sets. Nothing in the app asks for a cached service.
 */
package io.rx_cache2.internal;

public final class RxCache {

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean value) {
            this.useExpiredDataIfLoaderNotAvailable = value;
            return this;
        }

        public boolean isUseExpiredDataIfLoaderNotAvailable() {
            return useExpiredDataIfLoaderNotAvailable;
        }
    }
}
