/*
 * Opens each reading entry of the main menu on one shared MIDlet and walks the ZikrViewer it
 * shows, reading the viewer's private entries, title and index fields through reflection. read
 * selects an entry, checks the entry count and the heading of the first entry, then pages through
 * the entries with the keys mapped to LEFT and RIGHT and leaves with key -7. Further tests paint a
 * viewer with no entries, open a supplication from its own submenu, and open the instructions form
 * twice.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReadingTest {

    static AzkarMidlet midlet;

    /**
     * Replaced by the supplication test, because leaving the submenu builds a new main menu and
     * later tests must act on the screen that is actually shown.
     */
    static MainMenu menu;

    @BeforeClass
    public static void start() throws Exception {
        midlet = Phone.start();
        menu = Phone.shown(midlet, MainMenu.class);
    }

    @Test
    public void morningAzkar() throws Exception {
        read(0, "*أذكار الصباح", 5);
    }

    @Test
    public void eveningAzkar() throws Exception {
        read(1, "*أذكار المساء", 4);
    }

    @Test
    public void sayyidAlIstighfar() throws Exception {
        read(2, "*سيد الاستغفار", 2);
    }

    /** Opens a menu entry, checks its entries, pages through them and returns with key -7. */
    private static void read(int entry, String heading, int entries) throws Exception {
        menu.setSelectedIndex(entry, true);
        // Selecting the entry and then sending SELECT_COMMAND repeats what the phone does when
        // select is pressed on the highlighted item.
        menu.commandAction(List.SELECT_COMMAND, menu);
        ZikrViewer viewer = Phone.shown(midlet, ZikrViewer.class);
        // The loaded entries are strings; the heading of each reading's first entry begins with
        // '*'.
        Vector loaded = (Vector) Phone.field(viewer, "entries");
        assertEquals(entries, loaded.size());
        assertTrue(((String) loaded.elementAt(0)).startsWith(heading));
        // The viewer's title is the label of the menu entry that opened it.
        assertEquals(menu.getString(entry), Phone.field(viewer, "title"));

        // The LEFT key moves to the next entry and the RIGHT key moves back.
        int next = viewer.getKeyCode(Canvas.LEFT);
        int previous = viewer.getKeyCode(Canvas.RIGHT);
        // A 176 by 220 off-screen image serves as the target for every paint call.
        Graphics graphics = Image.createImage(176, 220).getGraphics();
        // Going back from the first entry must leave index at 0, which the first pass of the loop
        // asserts.
        viewer.keyPressed(previous);
        // Each pass checks the index, paints that entry, then advances; with 2 entries the index
        // runs 0, 1, and the final advance leaves it at 1.
        for (int page = 0; page < entries; page++) {
            assertEquals(page, Phone.field(viewer, "index"));
            viewer.paint(graphics);
            viewer.keyPressed(next);
        }
        // Advancing past the last entry does not move the index beyond entries - 1.
        assertEquals(entries - 1, Phone.field(viewer, "index"));
        viewer.keyPressed(previous);
        assertEquals(entries - 2, Phone.field(viewer, "index"));

        // Key -7 returns to the menu that was handed to the viewer, the same instance.
        viewer.keyPressed(-7);
        assertSame(menu, Phone.shown(midlet, MainMenu.class));
    }

    @Test
    public void viewerWithoutEntriesStillPaints() throws Exception {
        // No resource exists at "/missing", so the viewer has no entries; painting it must still
        // complete without an exception.
        ZikrViewer viewer = new ZikrViewer(midlet, new StringBuffer("/missing"), menu, "");
        viewer.paint(Image.createImage(176, 220).getGraphics());
    }

    @Test
    public void supplicationOpensItsOwnFileAndBackBuildsANewMenu() throws Exception {
        menu.setSelectedIndex(3, true);
        menu.commandAction(List.SELECT_COMMAND, menu);
        SupplicationMenu supplications = Phone.shown(midlet, SupplicationMenu.class);
        // The submenu lists 19 supplications; index 17 is the eighteenth.
        assertEquals(19, supplications.size());

        supplications.setSelectedIndex(17, true);
        supplications.commandAction(List.SELECT_COMMAND, supplications);
        ZikrViewer viewer = Phone.shown(midlet, ZikrViewer.class);
        assertEquals("دعاء السفر", Phone.field(viewer, "title"));
        Vector loaded = (Vector) Phone.field(viewer, "entries");
        assertTrue(((String) loaded.elementAt(0)).startsWith("الله أكبر"));
        viewer.paint(Image.createImage(176, 220).getGraphics());

        // Key -7 returns to the submenu, because that is the screen this viewer was given to
        // return to.
        viewer.keyPressed(-7);
        assertSame(supplications, Phone.shown(midlet, SupplicationMenu.class));
        supplications.commandAction(supplications.backCommand, supplications);
        MainMenu previousMenu = menu;
        menu = Phone.shown(midlet, MainMenu.class);
        assertNotSame(previousMenu, menu);
    }

    @Test
    public void instructionsShowTheHelpLinesOnce() throws Exception {
        // Opening the form twice checks that the help lines are not added again: the size stays 6
        // on the second opening.
        for (int opened = 0; opened < 2; opened++) {
            menu.commandAction(menu.instructionsCommand, menu);
            Form form = Phone.shown(midlet, Form.class);
            assertEquals(6, form.size());
            assertEquals("رجوع: العودة إلى القائمة\n", ((StringItem) form.get(3)).getText());
            // The form's back command is handled by the menu, with the form passed as the source
            // screen.
            menu.commandAction(menu.backCommand, form);
            assertSame(menu, Phone.shown(midlet, MainMenu.class));
        }
    }
}
