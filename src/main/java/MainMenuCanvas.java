/*
 * Shows the main menu as a background image with one of five highlighted button images drawn over
 * it, and routes every command from the menu and from the screens it opens. The up and down keys
 * move the highlight. The selected item is kept as the y coordinate of its highlight, and
 * keyPressed, paint and commandAction all use the same five values. The View command is shared
 * with the image grid this class builds, so commandAction tells the two apart by the current
 * displayable. The instructions form is refilled from a bundled resource each time it is opened.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuCanvas extends Canvas implements CommandListener {
    AzkarMidlet midlet;
    Command viewCommand;
    Command settingsCommand;
    Command backCommand;
    private Display display;
    private Image menuImage;
    private Image button1Image;
    private Image button2Image;
    private Image button3Image;
    private Image button4Image;
    private Image button5Image;
    /**
     * Y coordinate of the highlighted button; only 45, 85, 125, 165 and 205 are drawn or acted on.
     */
    private int selection;
    /**
     * Distance moved per key press, taken from the height of the second button image.
     */
    private int step;
    private ZikrSelector itemScreen;
    private Command exitCommand;
    Alert exitAlert;
    Command yesCommand;
    Command noCommand;
    Command aboutCommand;
    Alert aboutAlert;
    Command instructionsCommand;
    Form instructionsForm;
    Command instructionsBackCommand;
	/**
	 * Stream fields used only inside readLines; each call replaces them.
	 */
	InputStream is;
	DataInputStream dis;
	/**
	 * Lines read from the instructions resource, cleared before each load.
	 */
	Vector lines = new Vector();
	
    public MainMenuCanvas(AzkarMidlet midlet) {
        try {
            // Starts on the first button, whose highlight sits at y = 45.
            selection = 45;
            setTitle(Translations.translate("Azkar"));
            this.midlet = midlet;
            this.display = Display.getDisplay(midlet);
            this.itemScreen = new ZikrSelector(midlet);
            this.viewCommand = new Command(Translations.translate("View"), Command.OK, 0);
            this.settingsCommand = new Command(Translations.translate("Setting"), Command.OK, 2);
            this.backCommand = new Command(Translations.translate("Back"), Command.BACK, 0);
            addCommand(viewCommand);
            addCommand(settingsCommand);
            setCommandListener(this);
            aboutCommand = new Command(Translations.translate("About"), Command.HELP, 1);
            addCommand( aboutCommand );
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Images load after the try block, and loadImages ignores IOException, so a missing
        // /B2.PNG leaves button2Image null and the getHeight call below throws.
        loadImages();
        step = button2Image.getHeight();
        System.out.println("Se  :  " + step );
        
        exitCommand = new Command(Translations.translate("Exit"), Command.EXIT, 1);
        addCommand( exitCommand );
        exitAlert = new Alert( Translations.translate("Confirm") );
        exitAlert.setType( AlertType.WARNING );
        yesCommand = new Command( Translations.translate("Yes") , Command.SCREEN , 1 );
        noCommand = new Command( Translations.translate("No") , Command.CANCEL , 1);
        exitAlert.addCommand( yesCommand );
        exitAlert.addCommand( noCommand );
        // Yes and No on the alert come back to this listener, which destroys the midlet or shows
        // the menu again.
        exitAlert.setCommandListener( this );
        exitAlert.setString( Translations.translate("ExitConfirmation") );
        
        aboutAlert = new Alert( Translations.translate("About"), Translations.translate("AboutText"), null, AlertType.INFO );
        instructionsForm = new Form( Translations.translate("Instractions") ); 
        instructionsCommand = new Command( Translations.translate("Instractions") , Command.HELP, 1 );
        addCommand( instructionsCommand );
        instructionsBackCommand = new Command(Translations.translate("Back"), Command.BACK , 1);
        instructionsForm.addCommand( instructionsBackCommand );
        instructionsForm.setCommandListener(this);
    }
    private void loadImages() 
	{
		try 
		{
			menuImage = Image.createImage( "/MainMenu.PNG" );
			button1Image = Image.createImage( "/B1.PNG" );
			button2Image = Image.createImage( "/B2.PNG" );
			button3Image = Image.createImage( "/B3.PNG" );
			button4Image = Image.createImage( "/B4.PNG" );
			button5Image = Image.createImage( "/B5.PNG" );
		}
		catch (IOException e) 
		{
		}
	}
    protected final void keyPressed(int keyCode) 
	{
		switch( getGameAction(keyCode))
		{
		case UP:
		{
			// Moving up from the first button wraps to the last. A step lands on a drawn position
			// only when step is 40, e.g. 85 - 40 = 45.
			if( selection == 45 )
				selection = 205;
			else
			selection-=step; 
			break;
		}
		case DOWN:
		{
			// Moving down from the last button wraps to the first; with step 40, 165 + 40 = 205
			// and the next press gives 45.
			if( selection == 205 )
				selection = 45;
			else
			selection+=step; 
			break;
		}
		}
		repaint(); 
	}
    protected final void paint(Graphics g) 
    {
		g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		// A selection outside the five values draws only the background.
		switch( selection )
		{
		case 45:
		{
			g.drawImage(button1Image, 0, 45 , Graphics.TOP | Graphics.LEFT);
			break;
		}
		case 85:
		{
			g.drawImage(button2Image, 0, 85 , Graphics.TOP | Graphics.LEFT);
			break;
		}
		case 125:
		{
			g.drawImage(button3Image, 0, 125 , Graphics.TOP | Graphics.LEFT);
			break;
		}
		case 165:
		{
			g.drawImage(button4Image, 0, 165 , Graphics.TOP | Graphics.LEFT);
			break;
		}
		case 205:
		{
			g.drawImage(button5Image, 0, 205 , Graphics.TOP | Graphics.LEFT);
			break;
		}
		}			
	}
	
	public final void commandAction( Command c, Displayable d )
	{
		if( c == this.viewCommand )
		{
			// View is also attached to the image grid, so the current screen decides whether this
			// is a menu choice or a grid choice.
			if( display.getCurrent() instanceof MainMenuCanvas )
			{
				
				switch( selection )
				{
				case 45:
				{
					// The first three buttons open the same selector on fixed entries 100 to 102,
					// with this menu as the screen to return to.
					itemScreen.select( 100 );
					itemScreen.setBackScreen( this );
					display.setCurrent( itemScreen );
					break;
				}
				case 85:
				{
					itemScreen.select( 101 );
					itemScreen.setBackScreen( this );
					display.setCurrent( itemScreen );
					break;
				}
				case 125:
				{
					itemScreen.select( 102 );
					itemScreen.setBackScreen( this );
					display.setCurrent( itemScreen );
					break;
				}
				case 165:
				{
					// The fourth button builds a grid of 19 image pairs from /E<i>_0.png and
					// /E<i>.png for i from 0 to 18. If any image fails to load, the exception is
					// printed and the menu stays shown.
					ImagePair[] images = new ImagePair[19];
					for (int i = 0; i < images.length; i++)
						images[i] = new ImagePair();
					try{
					Image image;
					for( int i = 0; i < images.length; i++ )
					{
						image = Image.createImage( "/E"+i+"_"+"0"+".png" );
						images[i].setFirst( image );
						images[i].setSecond( Image.createImage( "/E"+i+".png" ) );
					}
					ImageGrid grid = new ImageGrid( images, 10, 5,  null );
					// Back on the grid returns to this menu. View on the grid comes back here and
					// takes the ImageGrid branch below.
					grid.addCommand( this.backCommand );
					grid.addCommand( this.viewCommand );
					grid.setCommandListener( this );
					display.setCurrent( grid );
					}catch (Exception e)
					{
						e.printStackTrace();
					}
					break;
				}
				case 205:
				{
					// A new counting screen is created on every visit, so its count and page start
					// fresh.
					display.setCurrent( new TasbeehCanvas( this.midlet, this ) );
					break;
				}
				}
				repaint();
			}else if(  display.getCurrent() instanceof ImageGrid )
			{
				ImageGrid grid = (ImageGrid) display.getCurrent();
				// The selector's back screen is the grid, so leaving it returns to the grid rather
				// than to the menu.
				this.itemScreen.select( grid.selectedIndex() );
				itemScreen.setBackScreen( grid );
				Display.getDisplay( this.midlet ).setCurrent( this.itemScreen );
			}else return;
		}else if( c == this.settingsCommand )
		{
			this.display.setCurrent( new SettingsScreen( this.midlet , this) );
		}else if( c == exitCommand )
		{
			this.display.setCurrent( this.exitAlert );
		}
		else if( c == yesCommand )
		{
			this.midlet.destroyApp( true );
		}
		else if( c == noCommand )
		{
			display.setCurrent( this );
		}else if( c == aboutCommand )
		{
			display.setCurrent( aboutAlert );
		}else if( c == backCommand )
		{
			display.setCurrent( this );
		}else if( c == instructionsCommand )
		{
			// The instructions are re-read on every open.
			loadInstructions();
			display.setCurrent( instructionsForm );
		}else if( c == instructionsBackCommand )
		{
			display.setCurrent( this );
		}else return;
	}
	private void loadInstructions()
	{
		// lines and the form are emptied first, so every call shows the text once.
		lines.removeAllElements();
		instructionsForm.deleteAll();
		readLines("/helpAr");
		for( int i = 0; i < lines.size() ; i++ )
        {
            instructionsForm.append( lines.elementAt( i ) + "\n" );
        }
	}
	// Reads UTF strings from the resource until the "EOF" marker.
	private void readLines(String fileName) 
	{
		if( fileName == null )
			return;
		
		is = getClass().getResourceAsStream(fileName);
		System.out.println( fileName );
		dis = new DataInputStream(is);
		String line = null;
		try {
			// Each entry must be stored as a two-byte length followed by modified UTF-8, as
			// readUTF expects. If the stream ends before "EOF", the exception is caught and the
			// lines read so far are kept.
			while( !(line =dis.readUTF()).equals("EOF"))
			{
				lines.addElement(line);
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try { dis.close(); } catch (Exception e) {}
		}
		
	}
}
