/*
 * Shows a full-screen alarm picture chosen by the screen id and plays an AMR sound each time it is
 * painted. The constructor loads the one image its id needs, and paint starts the sound through
 * playSound before drawing that image. The shared player field lets stopPlayer close whatever is
 * playing before a new sound starts or before the back command leaves for the main menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class AlarmCanvas extends Canvas implements CommandListener {

    // current Screen ID
    int screenId;
    // the first screen background image
    Image firstImage;
    // the second screen background image
    Image secondImage;
    // the midlet
    AzkarMidlet midlet;
    //...Commands...//
    Command backCommand;
    public int volume=100;
    /*Using the VolumeControl to control the sound volume*/
    VolumeControl volumeControl;
    Player player;

    public AlarmCanvas(int id, AzkarMidlet midlet) {
        screenId = id;
        this.midlet = midlet;
        backCommand = new Command("رجوع", Command.BACK, 0);
        addCommand(backCommand);
        setCommandListener(this);
        loadImages();
    }

    /**
     * Only ids 0 and 1 load an image. Any other id leaves both image fields null, and a failed
     * load leaves its field null the same way because the exception is swallowed.
     */
    private void loadImages() {
        try {
            switch (screenId) {
                case 0:
                    firstImage = Image.createImage("/a1.png");
                    break;
                case 1:
                    secondImage = Image.createImage("/a2.png");
                    break;
            }
        } catch (Exception exception) {
        }
    }

    /**
     * The sound is started from paint, so every repaint closes the player and starts a new one.
     */
    protected final void paint(Graphics graphics) {
        playSound("alarm.amr", "audio/amr");
        switch (screenId) {
            case 0:
                graphics.drawImage(firstImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                graphics.drawImage(secondImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the old player first so at most one player is held. It then realizes and starts a new
     * one from the resource and sets its level from the volume field, which is 100 by default on
     * the 0 to 100 scale of VolumeControl. Any failure prints the trace and closes the half-built
     * player.
     */
    private void playSound(String soundFileName, String type) {
        if (soundFileName == null) {
            return;
        }
        stopPlayer();
        try {
            player =
                    Manager.createPlayer(getClass().getResourceAsStream(soundFileName),
                    type);
            player.realize();
            player.start();

            volumeControl = (VolumeControl) player.getControl("VolumeControl");
            volumeControl.setLevel(volume);
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            // Stopping first keeps the alarm from sounding on after this canvas is replaced.
            stopPlayer();
            Display.getDisplay(midlet).setCurrent(new MainMenu(midlet));
        }
    }
}
