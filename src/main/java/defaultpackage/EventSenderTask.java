/*
 * Runs as a periodic task that first logs a play-session summary, then uploads stored event packs
 * and prunes them from a SQLite table. A batch peeked from the queue is parsed into records, which
 * join the store's pending records. Each record with a body is posted, and the outcomes sort into
 * delete and retry lists that are applied in one transaction. senderDelegate throttles rounds and
 * moves its row index in SenderDelegate.TABLE up or down with each result, persisting the index
 * and a timestamp in prefs.
 */
package defaultpackage;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class EventSenderTask extends EventTask {

    /**
     * A single delay of 10,000 ms, returned by getDelays.
     */
    public static final long[] DELAYS = {
            10 * 1000
    };

    public SenderDelegate senderDelegate;

    public EventSenderTask(EventEnvironment env) {
        super(env);
        senderDelegate = new SenderDelegate("sender_", env.config);
    }

    @Override
    public boolean sendBatch() {
        long now = System.currentTimeMillis();
        PlaySession playSession = env.playSession;
        if (playSession != null) {
            // Built and flushed before the queue check, so the play-session event is logged even
            // when no packs are waiting.
            Bundle playBundle = playSession.buildBundle(now, 5000 * 10);
            if (playBundle != null) {
                EventLogger.log("play_session", playBundle);
                EventLogger.flush();
            }
        }
        PackStore store = env.getStore();
        PackQueue queue = env.queue;
        // This and an unparsable batch are the only paths that return false; every other path
        // returns true.
        if (queue.size() == 0) {
            return false;
        }
        JSONObject batch = JsonParser.parse(queue.peekBatch());
        if (batch == null) {
            AppLog.log("U SHALL NOT PASS!", null);
            return false;
        }
        boolean isOk = true;
        ResponseListener rl = EventLogger.getListener();
        if (rl != null) {
            rl.onResponse(batch);
        }
        ArrayList<PackRecord> parsed = store.parse(batch);
        boolean flag = true;
        // Throttles per TABLE row, where column 0 is the period and column 2 the send cap. Once
        // the period has elapsed since lastTime, the count restarts at 1. With a cap of 3, the
        // restarting pass and the next two send, and the fourth is skipped until the period ends
        // again.
        if (senderDelegate.isActive()) {
            long now1 = System.currentTimeMillis();
            if (now1 - senderDelegate.lastTime >= SenderDelegate.TABLE[senderDelegate.index][0]) {
                senderDelegate.state = 1;
                senderDelegate.lastTime = now1;
                flag = true;
            } else if (senderDelegate.state >= SenderDelegate.TABLE
                    [senderDelegate.index][2]) {
                flag = false;
            } else {
                senderDelegate.state++;
                flag = true;
            }
        }
        if (flag) {
            PrefsHolder prefsHolder = env.config;
            PackStore packStore = env.getStore();
            PackQueue packQueue = env.queue;
            // Pending records from the store and the records parsed from this batch are sent
            // together.
            List<PackRecord> all = packStore.getPending();
            if (parsed != null) {
                all.addAll(parsed);
            }
            if (all.size() > 0) {
                List<PackRecord> success = new ArrayList<>(all.size());
                List<PackRecord> retry = new ArrayList<>(all.size());
                String[] urls =
                        UrlBuilder.build(env, packQueue.peekBatch(), false);
                for (PackRecord record : all) {
                    // Records with no body count as delivered and are deleted without a request.
                    if (record.body == null || record.body.length <= 0) {
                        success.add(record);
                        continue;
                    }
                    int response = PackSender.post(urls, record.body, prefsHolder);
                    // isSuccess is tested first, so the 200 branch below handles only a 200 that
                    // isSuccess rejects.
                    if (PackSender.isSuccess(response)) {
                        if (senderDelegate.isActive()) {
                            // Steps to the next TABLE row unless already on the last one,
                            // persisting the new index and time under the prefixed downgrade keys.
                            if (senderDelegate.index < SenderDelegate.TABLE.length - 1) {
                                long now1 = System.currentTimeMillis();
                                senderDelegate.index++;
                                senderDelegate.state = 1;
                                senderDelegate.attempts = 0;
                                senderDelegate.lastTime = now1;
                                senderDelegate.windowStart = now1;
                                senderDelegate.config.prefs.edit().putLong(senderDelegate.prefix
                                        + "downgrade_time", now1).putInt(
                                        senderDelegate.prefix + "downgrade_index",
                                        senderDelegate.index).apply();
                            } else {
                                senderDelegate.attempts = 0;
                            }
                        }
                        // ends this round; the record stays in the store
                        break;
                    } else if (response == 200) {
                        if (senderDelegate.isActive()) {
                            long now1 = System.currentTimeMillis();
                            // Counts these responses against column 1 of the current row. Reaching
                            // that count, or a window older than 1,800,000 ms (30 minutes), drops
                            // one row, never below 0, and restarts the count at 1.
                            if (senderDelegate.attempts
                                    >= SenderDelegate.TABLE[senderDelegate.index][1]
                                    || (now1 - senderDelegate.windowStart > 1800000L)) {
                                if (senderDelegate.index > 0) {
                                    now1 = System.currentTimeMillis();
                                    senderDelegate.index--;
                                    senderDelegate.state = 1;
                                    senderDelegate.attempts = 1;
                                    senderDelegate.lastTime = now1;
                                    senderDelegate.windowStart = now1;
                                    senderDelegate.config.prefs.edit().putLong(senderDelegate.prefix
                                            + "downgrade_time", now1).putInt(
                                            senderDelegate.prefix + "downgrade_index",
                                            senderDelegate.index).apply();
                                }
                            } else {
                                senderDelegate.attempts++;
                            }
                        }

                        // Records from this batch are updated in the store before they join the
                        // delete list.
                        if (parsed != null && parsed.contains(record)) {
                            packStore.update(record, true, null, false);
                        }
                        success.add(record);
                    } else {
                        // Any other code is kept on the record, and the record is retried.
                        record.responseCode = response;
                        retry.add(record);
                    }
                }
                isOk = success.size() > 0 || retry.size() > 0;
                if (isOk) {
                    AppLog.log("setResult, " + success + ", " + retry, null);
                    for (Iterator<PackRecord> it = retry.iterator(); it.hasNext(); ) {
                        PackRecord pp = it.next();
                        // Retries created more than 864,000,000 ms (ten days) away from now, in
                        // either direction, move to the delete list.
                        if (Math.abs(System.currentTimeMillis() - pp.createdAt) > 1000
                                * 60 * 60 * 24 * 10) {
                            success.add(pp);
                            it.remove();
                        }
                    }
                    SQLiteDatabase db = null;
                    try {
                        db = packStore.helper.getWritableDatabase();
                        db.beginTransaction();
                        // A failure inside the delete loop is logged and swallowed, so retry
                        // updates still run and the transaction can still commit.
                        try {
                            for (PackRecord p : success) {
                                db.execSQL("DELETE FROM pack WHERE _id=?", new String[]{
                                        String.valueOf(p.id)});
                            }
                        } catch (Throwable t) {
                            AppLog.log("U SHALL NOT PASS!", t);
                        }
                        for (PackRecord p : retry) {
                            if (p.extra != null) {
                                packStore.reset((String) null);
                            }
                            long id = p.id;
                            // The fail count is incremented in memory and that new value is
                            // written, rather than incremented in SQL.
                            p.failCount += 1;
                            // set fail = fail + 1 where id = id
                            db.execSQL("UPDATE pack SET _fail=" + p.failCount
                                    + " WHERE _id=" + id);
                        }
                        db.setTransactionSuccessful();
                    } catch (Throwable t) {
                        AppLog.log("U SHALL NOT PASS!", t);
                    } finally {
                        try {
                            // Guarded because getWritableDatabase may throw before db is assigned;
                            // errors here are only logged.
                            if (db != null)
                                db.endTransaction();
                        } catch (Exception e) {
                            AppLog.log("U SHALL NOT PASS!", e);
                        }
                    }
                }
                AppLog.log("sender " + success.size() + " " + all.size(), null);
            }
            isOk = true;
        }
        return isOk;
    }

    @Override
    public long getInterval() {
        // Reads the interval stored under batch_event_interval, defaulting to 30,000 ms.
        return env.config.prefs.getLong("batch_event_interval", 1000 * 30);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long[] getDelays() {
        return DELAYS;
    }

    @Override
    public String getName() {
        return "sender";
    }
}
