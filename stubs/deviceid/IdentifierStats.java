// Stand-in for the vivo VMS id SDK's identifier statistics: usage counters sent by DispatchRunnable kind 1.
package deviceid;

import idstore.IdStore;

public final class IdentifierStats {
    public static int oaidQueryCount, oaidHitCount, oaidMissCount, oaidLimitCount;
    public static int vaidQueryCount, vaidHitCount, vaidMissCount, vaidLimitCount;
    public static int aaidQueryCount, aaidHitCount, aaidMissCount, aaidLimitCount;
    public static IdStore idStore;
    public final String appId;

    public IdentifierStats(String appId, IdStore store) {
        this.appId = appId;
        idStore = store;
    }

    /** One id kind's counts as "appId,query,hit,miss,limit". */
    public static String formatCounts(IdentifierStats stats, int query, int hit, int miss, int limit) {
        return stats.appId + "," + query + "," + hit + "," + miss + "," + limit;
    }
}
