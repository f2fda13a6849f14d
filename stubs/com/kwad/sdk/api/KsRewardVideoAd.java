// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (plain stand-in).
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
    }
}
