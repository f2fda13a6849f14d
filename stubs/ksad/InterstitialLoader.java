// Stand-in for the Kuaishou interstitial ad loader (ad SDK: plain stand-in).
package ksad;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
