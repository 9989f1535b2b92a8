/*
 * Carries out one of two settings actions after a dialog, chosen by the action code. Both branches
 * first look up the SettingsInteractor and stop with a long toast if a shift is open. Code 0
 * resets the Freshchat user and clears the app preferences, the "loginActivity" shared
 * preferences, the settings store and the session store, then finishes the main activity and
 * releases App.holder. Any other code resets the app preferences, finishes the main activity,
 * releases App.holder and launches ActivityStart.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.dialog.DialogAction;
import app.helpers.RibExtensions;
import app.prefs.AppPreferences;

import com.freshchat.consumer.sdk.Freshchat;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation;
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity;
import ru.aldera.hivetaxidriverapp.ribs.settings.SettingsRouter;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;

import uz.royaltaxi.driver.R;

public final class SettingsActionListener implements DialogAction
{
    /**
     * 0 selects the clearing branch; every other value selects the reset-and-restart branch.
     */
    public final int action;
    public final SettingsRouter router;

    public SettingsActionListener(SettingsRouter router, int action)
    {
        this.action = action;
        this.router = router;
    }

    @Override
    public final void execute()
    {
        switch (action)
        {
            case 0:
                SettingsInteractor settings = (SettingsInteractor) router.component.getInteractor();
                // An open shift blocks the action: only the toast is shown and nothing is cleared
                // or finished.
                if (settings.shiftRepository.shiftOpened.get())
                {
                    RibExtensions.showToast(Navigation.INSTANCE, R.string.home_message_need_shift_end, Toast.LENGTH_LONG);
                    return;
                }
                AppPreferences prefs = settings.appPreferences;
                Context c = prefs.context;
                // The preferences' context is read and used for the Freshchat reset before any
                // stored data is cleared.
                Freshchat.resetUser(c);
                prefs.preferences.edit().clear().apply();
                c.getSharedPreferences("loginActivity", Context.MODE_PRIVATE).edit().clear().apply();
                settings.settingsStore.preferences.edit().clear().apply();
                settings.sessionStore.clear();
                MainActivity activity = Navigation.mainActivity;
                // With no main activity recorded, finishing is skipped and the rest still runs.
                if (activity != null)
                {
                    activity.finish();
                }
                // This branch starts no new activity, unlike the default branch.
                App.holder.release();
                return;
            default:
                settings = (SettingsInteractor) router.component.getInteractor();
                if (settings.shiftRepository.shiftOpened.get())
                {
                    RibExtensions.showToast(Navigation.INSTANCE, R.string.message_need_shift_end_for_change_server, Toast.LENGTH_LONG);
                    return;
                }
                settings.appPreferences.reset();
                MainActivity mainActivity = Navigation.mainActivity;
                if (mainActivity != null)
                {
                    mainActivity.finish();
                }
                App.holder.release();
                Context cntx = Navigation.getAppContext();
                Intent intent = new Intent(cntx, ActivityStart.class);
                // The new-task flag lets the start succeed from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cntx.startActivity(intent);
                return;
        }
    }
}
