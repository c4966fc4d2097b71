/*
 * Walks the settings form of a freshly started MIDlet. It changes the doxology and alert choices,
 * the second of which adds two time fields, sets both times and goes back, which saves. It then
 * reloads from the record store and checks the values, reopens the form to see them restored, and
 * turns the alert off again. time() builds Dates on the epoch day for comparing hours and minutes;
 * MenuTest uses it too.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class SettingsTest {

    @Test
    public void savesCountAlertAndTimesAndShowsTimesOnlyWhileActive() throws Exception {
        AzkarMidlet midlet = Phone.start();
        MainMenu menu = Phone.shown(midlet, MainMenu.class);
        SettingsForm form = open(midlet, menu);
        // With the startup defaults the alert is off, so only the two choice groups are shown.
        assertEquals(2, form.size());

        form.doxologyGroup.setSelectedIndex(1, true);
        // itemStateChanged is called by hand, as the phone would after a choice changes.
        form.itemStateChanged(form.doxologyGroup);
        form.alertGroup.setSelectedIndex(0, true);
        form.itemStateChanged(form.alertGroup);
        // Choosing alert index 0 adds the morning and evening time fields, bringing the form to 4
        // items.
        assertEquals(4, form.size());
        form.morningDate.setDate(time(5, 30));
        form.itemStateChanged(form.morningDate);
        form.eveningDate.setDate(time(19, 45));
        form.itemStateChanged(form.eveningDate);
        form.commandAction(form.backCommand, form);
        MainMenu newMenu = Phone.shown(midlet, MainMenu.class);
        assertNotSame(menu, newMenu);

        // reload sets every setting to -1 before loading, so the asserts below see values read
        // from the record store, not values left in memory.
        Phone.reload(midlet);
        // Doxology choice 1 is stored as a count of 99.
        assertEquals(99, SettingsStore.doxologyCount);
        assertEquals(0, SettingsStore.alarmActive);
        assertEquals(time(5, 30).getTime(), SettingsStore.morningTime);
        assertEquals(time(19, 45).getTime(), SettingsStore.eveningTime);

        form = open(midlet, newMenu);
        assertEquals(1, form.doxologyGroup.getSelectedIndex());
        assertEquals(4, form.size());
        // The morning time field sits at position 2, right after the two choice groups.
        assertSame(form.morningDate, form.get(2));
        assertEquals(time(5, 30), form.morningDate.getDate());
        assertEquals(time(19, 45), form.eveningDate.getDate());

        form.alertGroup.setSelectedIndex(1, true);
        form.itemStateChanged(form.alertGroup);
        assertEquals(2, form.size());
        // Setting 0 in memory and then loading brings back 1, which shows that switching the alert
        // off was saved without pressing back.
        SettingsStore.alarmActive = 0;
        new SettingsStore(midlet).loadSettings();
        assertEquals(1, SettingsStore.alarmActive);
    }

    private static SettingsForm open(AzkarMidlet midlet, MainMenu menu) throws Exception {
        menu.commandAction(menu.settingsCommand, menu);
        return Phone.shown(midlet, SettingsForm.class);
    }

    static Date time(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Starting from 0 ms gives a fixed date, so two calls with the same hour and minute give
        // equal Dates.
        calendar.setTimeInMillis(0);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }
}
