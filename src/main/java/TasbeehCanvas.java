/*
 * Counts recitations over three pages, each shown as a full image with the current count drawn on
 * it. A page's audio clip is played when it first paints. The OK command raises count up to
 * maxCount; the press after that sets soundPending and advances page, wrapping from the third page
 * to the first. paint then plays that page's clip, resets count to zero and clears soundPending,
 * so sound and reset happen once per page change. Back closes any playing clip and returns to the
 * screen given at construction.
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

public final class TasbeehCanvas extends Canvas implements CommandListener
{
    Displayable previous;
    AzkarMidlet midlet;
    /**
     * Starts true so the first paint plays the first page's clip.
     */
    boolean soundPending = true;
    int page = 0;
    Command backCommand;
    Command countCommand;
    private Image page1Image;
    private Image page2Image;
    private Image page3Image;
    private int count;
    /**
     * Read once when the canvas is created; later setting changes apply only to a new instance.
     */
    private int maxCount = SettingsStore.doxologyCount;
    /**
     * Level passed to VolumeControl, whose range is 0 to 100.
     */
    public int volume = 100;
    VolumeControl volumeControl;
    Player player;
    public TasbeehCanvas( AzkarMidlet midlet, Displayable previous )
    {
        setTitle(Translations.translate("doxology"));
        this.previous = previous;
        this.midlet = midlet;
        backCommand = new Command( "رجوع", Command.BACK , 0);
        countCommand = new Command( "عداد", Command.OK	 , 0);
        addCommand( backCommand );
        addCommand( countCommand );
        setCommandListener( this );
        loadImages();
    }
    private void loadImages()
    {
        try
        {
            page1Image = Image.createImage( "/t1.PNG" );
            page2Image = Image.createImage( "/t2.PNG" );
            page3Image = Image.createImage( "/t3.PNG" );            
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Empty, so keys have no effect here; counting and leaving go through the commands.
     */
    protected final void keyPressed(int keyCode)
    {

    }
    protected final void paint( Graphics g )
    {
        switch (page)
        {
        case 0:
            g.drawImage( page1Image, 0, 0, Graphics.TOP | Graphics.LEFT );
            if( soundPending )
            {
                playSound("T1.amr", "audio/amr");
                count = 0;
                soundPending = !soundPending;
            }
            break;
        case 1:
            g.drawImage( page2Image, 0, 0, Graphics.TOP | Graphics.LEFT );
            if( soundPending )
            {
                playSound("T2.amr", "audio/amr");
                count = 0;
                soundPending = !soundPending;
            }
            break;
        case 2:
            g.drawImage( page3Image, 0, 0, Graphics.TOP | Graphics.LEFT );
            if( soundPending )
            {
                playSound("T4.amr", "audio/amr");
                count = 0;
                soundPending = !soundPending;
            }
            break;
        }
        // The count is drawn after the page image so it appears on top.
        g.drawString( "" + count, 110, 210, Graphics.TOP|Graphics.LEFT );
    }
    private void playSound(String soundName, String type)
    {
        if( soundName == null )
            return;
        stopPlayer();
        try
        {
            // The clip name has no leading slash, so Class.getResourceAsStream resolves it
            // relative to this class's package.
            player = Manager.createPlayer(getClass().getResourceAsStream(soundName), type);
            player.realize();
            player.start();
            volumeControl = (VolumeControl) player.getControl("VolumeControl");
            // If the player offers no VolumeControl, the lookup returns null, this call throws,
            // and the catch closes the player.
            volumeControl.setLevel(volume);
        } 
        catch (Exception e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    private void stopPlayer()
    {
        if( player != null )
        {
            player.close();
            player = null;
        }
    }

    public final void commandAction( Command c , Displayable d )
    {
        if( c == backCommand )
        {
            stopPlayer();
            Display.getDisplay( midlet ).setCurrent( previous );
        }
        else if( c == countCommand )
        {
            // With maxCount 33, presses raise count to 33. The 34th press changes page instead,
            // and the next paint resets count to 0.
            if( count < maxCount )
                ++count;
            else
            {
                // count reached: move to the next page and play its sound on the next paint
                soundPending = true;
                page = page < 2 ? page + 1 : 0;
            }
            repaint();
        }
    }
}
