import java.lang.reflect.Field;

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
        new Thread(() -> Headless.main(new String[] {
                "--rms", "memory", "--appclassloader", "system", "AzkarMidlet" })).start();
        for (int i = 0; i < 200; i++) {
            if (MIDletBridge.getCurrentMIDlet() instanceof AzkarMidlet) {
                AzkarMidlet midlet = (AzkarMidlet) MIDletBridge.getCurrentMIDlet();
                if (Display.getDisplay(midlet).getCurrent() instanceof MainMenu) {
                    return midlet;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("AzkarMidlet did not show its main menu");
    }

    /** Waits for the display to show a screen of the given type and returns it. */
    static <T extends Displayable> T shown(AzkarMidlet midlet, Class<T> type) throws Exception {
        Displayable current = null;
        for (int i = 0; i < 100; i++) {
            current = Display.getDisplay(midlet).getCurrent();
            if (type.isInstance(current)) {
                return type.cast(current);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("shown: " + current + ", expected a " + type.getName());
    }

    /** Reads a private field of a screen, such as the entries a viewer loaded. */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
