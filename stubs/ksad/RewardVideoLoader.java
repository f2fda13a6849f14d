// Stand-in for the Kuaishou reward video ad loader (ad SDK: plain stand-in).
package ksad;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}
