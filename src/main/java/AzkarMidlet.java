/*
 * Starts the application. The constructor loads the stored settings, startApp sets up repeating
 * timer tasks once and shows the main menu, and destroyApp may ask the push registry to relaunch
 * the midlet before the next reminder time. nextAlarmTime picks that time from the morning and
 * evening times held in SettingsStore, which morningTime and eveningTime first move onto today's
 * date.
 */
import com.nokia.mid.ui.DeviceControl;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AzkarMidlet extends MIDlet {

    // The Setting Store
    public SettingsStore settings;

    // The reminder timer, made by the first startApp and kept running through a pause, so a
    // resume starts no more timers.
    private Timer timer;

    public AzkarMidlet() {
        settings = new SettingsStore(this);
        settings.loadSettings();

    }

    public void startApp() {
        if (timer == null) {
            try {
                // The first task sets the device lights every 30 seconds and the second runs
                // AzkarReminderTask every 60 seconds; both start at once.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    public final void run() {
                        DeviceControl.setLights(0, 100);
                    }
                }, 0L, 30000L);
                timer = new Timer();
                timer.schedule(new AzkarReminderTask(this), 0L, 60000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Display.getDisplay(this).setCurrent(new MainMenu(this));
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        exitApp();
    }

    private void exitApp() {
        // The wake-up alarm is registered only when alarmActive is 0, and it is set 70 seconds
        // before the next reminder time. notifyDestroyed sits in finally, so the midlet ends even
        // if registration throws.
        if (SettingsStore.alarmActive == 0) {
            long nextAlarm = nextAlarmTime();
            String midLetName = this.getClass().getName();
            try {
                PushRegistry.registerAlarm(midLetName, nextAlarm - 70000L);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                notifyDestroyed();
            }
        } else {

            notifyDestroyed();
        }
    }

    /**
     * Returns today's morning time if it is still ahead, else today's evening time, else the
     * morning time plus one day (86400000 ms). With 06:00 and 18:00 stored, 10:30 gives 18:00
     * today and 20:00 gives 06:00 tomorrow.
     */
    private long nextAlarmTime() {
        Calendar currentTime = now();
        Calendar morning = morningTime();
        Calendar evening = eveningTime();
        if (currentTime.getTime().getTime() < morning.getTime().getTime()) {
            return morning.getTime().getTime();
        } else {
            if (currentTime.getTime().getTime() < evening.getTime().getTime()) {
                return evening.getTime().getTime();
            } else {
                return morning.getTime().getTime() + 86400000;
            }
        }
    }

    /**
     * Keeps the hour, minute, second and millisecond of the stored evening time and replaces its
     * date with today's, so the result can be compared with now.
     */
    private Calendar eveningTime() {
        java.util.Date eveningDate = new java.util.Date(SettingsStore.eveningTime);
        Calendar evening = Calendar.getInstance();
        evening.setTime(eveningDate);
        Calendar currentTime = now();
        evening.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
        evening.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
        evening.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));
        return evening;
    }

    private static Calendar now() {
        java.util.Date nowDate = new java.util.Date();
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(nowDate);
        return currentTime;
    }

    private Calendar morningTime() {
        java.util.Date morningDate = new java.util.Date(SettingsStore.morningTime);
        Calendar morning = Calendar.getInstance();
        morning.setTime(morningDate);
        Calendar currentTime = now();
        morning.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
        morning.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
        morning.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));
        return morning;
    }
}
