package defaultpackage;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/** Config 211: the reward tasks and their status (1 active, 2 failed, 3 expired). */
public class TaskModel extends BaseConfig<TaskModel.Task2> {

    @Override
    public Task2 parseFields(@NonNull JSONObject jsonObject) {
        Task2 task = new Task2();
        task.parseFields(jsonObject);
        task.status = jsonObject.optInt("status", 0);
        return task;
    }

    public static class Task2 extends BaseConfig.ConfigItem {
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
