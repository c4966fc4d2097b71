/*
 * Opens the tasbeeh canvas from main menu entry 4 and presses its count command. Once the count
 * has reached the stored doxologyCount, the next press resets it to 0 and turns to the next page,
 * and the pages cycle 0, 1, 2. With the default of 33, four rounds of 34 presses visit pages 0, 1,
 * 2, 0 and end on page 1. Reopened with the count set to 99, it turns only on the hundredth press.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class TasbeehTest {

    @Test
    public void countsToTheStoredCountThenTurnsThePageAndBackReturns() throws Exception {
        AzkarMidlet midlet = Phone.start();
        MainMenu menu = Phone.shown(midlet, MainMenu.class);
        TasbeehCanvas tasbeeh = open(midlet, menu);
        assertEquals("تسبيح", tasbeeh.getTitle());
        for (int page = 0; page < 4; page++) {
            // page % 3 shows the fourth round starting back on page 0.
            assertEquals(page % 3, tasbeeh.page);
            tasbeeh.paint(Image.createImage(176, 220).getGraphics());
            assertEquals(0, Phone.field(tasbeeh, "count"));
            press(tasbeeh, 33);
            assertEquals(33, Phone.field(tasbeeh, "count"));
            press(tasbeeh, 1);
        }
        // Four page turns from page 0 end on page 4 mod 3, which is 1.
        assertEquals(1, tasbeeh.page);
        tasbeeh.commandAction(tasbeeh.backCommand, tasbeeh);
        assertSame(menu, Phone.shown(midlet, MainMenu.class));

        // Set in memory only; the canvas opened next counts to 99.
        SettingsStore.doxologyCount = 99;
        tasbeeh = open(midlet, menu);
        press(tasbeeh, 99);
        assertEquals(99, Phone.field(tasbeeh, "count"));
        // Reopening starts on page 0, and 99 presses do not yet turn the page.
        assertEquals(0, tasbeeh.page);
        press(tasbeeh, 1);
        assertEquals(1, tasbeeh.page);
        assertEquals(0, Phone.field(tasbeeh, "count"));
    }

    private static TasbeehCanvas open(AzkarMidlet midlet, MainMenu menu) throws Exception {
        menu.setSelectedIndex(4, true);
        menu.commandAction(List.SELECT_COMMAND, menu);
        TasbeehCanvas tasbeeh = Phone.shown(midlet, TasbeehCanvas.class);
        // serviceRepaints makes the pending paint run before the first press.
        tasbeeh.serviceRepaints();
        return tasbeeh;
    }

    /** Presses the count command, letting the phone repaint after each press. */
    private static void press(TasbeehCanvas tasbeeh, int times) {
        for (int i = 0; i < times; i++) {
            tasbeeh.commandAction(tasbeeh.countCommand, tasbeeh);
            tasbeeh.serviceRepaints();
        }
    }
}
