/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind that the constructor
 * stores together with a target object. run switches on kind, casts target to the type that branch
 * expects, and acts on it. The actions include seek bar relayout, uploading identifier statistics,
 * ad loader teardown, load-more handling, building and showing a toast, and dismissing dialogs
 * after file tasks. They also include an idle-connection cleanup loop, a resumable copy and an
 * HTTP/2 ping. Kinds 21 and 22 can hold the calling thread for a long time, so they suit a
 * background thread. The only shared state touched is the static counters of IdentifierStats and
 * the static T.c.
 */
package app.util;

import ksad.AdLoadTask;
import ksad.AdRequestTask;
import ksad.FullVideoLoader;
import ksad.InterstitialLoader;
import ksad.NativeAdLoader;
import ksad.RewardVideoLoader;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.Q_2;
import com.blankj.utilcode.util.S_2;
import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stark.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;

import bidding.BiddingAd;

import copy.CopyTask;

import deviceid.IdentifierStats;

import flc.ast.fragment.EditDeleteTask;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.EditPrivacyCopyTask;
import flc.ast.fragment.EditRenameTask;
import flc.ast.fragment.PlayDeleteCallback;
import flc.ast.fragment.PlayDeleteTask;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.PlayPrivacyCopyTask;
import flc.ast.fragment.PlayRenameCallback;
import flc.ast.fragment.PlayRenameTask;

import http2.Http2Session;

import idstore.IdStore;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import connpool.IdleConnectionPool;
import connpool.PooledConnection;

import netutil.SocketUtil;

import refresh.LoadMoreListener;

import task.DeferredTask;

import flc.ast.R;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0–23 have their own case, and any other value falls to the
     * DeferredTask branch.
     */
    public final int kind;
    /**
     * run casts this to the type the chosen kind expects, so a mismatch fails with
     * ClassCastException when run executes, not at construction.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((IndicatorSeekBar) target).requestLayout();
                break;
            case 1:
                // The total of all twelve counters only gates the upload: a positive sum means
                // something was recorded since the last reset.
                int i = IdentifierStats.oaidQueryCount + IdentifierStats.oaidHitCount + IdentifierStats.oaidMissCount
                        + IdentifierStats.oaidLimitCount
                        + IdentifierStats.vaidQueryCount + IdentifierStats.vaidHitCount + IdentifierStats.vaidMissCount
                        + IdentifierStats.vaidLimitCount
                        + IdentifierStats.aaidQueryCount + IdentifierStats.aaidHitCount + IdentifierStats.aaidMissCount
                        + IdentifierStats.aaidLimitCount;
                if (i > 0) {
                    // bulkInsert takes an array, so this one-element array carries a single row
                    // with one formatted column per identifier kind.
                    ContentValues[] contentValues = new ContentValues[1];
                    ContentValues vals = new ContentValues();
                    vals.put("oaid", IdentifierStats.formatCounts((IdentifierStats) target, IdentifierStats.oaidQueryCount,
                            IdentifierStats.oaidHitCount, IdentifierStats.oaidMissCount, IdentifierStats.oaidLimitCount));
                    vals.put("vaid", IdentifierStats.formatCounts((IdentifierStats) target, IdentifierStats.vaidQueryCount,
                            IdentifierStats.vaidHitCount, IdentifierStats.vaidMissCount, IdentifierStats.vaidLimitCount));
                    vals.put("aaid", IdentifierStats.formatCounts((IdentifierStats) target, IdentifierStats.aaidQueryCount,
                            IdentifierStats.aaidHitCount, IdentifierStats.aaidMissCount, IdentifierStats.aaidLimitCount));
                    contentValues[0] = vals;
                    IdStore store = IdentifierStats.idStore;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // The insert goes through the content resolver of the store's context,
                            // and the returned row count is only logged.
                            Log.d("VMS_SDK_DB",
                                    "insert:" + ((Context) store.context).getContentResolver().bulkInsert(uri, contentValues));
                        } catch (Exception e) {
                            // The failure is logged and swallowed, so control still reaches the
                            // counter reset below.
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // Counters are zeroed after the attempt whether or not the insert succeeded,
                    // so counts from a failed upload are dropped.
                    IdentifierStats.oaidMissCount = IdentifierStats.oaidLimitCount = IdentifierStats.vaidMissCount
                            = IdentifierStats.vaidLimitCount = IdentifierStats.aaidLimitCount = IdentifierStats.aaidMissCount
                            = IdentifierStats.aaidHitCount = IdentifierStats.aaidQueryCount = IdentifierStats.vaidHitCount
                            = IdentifierStats.vaidQueryCount = IdentifierStats.oaidHitCount = IdentifierStats.oaidQueryCount = 0;
                    break;
                }
                break;
            case 2:
                ((TitleBar) target).addOnLayoutChangeListener(((TitleBar) target));
                break;
            case 3:
                ((AdLoadTask) target).execute();
                break;
            case 4:
                ((AdRequestTask) target).execute();
                break;
            case 5:
                // Each ad teardown branch (kinds 5–8) clears the ad's listener before dropping the
                // loader's reference. The null check makes a repeated run a no-op.
                NativeAdLoader nativeAdLoader = (NativeAdLoader) target;
                KsNativeAd ksNativeAd = nativeAdLoader.nativeAd;
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeAdLoader.nativeAd = null;
                    break;
                }
                break;
            case 6:
                FullVideoLoader fullVideoLoader = (FullVideoLoader) target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoLoader.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.fullScreenVideoAd = null;
                    break;
                }
                break;
            case 7:
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                    break;
                }
                break;
            case 8:
                RewardVideoLoader rewardLoader = (RewardVideoLoader) target;
                KsRewardVideoAd ksRewardVideoAd = rewardLoader.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardLoader.rewardVideoAd = null;
                    break;
                }
                break;
            case 9:
                SmartRefreshLayout srl = (SmartRefreshLayout) target;
                // With a load-more listener, the load is delegated to it. Without one, the
                // load-more is ended through finishLoadMore(2000) instead.
                LoadMoreListener refreshListener = srl.mLoadMoreListener;
                if (refreshListener != null) {
                    refreshListener.onLoadMore();
                } else {
                    srl.finishLoadMore(2000);
                }
                break;
            case 10:
                ThreadUtils.runOnUiThread(new com.blankj.utilcode.util.a_2(1));
                CharSequence text = (CharSequence) target;
                T t = T.b;
                O_2 toast = null;
                // Picks the toast variant. Notifications enabled without overlay permission
                // selects S_2. Otherwise Q_2 gets its argument from the SDK level and overlay
                // permission: SDK 24 takes 2005, SDK 26 with permission takes 2038, SDK 25 with
                // permission takes 2002, and SDK 25+ without permission uses the (t, 0)
                // constructor.
                if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled() && !Settings.canDrawOverlays(Utils.getApp())) {
                    toast = new S_2(t);
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 25) {
                        toast = new Q_2(2005);
                    } else if (Settings.canDrawOverlays(Utils.getApp())) {
                        if (sdkInt >= 26) {
                            toast = new Q_2(2038);
                        } else {
                            toast = new Q_2(2002);
                        }
                    } else {
                        toast = new Q_2(t, 0);
                    }
                }
                // Held weakly, so this reference alone does not keep the toast alive.
                T.c = new WeakReference<>(toast);
                T style = toast.b;
                boolean equals = "dark".equals(null);
                Drawable[] drawables = style.a;
                View toastView;
                // The custom layout is inflated when any of the four style drawables is set.
                // Indices 0–3 map to the left, top, right and bottom icon views below, and only
                // set ones are made visible.
                if (equals || "light".equals(null) || drawables[0] != null || drawables[1] != null || drawables[2] != null || drawables[3] != null) {
                    View layoutView = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.utils_toast_view, null);
                    // Both view paths locate the text through the platform id
                    // android.R.id.message.
                    TextView textView = (TextView) layoutView.findViewById(android.R.id.message);
                    if ("dark".equals(null)) {
                        ((GradientDrawable) layoutView.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                        textView.setTextColor(Color.WHITE);
                    }
                    textView.setText(text);
                    if (drawables[0] != null) {
                        View iconView = layoutView.findViewById(R.id.utvLeftIconView);
                        ViewCompat.setBackground(iconView, drawables[0]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    if (drawables[1] != null) {
                        View iconView = layoutView.findViewById(R.id.utvTopIconView);
                        ViewCompat.setBackground(iconView, drawables[1]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    if (drawables[2] != null) {
                        View iconView = layoutView.findViewById(R.id.utvRightIconView);
                        ViewCompat.setBackground(iconView, drawables[2]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    if (drawables[3] != null) {
                        View iconView = layoutView.findViewById(R.id.utvBottomIconView);
                        ViewCompat.setBackground(iconView, drawables[3]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    toastView = layoutView;
                } else {
                    toastView = null;
                }
                if (toastView != null) {
                    toast.c = toastView;
                    toast.a.setView(toastView);
                    toast.c();
                } else {
                    // The fallback reuses the view already set on a, inflating the default layout
                    // only when there is no view or it has no message view.
                    View currentView = toast.a.getView();
                    toast.c = currentView;
                    if (currentView == null || currentView.findViewById(android.R.id.message) == null) {
                        View defaultView = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.utils_toast_view, null);
                        toast.c = defaultView;
                        toast.a.setView(defaultView);
                    }
                    ((TextView) toast.c.findViewById(android.R.id.message)).setText(text);
                    toast.c();
                }
                toast.d();
                break;
            case 11:
                ((Q_2) target).a();
                break;
            case 12:
                ((Q_2) target).a();
                break;
            case 13:
                BiddingAd biddingAd = (BiddingAd) target;
                // The CPM is narrowed to int before being passed to sendWinNotification.
                biddingAd.ad.sendWinNotification((int) biddingAd.getCpm());
                break;
            case 14:
                EditFragment editFragment = ((EditRenameTask) target).fragment;
                // For rename and delete, the dialog is dismissed first, then the record list is
                // refreshed from the fragment.
                editFragment.dismissDialog();
                EditFragment.refreshRecord(editFragment);
                break;
            case 15:
                ((EditPrivacyCopyTask) target).fragment.dismissDialog();
                // A privacy copy does not refresh the list; it only shows the saved message.
                T.a(R.string.save_succ);
                break;
            case 16:
                EditFragment fragment = ((EditDeleteTask) target).fragment;
                fragment.dismissDialog();
                EditFragment.refreshRecord(fragment);
                break;
            case 17:
                ((PlayPrivacyCopyTask) target).fragment.dismissDialog();
                T.a(R.string.save_succ);
                break;
            case 18:
                // Play-side tasks reach their fragment through the callback object rather than a
                // direct field.
                PlayDeleteCallback deleteCallback = ((PlayDeleteTask) target).deleteCallback;
                deleteCallback.fragment.dismissDialog();
                PlayFragment.refreshData(deleteCallback.fragment);
                break;
            case 19:
                PlayRenameCallback playRenameCallback = ((PlayRenameTask) target).renameCallback;
                playRenameCallback.fragment.dismissDialog();
                PlayFragment.refreshData(playRenameCallback.fragment);
                break;
            case 20:
                ((BaseSelectActivity) target).dismissLoadingDialog();
                break;
            case 21:
                // Each pass scans the pool under its lock, evicts at most one connection, then
                // waits. The loop exits only when the pool holds no connections at all, so it runs
                // for as long as any remain.
                while (true) {
                    IdleConnectionPool pool = (IdleConnectionPool) target;
                    long nanoTime = System.nanoTime();
                    PooledConnection evicted = null;
                    boolean evict = false;
                    long waitNanos;
                    synchronized (pool) {
                        Iterator it = pool.connections.iterator();
                        PooledConnection longestIdle = null;
                        // Starting from Long.MIN_VALUE makes the first idle connection the initial
                        // eviction candidate.
                        long longestIdleNanos = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        while (it.hasNext()) {
                            PooledConnection connection = (PooledConnection) it.next();
                            // A connection with active calls counts as in use; only idle ones
                            // compete for eviction.
                            if (pool.activeCallCount(connection, nanoTime) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleAtNanos;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                        }
                        long keepAliveNanos = pool.keepAliveNanos;
                        // Example: keep-alive 300 s, longest idle 120 s, 3 idle with a cap of 5
                        // gives no eviction and a wait of 180 s. At 300 s idle, or with 6 idle
                        // connections, the longest-idle one is removed.
                        if (longestIdleNanos >= keepAliveNanos || idleCount > pool.maxIdleConnections) {
                            pool.connections.remove(longestIdle);
                            evicted = longestIdle;
                            evict = true;
                            waitNanos = 0;
                        } else if (idleCount > 0) {
                            waitNanos = keepAliveNanos - longestIdleNanos;
                        } else if (inUseCount > 0) {
                            // Only busy connections remain, so the next check comes after a full
                            // keep-alive period.
                            waitNanos = keepAliveNanos;
                        } else {
                            // No connections at all: the flag is cleared, and -1 tells the code
                            // below to leave the loop.
                            pool.cleanupRunning = false;
                            waitNanos = -1;
                        }
                    }
                    // the evicted connection is closed outside the pool lock
                    if (evict) {
                        SocketUtil.closeQuietly(evicted.socket());
                    }
                    if (waitNanos == -1) {
                        break;
                    }
                    try {
                        IdleConnectionPool lockTarget = (IdleConnectionPool) target;
                        // The wait is split for wait(long, int); for example, 1,500,000 ns gives 1
                        // ms and 500,000 ns. After an eviction the wait is 0, so waiting is
                        // skipped and the pool is rescanned at once.
                        long millis = waitNanos / 1000000;
                        // wait requires the pool's monitor, so the lock is taken again here, and a
                        // notify on the pool wakes the loop early.
                        synchronized (lockTarget) {
                            int nanos = (int) (waitNanos - (1000000 * millis));
                            if (millis > 0 || nanos > 0) {
                                lockTarget.wait(millis, nanos);
                            }
                        }
                    } catch (InterruptedException e) {
                        ((IdleConnectionPool) target).onCleanupInterrupted();
                    }
                }
                break;
            case 22:
                CopyTask task = (CopyTask) target;
                long total = -1L;
                long written = 0L;
                try {
                    // The copy resumes from the target's existing length. For example, a target
                    // already at 16,384 bytes makes the source seek to 16,384, and progress counts
                    // from there.
                    written = task.target.length();
                    task.source.seek(written);
                    total = task.source.length();
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int count = task.source.read(buffer);
                        if (count == -1) {
                            synchronized (task.lock) {
                                // The target is finished only when neither cancelled nor
                                // interrupted and its length matches the source. A shorter target
                                // is left unfinished, yet progress is still reported as 100.
                                if (!(Thread.currentThread().isInterrupted() || task.cancelled)) {
                                    if (task.target.length() == task.source.length()) {
                                        task.target.finish();
                                    }
                                }
                            }
                            task.progress = 100;
                            task.notifyProgress(task.progress);
                            break;
                        }
                        // The cancellation check and the write share task.lock, so a cancel taken
                        // under that lock cannot land mid-write. A cancel leaves the loop without
                        // the 100 progress report.
                        synchronized (task.lock) {
                            if (Thread.currentThread().isInterrupted() || task.cancelled) {
                                break;
                            }
                            task.target.write(buffer, count);
                        }
                        written += count;
                        task.onProgress(written, total);
                    }
                } catch (Throwable th) {
                    // An error increments errorCount and goes to handleError, and streams are
                    // closed and progress reported afterwards. If handleError itself throws, the
                    // same cleanup runs before the rethrow.
                    try {
                        task.errorCount.incrementAndGet();
                        CopyTask.handleError(th);
                    } catch (Throwable th2) {
                        task.closeStreams();
                        task.onProgress(written, total);
                        throw th2;
                    }
                }
                task.closeStreams();
                task.onProgress(written, total);
                break;
            case 23:
                Http2Session session = (Http2Session) target;
                // The thread is renamed for the ping and its old name is restored in finally, even
                // if writePing throws.
                String threadName = "OkHttp " + session.connectionName + " ping";
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                currentThread.setName(threadName);
                try {
                    session.writePing(0, 0, false);
                    break;
                } finally {
                    currentThread.setName(name);
                }
            // Any kind without its own case, including negative values, treats target as a
            // DeferredTask.
            default:
                ((DeferredTask) target).execute();
                break;
        }
    }

    /**
     * Shortcut for the toast branch: fixes kind 10 and takes the text as target.
     */
    public DispatchRunnable(CharSequence target) {
        this.kind = 10;
        this.target = target;
    }
}
