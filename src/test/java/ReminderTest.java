/*
 * Runs AzkarReminderTask directly instead of waiting for a timer, with the stored times set to now
 * and to two hours later. While alarmActive holds the value loaded at startup, the menu stays up.
 * With it set to 0, the task shows an AlarmCanvas whose screenId is 0 when the morning time is now
 * and 1 when the evening time is now.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ReminderTest {

    @Test
    public void showsTheAlarmScreenAtAStoredTimeOnlyWhileActive() throws Exception {
        AzkarMidlet midlet = Phone.start();
        MainMenu menu = Phone.shown(midlet, MainMenu.class);
        long now = System.currentTimeMillis();
        // 2 * 3,600,000 ms is two hours, so the two stored times are well apart.
        long later = now + 2 * 3600000L;
        SettingsStore.morningTime = now;
        SettingsStore.eveningTime = later;
        new AzkarReminderTask(midlet).run();
        assertSame(menu, Phone.shown(midlet, MainMenu.class));

        SettingsStore.alarmActive = 0;
        new AzkarReminderTask(midlet).run();
        AlarmCanvas alarm = Phone.shown(midlet, AlarmCanvas.class);
        assertEquals(0, alarm.screenId);
        alarm.paint(Image.createImage(176, 220).getGraphics());
        alarm.commandAction(alarm.backCommand, alarm);
        // Back from the alarm builds a new main menu instead of returning to the old one.
        assertNotSame(menu, Phone.shown(midlet, MainMenu.class));

        SettingsStore.morningTime = later;
        SettingsStore.eveningTime = now;
        new AzkarReminderTask(midlet).run();
        alarm = Phone.shown(midlet, AlarmCanvas.class);
        assertEquals(1, alarm.screenId);
        alarm.paint(Image.createImage(176, 220).getGraphics());
    }
}
