package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Steps run one after another on an activity: each step goes on to the next when it is done. */
public final class TaskChain {

    /** One step. */
    public interface Task {
        void run(TaskChain chain);
    }

    private final List<Task> tasks;
    private final Activity activity;
    private int next;

    private TaskChain(List<Task> tasks, Activity activity) {
        this.tasks = tasks;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Runs the first step. */
    public void start() {
        next = 0;
        proceed();
    }

    /** Runs the next step, if any is left. */
    public void proceed() {
        if (next < tasks.size()) {
            tasks.get(next++).run(this);
        }
    }

    public static final class Builder {
        private final List<Task> tasks = new ArrayList<>();

        public Builder add(Task task) {
            tasks.add(task);
            return this;
        }

        public TaskChain build(Activity activity) {
            return new TaskChain(new ArrayList<>(tasks), activity);
        }
    }
}
