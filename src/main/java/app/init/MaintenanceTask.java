/*
 * Runs one maintenance job, chosen by taskId. Id 0 writes the remote-config notify flag to the
 * preferences. Ids 1 and any unmatched id only read a static flag. Id 2 folds the impression
 * counters into the pending view deltas and posts ImpressionTracker.flushTask again after 2
 * seconds. Id 3 frees frame sessions not seen for 10 seconds and posts
 * ImpressionTracker.cleanupTask again after 10 seconds. Ids 2 and 3 share the ImpressionTracker
 * handler and the framecache static state with other code.
 */
package app.init;

import app.prefs.PreferenceEditor;

import android.os.Handler;

import com.ixlefen.colorkeyboard.neonled.App;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import framecache.FrameBuffer;
import framecache.FrameStream;
import framecache.ImpressionTracker;
import framecache.SessionEntry;
import framecache.SessionRegistry;

import framecache.BufferPool;

import framecache.ViewKey;

import flags.RuntimeFlags;

public final class MaintenanceTask
    implements Runnable {
  public final int taskId;

  public MaintenanceTask(int taskId) {
    this.taskId = taskId;
  }

  @Override
  public final void run() {
    // Case 0 has no body, so it leaves the switch and reaches the preference write below; every
    // other case returns first.
    switch (this.taskId) {
      default: {
        int receiverFlag = AlarmManagerSchedulerBroadcastReceiver.a;
        return;
      }
      case 3: {
        ConcurrentHashMap lock;
        AtomicInteger hits = framecache.ImpressionTracker.hits;
        // Entries older than 10 seconds are released.
        long cutoff = System.currentTimeMillis() - 10000;
        ConcurrentHashMap sessions = framecache.SessionRegistry.sessions;
        // A session is expired only if lastSeen is strictly before this date. With now = 100000
        // ms, the cutoff is 90000: lastSeen 89999 is freed and 90000 is kept.
        Date date = new Date(cutoff);
        ConcurrentHashMap registry = lock = framecache.SessionRegistry.sessions;
        // Holds the sessions map's own monitor for the whole scan and eviction, so other code that
        // locks this map waits.
        synchronized (lock) {
          // Expired entries are gathered first and removed in a second pass, not while the first
          // loop iterates the map.
          LinkedHashMap expired = new LinkedHashMap();
          for (Map.Entry entry : (Set<Map.Entry>) registry.entrySet()) {
            SessionEntry sessionEntry = (SessionEntry)entry.getValue();
            if (sessionEntry.lastSeen.compareTo(date) >= 0) continue;
            expired.put(entry.getKey(), entry.getValue());
          }
          for (Map.Entry entry : (Set<Map.Entry>) expired.entrySet()) {
            FrameStream frameStream = (FrameStream)((SessionEntry)entry.getValue()).session;
            ConcurrentHashMap bufferFrames = frameStream.bufferFrames;
            Collection frames = bufferFrames.values();
            for (FrameBuffer frameBuffer : (Collection<FrameBuffer>) frames) {
              // Each frame's buffer goes back to the pool before the map is cleared, lastIndex is
              // reset to -1 and the session is removed.
              BufferPool.release(frameBuffer.buffer);
            }
            bufferFrames.clear();
            frameStream.lastIndex = -1;
            framecache.SessionRegistry.sessions.remove(entry.getKey());
          }
        }
        ((Handler)ImpressionTracker.handler.getValue()).postDelayed(ImpressionTracker.cleanupTask, 10000L);
        return;
      }
      case 2: {
        // getAndSet(0) reads and resets each counter in one step, so events after the read count
        // toward the next window.
        float hitCount = framecache.ImpressionTracker.hits.getAndSet(0);
        float missCount = framecache.ImpressionTracker.misses.getAndSet(0);
        float skipCount = framecache.ImpressionTracker.skips.getAndSet(0);
        float total = hitCount + missCount + skipCount;
        // With no events, pending is left untouched until a later flush.
        if (total > 0.0f) {
          // Example: 99 hits, 1 miss, 0 skips gives total 100, miss share 0.01 and hit ratio 0.99,
          // so the deltas are applied. With 90/5/5, neither branch runs, but pending is still
          // cleared.
          float hitRatio = hitCount / total;
          ConcurrentHashMap pending = framecache.ImpressionTracker.pending;
          // Pending deltas are reverted when misses or skips are too frequent and applied when almost all were hits.
          if (missCount / total > 0.25f || skipCount / total > 0.1f) {
            for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
              // The stored delta is negated to undo it.
              framecache.ImpressionTracker.applyDelta((framecache.ViewKey)entry.getKey(), -((Number)entry.getValue()).intValue());
            }
          } else if (hitRatio > 0.98f) {
            for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
              framecache.ImpressionTracker.applyDelta((framecache.ViewKey)entry.getKey(), ((Number)entry.getValue()).intValue());
            }
          }
          pending.clear();
        }
        ((Handler)ImpressionTracker.handler.getValue()).postDelayed(ImpressionTracker.flushTask, 2000L);
        return;
      }
      case 1: {
        // Only reads the static flag; it has no other effect.
        int flag = RuntimeFlags.flag;
        return;
      }
      case 0: 
    }
    boolean enabled = true;
    // Always writes true under this key.
    PreferenceEditor.Companion.getInstance(App.Companion.getContext()).putBoolean("key_notify_update_remote_config", enabled);
  }
}
