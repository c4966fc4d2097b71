/*
 * Checks a fresh start: a five-entry main menu, and default settings written to the record store
 * "Azkar_DB" as six records. Records 3 to 6 hold the count and alarm flag as ints and the morning
 * and evening times as longs, and reloading must give the same values. Finally, pausing and
 * starting again must not change the number of threads named "Timer-…".
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Calendar;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsMainMenuAndWritesDefaultSettings() throws Exception {
        AzkarMidlet midlet = Phone.start();
        MainMenu menu = Phone.shown(midlet, MainMenu.class);
        assertEquals(5, menu.size());
        assertEquals("تسبيح", menu.getString(4));

        RecordStore store = RecordStore.openRecordStore("Azkar_DB", false);
        // Records 1 and 2 are counted here but not read.
        assertEquals(6, store.getNumRecords());
        assertEquals(33, readInt(store, 3));
        assertEquals(1, readInt(store, 4));
        // The default times are 06:00 and 18:00 local time; their minutes are checked after the
        // reload.
        assertEquals(6, hour(readLong(store, 5)));
        assertEquals(18, hour(readLong(store, 6)));
        store.closeRecordStore();

        Phone.reload(midlet);
        assertEquals(33, SettingsStore.doxologyCount);
        assertEquals(1, SettingsStore.alarmActive);
        assertEquals(6, hour(SettingsStore.morningTime));
        assertEquals(0, minute(SettingsStore.morningTime));
        assertEquals(18, hour(SettingsStore.eveningTime));
        assertEquals(0, minute(SettingsStore.eveningTime));

        // java.util.Timer names its threads "Timer-" plus a number, so an equal count means the
        // restart left the number of timer threads unchanged.
        int timers = timerThreads();
        midlet.pauseApp();
        midlet.startApp();
        assertEquals(timers, timerThreads());
    }

    private static int timerThreads() {
        int timers = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers++;
            }
        }
        return timers;
    }

    private static DataInputStream record(RecordStore store, int id) throws Exception {
        // Each record is read as big-endian DataInput from its raw bytes.
        return new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
    }

    private static int readInt(RecordStore store, int id) throws Exception {
        return record(store, id).readInt();
    }

    private static long readLong(RecordStore store, int id) throws Exception {
        return record(store, id).readLong();
    }

    static int hour(long millis) {
        return field(millis, Calendar.HOUR_OF_DAY);
    }

    static int minute(long millis) {
        return field(millis, Calendar.MINUTE);
    }

    private static int field(long millis, int field) {
        // Calendar.getInstance uses the default time zone, so hours and minutes are local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }
}
