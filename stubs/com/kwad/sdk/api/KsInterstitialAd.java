// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (plain stand-in).
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
    }
}
