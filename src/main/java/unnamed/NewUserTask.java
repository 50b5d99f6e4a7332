package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellalix.template.module.main.MainActivity;
import com.bellalix.template.module.newuser.vm.NewUserViewModel;

/**
 * The step that takes the user on from the launch screen: the main screen opens with the launch
 * intent's extras, and the launch screen closes. The new user's offers come from the product's
 * server, whose paths are hidden: the view model has nothing to add here.
 */
public class NewUserTask implements TaskChain.Task {

    private final Activity activity;
    private final Bundle extras;

    public NewUserTask(NewUserViewModel viewModel, Activity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void run(TaskChain chain) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.finish();
        chain.proceed();
    }
}
