/*
 * A timer task that, unless SettingsStore.alarmActive is set, compares the current hour and minute
 * with those of the stored morning and evening times. On a match it makes an AlarmCanvas the
 * current screen of the midlet's display.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;

public final class AlarmCheckTask extends TimerTask {

  /**
   * Used both to find the Display and as the second argument to each AlarmCanvas.
   */
  AzkarMidlet midlet;
  
  public AlarmCheckTask(AzkarMidlet midlet) {
    this.midlet = midlet;
  }
  
  public final void run() {
    // Any nonzero SettingsStore.alarmActive skips the whole check.
    if (SettingsStore.alarmActive != 0) {
      return;
    }
    
    System.out.println("Check");
    
    Date date = new Date();
    Calendar currentCalendar = Calendar.getInstance();
    currentCalendar.setTime(date);
    
    currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
    currentCalendar.set(Calendar.MONTH, Calendar.JANUARY);
    currentCalendar.set(Calendar.YEAR, 1970);
    
    // Only the hour and minute of each stored alarm time are compared
    Date morningDate = new Date(SettingsStore.morningTime);
    Calendar morningCalendar = Calendar.getInstance();
    morningCalendar.setTime(morningDate);
      
    // Matching is per whole minute, so every run of this task that falls within, say, 06:30
    // matches a morning time of 06:30.
    if (currentCalendar.get(Calendar.MINUTE) == morningCalendar.get(Calendar.MINUTE) &&
        currentCalendar.get(Calendar.HOUR_OF_DAY) == morningCalendar.get(Calendar.HOUR_OF_DAY)) {
      System.out.println("C1");
      showMorningAlarm();
    }
    
    Date eveningDate = new Date(SettingsStore.eveningTime);
    Calendar eveningCalendar = Calendar.getInstance();
    eveningCalendar.setTime(eveningDate);
      
    // If both stored times share an hour and minute, both canvases are shown in turn, and the
    // evening one, set last, stays current.
    if (currentCalendar.get(Calendar.MINUTE) == eveningCalendar.get(Calendar.MINUTE) &&
        currentCalendar.get(Calendar.HOUR_OF_DAY) == eveningCalendar.get(Calendar.HOUR_OF_DAY)) {
      System.out.println("C2");
      showEveningAlarm();
    }
    
  }
    
  private void showEveningAlarm() {
    AlarmCanvas canvas = new AlarmCanvas(1, midlet);
    Display.getDisplay(midlet).setCurrent(canvas);
  }
  
  private void showMorningAlarm() {
    AlarmCanvas canvas = new AlarmCanvas(0, midlet);
    Display.getDisplay(midlet).setCurrent(canvas);
  }
}
