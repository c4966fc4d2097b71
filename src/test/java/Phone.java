import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts AzkarMidlet as the phone does, through MicroEmulator headless in this JVM, with the
 * record store in memory. Surefire gives each test class its own JVM, so each starts afresh.
 */
final class Phone {

    static AzkarMidlet start() throws Exception {
        Thread host = new Thread(() -> Headless.main(new String[] {
                "--rms", "memory", "--appclassloader", "system", "AzkarMidlet" }));
        host.start();
        host.join(30000);
        return (AzkarMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Lets the display carry out what was asked of it, then returns its screen as the type. */
    static <T extends Displayable> T shown(AzkarMidlet midlet, Class<T> type) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(done::countDown);
        if (!done.await(5, TimeUnit.SECONDS)) {
            throw new AssertionError("the display did not answer");
        }
        return type.cast(Display.getDisplay(midlet).getCurrent());
    }

    /** Clears the settings in memory, then reads them again from the record store. */
    static void reload(AzkarMidlet midlet) {
        SettingsStore.doxologyCount = -1;
        SettingsStore.alarmActive = -1;
        SettingsStore.morningTime = -1;
        SettingsStore.eveningTime = -1;
        new SettingsStore(midlet).loadSettings();
    }

    /** Reads a private field of a screen, such as the entries a viewer loaded. */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
