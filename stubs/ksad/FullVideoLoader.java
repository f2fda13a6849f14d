// Stand-in for the Kuaishou full-screen video ad loader (ad SDK: plain stand-in).
package ksad;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class FullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
