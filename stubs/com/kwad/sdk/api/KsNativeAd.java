// Stand-in for the Kuaishou ad SDK's KsNativeAd (plain stand-in).
package com.kwad.sdk.api;

public interface KsNativeAd {
    void setVideoPlayListener(VideoPlayListener listener);

    interface VideoPlayListener {
    }
}
