/*
 * Drives the main menu's about and exit commands, and checks the two translation tables, on one
 * MIDlet started once for the whole class. The about test opens the alert and agrees back to the
 * same menu. The exit test first declines, then registers WakeUps as the push registry so that the
 * wake-up time asked for on exit lands in alarmTime, where it can be checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.Implementation;
import org.microemu.microedition.io.PushRegistryDelegate;

/** The about alert, then the exit, which ends the MIDlet, so it runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    /**
     * Started once in start() and shared by every test, so each test finds the screen the previous
     * one left up.
     */
    static AzkarMidlet midlet;

    static MainMenu menu;

    /**
     * Written by WakeUps.registerAlarm and read by the exit test; it is static so the registry
     * object can set it without a reference to the test instance.
     */
    static long alarmTime;

    @BeforeClass
    public static void start() throws Exception {
        // Phone.start waits up to 30 s for the headless host thread, then takes whatever MIDlet
        // the bridge reports as current.
        midlet = Phone.start();
        // shown drains the display's queue and casts the current screen, so a different screen
        // fails here with a ClassCastException.
        menu = Phone.shown(midlet, MainMenu.class);
    }

    @Test
    public void aboutShowsTheAboutTextAndAgreeReturns() throws Exception {
        menu.commandAction(menu.aboutCommand, menu);
        Alert about = Phone.shown(midlet, Alert.class);
        assertTrue(about.getString().contains("الاصدار 1.11.12"));
        // The menu handles the alert's agree command, with the alert passed as the source screen.
        menu.commandAction(menu.agreeCommand, about);
        assertSame(menu, Phone.shown(midlet, MainMenu.class));
    }

    @Test
    public void exitNoReturnsAndYesEndsAndAsksForTheNextAlarm() throws Exception {
        menu.commandAction(menu.exitCommand, menu);
        Alert confirm = Phone.shown(midlet, Alert.class);
        // Declining keeps the MIDlet running, and assertSame proves the same menu instance comes
        // back rather than a rebuilt one.
        menu.commandAction(menu.noCommand, confirm);
        assertSame(menu, Phone.shown(midlet, MainMenu.class));

        // Registered before the second exit so that its registerAlarm call reaches WakeUps.
        ImplFactory.register(PushRegistryDelegate.class, new WakeUps());
        // 0 is the active alarm state, as ReminderTest shows, so exiting schedules a reminder.
        SettingsStore.alarmActive = 0;
        // SettingsTest.time builds both times on the epoch day, so only their hour and minute
        // carry meaning.
        SettingsStore.morningTime = SettingsTest.time(0, 0).getTime();
        SettingsStore.eveningTime = SettingsTest.time(23, 59).getTime();
        menu.commandAction(menu.exitCommand, menu);
        menu.commandAction(menu.yesCommand, Phone.shown(midlet, Alert.class));
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());

        Calendar evening = Calendar.getInstance();
        evening.set(Calendar.HOUR_OF_DAY, 23);
        evening.set(Calendar.MINUTE, 59);
        evening.set(Calendar.SECOND, 0);
        evening.set(Calendar.MILLISECOND, 0);
        // The expected alarm is 70,000 ms (70 s) before today's 23:59:00.000, which is
        // 23:57:50.000 local time.
        assertEquals(evening.getTimeInMillis() - 70000L, alarmTime);
    }

    @Test
    public void translatorsGiveTheArabicLabelOrNoTranslation() {
        // Lookups are exact: "Settings" with an extra s and the capitalised "Doxology" both fall
        // back to "No Translation".
        assertEquals("ضبط", Translator.translate("Setting"));
        assertEquals("No Translation", Translator.translate("Settings"));
        assertEquals("تسبيح", Translations.translate("doxology"));
        assertEquals("No Translation", Translations.translate("Doxology"));
    }

    /** The phone's push registry, as far as the exit asks for a wake-up alarm. */
    static final class WakeUps implements PushRegistryDelegate, Implementation {

        /**
         * Only records the requested time; the 0 it returns is the result the exit receives.
         */
        public long registerAlarm(String midlet, long time) {
            alarmTime = time;
            return 0;
        }

        /**
         * The remaining registry calls do nothing and report no connections, MIDlets or filters.
         */
        public void registerConnection(String connection, String midlet, String filter) {
        }

        public boolean unregisterConnection(String connection) {
            return false;
        }

        public String[] listConnections(boolean available) {
            return new String[0];
        }

        public String getMIDlet(String connection) {
            return null;
        }

        public String getFilter(String connection) {
            return null;
        }
    }
}
