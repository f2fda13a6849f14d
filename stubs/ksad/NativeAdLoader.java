// Stand-in for the Kuaishou native ad loader (ad SDK: plain stand-in).
package ksad;

import com.kwad.sdk.api.KsNativeAd;

public class NativeAdLoader {
    public KsNativeAd nativeAd;
}
