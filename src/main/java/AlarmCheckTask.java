import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;

public final class AlarmCheckTask extends TimerTask {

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
    
    Date d = new Date();
    Calendar cc = Calendar.getInstance();
    cc.setTime(d);
    
    // Moving to 1 January 1970 keeps hour and minute; the comparisons below never read the date.
    cc.set(Calendar.DAY_OF_MONTH, 1);
    cc.set(Calendar.MONTH, 0);
    cc.set(Calendar.YEAR, 1970);
    
    // Only the hour and minute of each stored alarm time are compared
    Date d1 = new Date(SettingsStore.morningTime);
    Calendar cc1 = Calendar.getInstance();
    cc1.setTime(d1);
      
    // Every run inside the matching minute shows the alarm again.
    if (cc.get(Calendar.MINUTE) == cc1.get(Calendar.MINUTE) &&
        cc.get(Calendar.HOUR_OF_DAY) == cc1.get(Calendar.HOUR_OF_DAY)) {
      System.out.println("C1");
      showFirstAlarm();
    }
    
    Date d2 = new Date(SettingsStore.eveningTime);
    Calendar cc2 = Calendar.getInstance();
    cc2.setTime(d2);
      
    if (cc.get(Calendar.MINUTE) == cc2.get(Calendar.MINUTE) &&
        cc.get(Calendar.HOUR_OF_DAY) == cc2.get(Calendar.HOUR_OF_DAY)) {
      System.out.println("C2");
      // If both alarms share an hour and minute, this canvas replaces the first one.
      showSecondAlarm();
    }
    
  }
    
  private void showSecondAlarm() {
    AlarmCanvas canvas = new AlarmCanvas(1, midlet);
    Display.getDisplay(midlet).setCurrent(canvas);
  }
  
  private void showFirstAlarm() {
    AlarmCanvas canvas = new AlarmCanvas(0, midlet);
    Display.getDisplay(midlet).setCurrent(canvas);
  }
}
