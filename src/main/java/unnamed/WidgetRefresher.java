package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.privaza.lib_widget.widgets.ui.DramaStyleWidget;
import com.privaza.lib_widget.widgets.ui.GreenInfoWidget;
import com.privaza.lib_widget.widgets.ui.WithDrawProgressWidget;

/**
 * Asks the app's in-app widgets to draw themselves again: the drama and withdraw widgets get their
 * refresh broadcast (ACTION_REFRESH), which their onReceive answers by updating all their widgets;
 * the info widget, which has no refresh broadcast, gets the platform's update for its widgets.
 */
public final class WidgetRefresher {

    private WidgetRefresher() {
    }

    public static void refresh() {
        Context context = Utils.getApp();
        context.sendBroadcast(new Intent(context, DramaStyleWidget.class).setAction(DramaStyleWidget.ACTION_REFRESH));
        context.sendBroadcast(new Intent(context, WithDrawProgressWidget.class).setAction(WithDrawProgressWidget.ACTION_REFRESH));
        ComponentName greenInfo = new ComponentName(context, GreenInfoWidget.class);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(greenInfo);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(greenInfo)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
