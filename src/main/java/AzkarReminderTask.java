/*
 * Periodic check that, while reminders are on, compares the current hour and minute with the
 * stored morning and evening times. On a match it replaces the current screen with an AlarmCanvas,
 * built with 0 for morning and 1 for evening.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class AzkarReminderTask extends TimerTask {

	AzkarMidlet midlet;

	public AzkarReminderTask(AzkarMidlet midlet) {
		this.midlet = midlet;

	}

	public final void run() {
		// A value of 0 means reminders are on, matching index 0 ("Active") of the alert choice in
		// SettingsForm.
		if (SettingsStore.alarmActive == 0){
			System.out.println("Check");
			Date date = new Date();
			Calendar currentCalendar = Calendar.getInstance();
			currentCalendar.setTime(date);
			
			// only hour and minute are compared against the stored times
			currentCalendar.set(Calendar.DATE, 1);
			currentCalendar.set(Calendar.MONTH, Calendar.JANUARY);
			currentCalendar.set(Calendar.YEAR, 1970);
			
			// The stored times are read on every run, so a time edited in the settings takes
			// effect at the next tick without rescheduling.
			Date morningDate = new Date(SettingsStore.morningTime);
			Calendar morningCalendar = Calendar.getInstance();
			morningCalendar.setTime(morningDate);

			if (currentCalendar.get(Calendar.MINUTE) == morningCalendar.get(Calendar.MINUTE)
					&& currentCalendar.get(Calendar.HOUR_OF_DAY) == morningCalendar
							.get(Calendar.HOUR_OF_DAY)) {
				System.out.println("C1");
				this.showMorningScreen();
			}

			Date eveningDate = new Date(SettingsStore.eveningTime);
			Calendar eveningCalendar = Calendar.getInstance();
			eveningCalendar.setTime(eveningDate);

			// Checked separately from the morning time, so equal times show both screens and the
			// evening one stays current.
			if (currentCalendar.get(Calendar.MINUTE) == eveningCalendar.get(Calendar.MINUTE)
					&& currentCalendar.get(Calendar.HOUR_OF_DAY) == eveningCalendar
							.get(Calendar.HOUR_OF_DAY)) {
				System.out.println("C2");
				this.showEveningScreen();
			}
		}
	}

	private void showEveningScreen() {
		Displayable screen = new AlarmCanvas(1,
				midlet);

		Display.getDisplay(midlet).setCurrent(screen);
	}

	private void showMorningScreen() {
		Displayable screen = new AlarmCanvas(0,
				midlet);

		Display.getDisplay(midlet).setCurrent(screen);
	}
}
