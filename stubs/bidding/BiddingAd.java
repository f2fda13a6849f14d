// Stand-in for an ad SDK's bidding ad (plain stand-in): the ad and its cpm.
package bidding;

public class BiddingAd {
    public Ad ad;
    public double cpm;

    public double getCpm() {
        return cpm;
    }

    public interface Ad {
        void sendWinNotification(int price);
    }
}
