/*
 * Keeps the user settings in static fields and stores them in a record store named Azkar_DB, one
 * value per record. loadSettings reads records 1 to 6 into the fields. When the store holds no
 * records or cannot be opened, it calls createDefaults instead, which fills the fields and writes
 * six new records. Each static save method rewrites one record from its field, so callers set the
 * field first and then save. Ints take 4 bytes and the two times 8 bytes, written and read with
 * the Data streams.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SettingsStore {

    // saved state (record 1)
    int state;
    //... 0 Arabic, 1 English
    static int englishLocale;
    //doxology count
    public static int doxologyCount;
    // azkar alert setting
    public static int alarmActive;
    // Azkar Morning Time
    public static long morningTime;
    // Azkar Evening Time
    public static long eveningTime;

    public SettingsStore(AzkarMidlet midlet) {
    }

    /*
     * Azkar_DB Structure Record1: state Record2: locale Record3: doxologyCount
     * Record4: Alert Active Record5: Morning Time Record6: Evenning Time
     */
    private void createDefaults() {
        state = 0;
        englishLocale = isEnglishLocale();
        doxologyCount = 33;
        alarmActive = 1;

        // Get an instance
        Calendar calendar = Calendar.getInstance();
        // Set now.
        java.util.Date now = new java.util.Date();
        calendar.setTime(now);

        // Set to 1 st January 1970
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The date is pinned to 1 Jan 1970 so only the hour and minute carry
        // meaning, and readers move them onto today's date. Seconds and milliseconds keep their
        // current values.
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.YEAR, 1970);
        // Get time for morning 6 am
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        // With the date pinned, morningTime is 6:00 on that day in the local time zone, and
        // eveningTime below is 12 hours later at 18:00.
        morningTime = calendar.getTime().getTime();
        // Get time for evening 6 pm
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        eveningTime = calendar.getTime().getTime();

        // This runs only on an empty store, so addRecord hands out ids 1 to 6 in write order.
        // Those are the same ids that loadSettings and the save methods use, so writing in a
        // different order would swap the values.
        try {
            //... Open the Record Store ...//
            RecordStore recordStore = RecordStore.openRecordStore("Azkar_DB", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(baos);
            dataStream.writeInt(state);
            byte[] bytes = baos.toByteArray();
            recordStore.addRecord(bytes, 0, bytes.length);
            // Resetting after each toByteArray keeps every record to a single value. Without it
            // the second record would hold 8 bytes: state followed by the locale.
            baos.reset();
            dataStream.writeInt(englishLocale);
            bytes = baos.toByteArray();
            recordStore.addRecord(bytes, 0, bytes.length);
            baos.reset();
            dataStream.writeInt(doxologyCount);
            bytes = baos.toByteArray();
            recordStore.addRecord(bytes, 0, bytes.length);
            baos.reset();
            dataStream.writeInt(alarmActive);
            bytes = baos.toByteArray();
            recordStore.addRecord(bytes, 0, bytes.length);
            baos.reset();
            dataStream.writeLong(morningTime);
            bytes = baos.toByteArray();
            recordStore.addRecord(bytes, 0, bytes.length);
            baos.reset();
            dataStream.writeLong(eveningTime);
            bytes = baos.toByteArray();
            recordStore.addRecord(bytes, 0, bytes.length);
            baos.reset();
            dataStream.close();
            baos.close();
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException ep) {
            ep.printStackTrace();
        }
    }

    /**
     * Returns 1 when the microedition.locale property begins with en, such as en-US, and 0
     * otherwise. A missing property makes startsWith throw, and the catch turns that into 0.
     */
    private static int isEnglishLocale() {
        try {
            String locale = System.getProperty("microedition.locale");
            if (!locale.startsWith("en")) {
                return 0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public final void loadSettings() {
        //... Load the saved settings ...//
        int numRecords = 0;
        RecordStore recordStore = null;
        try {
            recordStore = RecordStore.openRecordStore("Azkar_DB", true);
            // Only the record count is needed here, so the store is closed again and reopened
            // below for reading.
            numRecords = recordStore.getNumRecords();
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        // A count of 0 covers both a new empty store and an open that failed, since numRecords
        // keeps its initial 0 when an exception is thrown.
        if (numRecords == 0) {
            createDefaults();
            System.out.println("NOT found DB...");
            return;
        } else {
            System.out.println("found DB...");
            try {
                recordStore = RecordStore.openRecordStore("Azkar_DB", true);
                // Each record is read through a fresh stream over its bytes, records 1 to 6 in
                // turn, the first four as ints and the last two as longs. A record shorter than
                // its type needs ends reading with an IOException, and a missing record ends it
                // with a RecordStoreException; either way the remaining fields keep their previous
                // values.
                byte[] recordData = recordStore.getRecord(1);
                ByteArrayInputStream bais = new ByteArrayInputStream(recordData);
                DataInputStream dataStream = new DataInputStream(bais);
                state = dataStream.readInt();
                // reset only moves each stream back to its start; the next record gets new stream
                // objects anyway.
                dataStream.reset();
                bais.reset();
                recordData = recordStore.getRecord(2);
                bais = new ByteArrayInputStream(recordData);
                dataStream = new DataInputStream(bais);
                englishLocale = dataStream.readInt();
                dataStream.reset();
                bais.reset();
                recordData = recordStore.getRecord(3);
                bais = new ByteArrayInputStream(recordData);
                dataStream = new DataInputStream(bais);
                doxologyCount = dataStream.readInt();
                dataStream.reset();
                bais.reset();
                recordData = recordStore.getRecord(4);
                bais = new ByteArrayInputStream(recordData);
                dataStream = new DataInputStream(bais);
                alarmActive = dataStream.readInt();
                dataStream.reset();
                bais.reset();
                recordData = recordStore.getRecord(5);
                bais = new ByteArrayInputStream(recordData);
                dataStream = new DataInputStream(bais);
                morningTime = dataStream.readLong();
                dataStream.reset();
                bais.reset();
                recordData = recordStore.getRecord(6);
                bais = new ByteArrayInputStream(recordData);
                dataStream = new DataInputStream(bais);
                eveningTime = dataStream.readLong();
                 dataStream.reset();
                bais.reset();
               
                dataStream.close();
                bais.close();
                recordStore.closeRecordStore();
            } catch (RecordStoreException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites record 3 with the current doxologyCount as a 4-byte int. The record must already
     * exist; otherwise setRecord throws a RecordStoreException, and that is only printed.
     */
    public static void saveDoxologyCount() {
        try {
            //... Open the Record Store ...//
            RecordStore recordStore = RecordStore.openRecordStore("Azkar_DB", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(baos);
            dataStream.writeInt(doxologyCount);
            byte[] bytes = baos.toByteArray();
            // The bytes are taken before flush. This works because DataOutputStream writes
            // straight through to the byte array, so the array already holds all four bytes.
            recordStore.setRecord(3, bytes, 0, bytes.length);
            dataStream.flush();
            baos.reset();
            dataStream.close();
            baos.close();
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException ep) {
            ep.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as saveDoxologyCount, for record 4 holding alarmActive as an int.
     */
    public static void saveAlarmActive() {
        try {
            //... Open the Record Store ...//
            RecordStore recordStore = RecordStore.openRecordStore("Azkar_DB", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(baos);
            dataStream.writeInt(alarmActive);
            byte[] bytes = baos.toByteArray();
            recordStore.setRecord(4, bytes, 0, bytes.length);
            dataStream.flush();
            baos.reset();
            dataStream.close();
            baos.close();
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException ep) {
            ep.printStackTrace();
        }
    }

    /**
     * Writes morningTime to record 5 as an 8-byte long. Only its time of day matters, because
     * AzkarMidlet moves it onto today's date before use.
     */
    public static void saveMorningTime() {
        try {
            //... Open the Record Store ...//
            RecordStore recordStore = RecordStore.openRecordStore("Azkar_DB", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(baos);
            dataStream.writeLong(morningTime);
            byte[] bytes = baos.toByteArray();
            recordStore.setRecord(5, bytes, 0, bytes.length);
            dataStream.flush();
            baos.reset();
            dataStream.close();
            baos.close();
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException ep) {
            ep.printStackTrace();
        }
    }

    /**
     * Writes eveningTime to record 6 as an 8-byte long, the counterpart of saveMorningTime.
     */
    public static void saveEveningTime() {
        try {
            //... Open the Record Store ...//
            RecordStore recordStore = RecordStore.openRecordStore("Azkar_DB", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(baos);
            dataStream.writeLong(eveningTime);
            byte[] bytes = baos.toByteArray();
            recordStore.setRecord(6, bytes, 0, bytes.length);
            dataStream.flush();
            baos.reset();
            dataStream.close();
            baos.close();
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException ep) {
            ep.printStackTrace();
        }
    }
}
