package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentetec.common.utils.thread.ThreadPool;

import java.util.List;

public class RewardManager {

    public static final String logTag = StringLookup.lookup("");
    public static final String pointsKey = StringLookup.lookup("");
    public static final String timestampKey = StringLookup.lookup("");
    public static final String countKey = StringLookup.lookup("");
    public static RewardManager instance;
    public int points = -1;
    public double balance = -1;
    public int sequence = -1;

    public int retryCount;

    public TaskModel.Task2 activeTask;
    public TaskModel.Task2 failedTask;
    public TaskModel.Task2 expiredTask;
    public List<TaskModel.Task2> items;
    public long lastSyncTime;

    static {
        StringLookup.lookup("");
    }

    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager();
                }
            }
        }
        return instance;
    }

    public int getPoints() {
        if (points < 0) {
            points = PreferenceManager2.getDefault().getInt(pointsKey, 0);
        }
        return points;
    }

    public void registerReceiver() {
        loadState();
        retryCount = 211;
        ConfigManager.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // reload the task list for this config id
                items = (List) ConfigManager.
                        getInstance().
                        getConfigList(retryCount, TaskModel.class);
                refresh(true);
            }
        }, retryCount);

        refresh(true);
    }

    public void awardPoints() {
        if (getPoints() != 0) {
            Logger.d(logTag, StringLookup.lookup("") + balance + StringLookup.lookup("") + sequence);
            return;
        }
        loadState();
        sequence++;
        PreferenceManager2.getDefault().putInt2(countKey, sequence);
        Logger.d(logTag, StringLookup.lookup("") + balance + StringLookup.lookup("") + sequence);
    }

    public void addBalance(double balance) {
        if (getPoints() != 0) {
            Logger.d(logTag, StringLookup.lookup("") + this.balance + StringLookup.lookup("") + sequence);
            return;
        }
        loadState();
        if (balance >= 0) {
            this.balance += balance;
        }

        PreferenceManager2.getDefault().putDouble(timestampKey, this.balance);
        Logger.d(logTag, StringLookup.lookup("") + this.balance + StringLookup.lookup("") + sequence);
    }

    public final void refresh(boolean refresh) {
        if (refresh || (System.currentTimeMillis() - lastSyncTime) > 60 * 60 * 1000) {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    if (items == null || items.size() == 0) {
                        return;
                    }

                    for (TaskModel.Task2 task : items) {
                        if (2 == task.getStatus()) {
                            failedTask = task;
                        } else if (3 == task.getStatus()) {
                            expiredTask = task;
                        } else if (1 == task.getStatus()) {
                            activeTask = task;
                        }
                    }
                    lastSyncTime = System.currentTimeMillis();
                }
            });
        }
    }

    /**
     * 加载积分信息
     */
    public final void loadState() {
        if (sequence < 0) {
            balance = PreferenceManager2.getDefault().getDouble(timestampKey, 0L);
            sequence = PreferenceManager2.getDefault().getInt(countKey, 0);
        }
    }
}
