/*
 * Shows one text entry at a time from a resource file, with a heading, a page counter and arrow
 * images, and goes back to a given screen on leaving. The constructor loads the images and reads
 * every entry into the entries vector. keyPressed moves index through that vector and repaints.
 * paint splits the current entry on '|' into lines, which drawLines places right-aligned down the
 * screen, styling each by its first character.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ZikrViewer extends Canvas implements CommandListener
{
    private AzkarMidlet midlet;
    private Vector entries;
    private InputStream input;
    private DataInputStream dataInput;
	//Background image
	private Image backgroundImage;
	// navigation images
	private Image previousImage;
	private Image nextImage;
	
    private Command backCommand;
	private Displayable returnScreen;
	// heading drawn at the top of the screen
	private String title;
    
    // Entry index;
    private int index = 0;

	public ZikrViewer(AzkarMidlet midlet,StringBuffer fileName,Displayable screen,String heading){
		this.setFullScreenMode(true);
		this.midlet = midlet;
		this.returnScreen = screen;
		title = heading;
//load entries
entries = new Vector();
// creating commands
backCommand = new Command("رجوع",Command.BACK,0);
setCommandListener(this);
//load images
loadImages();
//Load text
loadText(fileName);
index = 0;
	}
	private void loadImages(){
		try
		{
			backgroundImage = Image.createImage("/z.PNG");
			previousImage = Image.createImage("/Privous.png");
			nextImage = Image.createImage("/next.png");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads length-prefixed UTF strings with readUTF until one equals EOF, which is not stored. If
	 * the stream ends or fails first, the entries read so far are kept and the exception is
	 * printed.
	 */
	private void loadText(StringBuffer fileName){
		if (fileName == null) return;
		String line = null;
		input = getClass().getResourceAsStream(fileName.toString());
		System.out.println(fileName.toString());
		dataInput = new DataInputStream(input);
		try
		{
			while((!(line = dataInput.readUTF()).equals("EOF")))
			{
				entries.addElement(line);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try { dataInput.close(); } catch (Exception e) {}
		}
		
	}
	protected final void keyPressed(int keyCode){
		// Key code -7 goes back to the return screen; every other key is mapped to a game action.
		if(keyCode == -7){
		Display.getDisplay(midlet).setCurrent(returnScreen);
	}
	else
	{
		// Game action LEFT moves to the next entry and RIGHT to the previous one, matching
		// right-to-left reading. The index always stays between 0 and size-1.
		switch (getGameAction(keyCode))
		{
			case LEFT:
				if(index<entries.size()-1)
					index++;
					// This break runs whether or not index changed, so LEFT never falls through
					// into RIGHT.
					break;
			case RIGHT: if(index>0)
				index--;
				break;
				
		}
	}
	this.repaint();
	}
	protected final void paint(Graphics graphics){

		//draw Image
		graphics.drawImage(backgroundImage,0,0, Graphics.TOP|Graphics.LEFT);
	//Draw heading
	graphics.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD | Font.STYLE_UNDERLINED,Font.SIZE_MEDIUM));
	graphics.drawString(title,getWidth()/2,3,Graphics.TOP | Graphics.HCENTER);
//draw navigaion images if possible
	if(entries.size()>1){
		if(index!=entries.size()-1){
	graphics.drawImage(nextImage,0,this.getHeight()-previousImage.getHeight(), Graphics.TOP|Graphics.LEFT);
}
	if(index!=0){
		graphics.drawImage(previousImage,previousImage.getWidth(),this.getHeight()-nextImage.getHeight(), Graphics.TOP|Graphics.LEFT);
	}
	}
	// The counter shows the total before the current position, so 12 entries at index 0 read 12-1.
	Font textFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	graphics.setFont(textFont);
	//draw Page count
	graphics.drawString((entries.size()+"-"+(index+1)),2,this.getHeight()-textFont.getHeight()-2,Graphics.TOP | Graphics.LEFT);
	//draw back text
	graphics.drawString("رجوع",this.getWidth()-textFont.stringWidth("رجوع")-3,this.getHeight()-textFont.getHeight()-3,Graphics.TOP | Graphics.LEFT);

	// draw the entry, if there is one
	if(entries.isEmpty()) return;
	//separate lines;
	Vector lines = new Vector();
	// Each '|' ends a line: *Title|text|-note becomes the three lines *Title, text and -note,
	// while an entry without '|' stays one line.
	String strLine = (String)entries.elementAt(index);
	int separatorIndex;
	while((separatorIndex=strLine.indexOf("|"))!=-1){
		lines.addElement(strLine.substring(0,separatorIndex));
		strLine = strLine.substring(separatorIndex+1);
	}
	lines.addElement(strLine);
	drawLines(graphics,lines);
	}
	// Draw lines and extract meta data
	private void drawLines(Graphics g,Vector lines){
		Font textFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
		g.setFont(textFont);
		// Lines start 25 pixels down, and each one moves the next down by the height of the medium
		// bold font, even when it was drawn in the smaller font.
		int position = 25;
		StringBuffer strBuffer;
		for(int i = 0;i<lines.size();i++){
			strBuffer = new StringBuffer((String)lines.elementAt(i));
			// A leading * draws the rest in blue, underlined, small bold type, and a leading -
			// draws it in red. Both lose that first character, and the font and colour go back to
			// bold black for the next line.
			if(strBuffer.charAt(0) == '*'){
				strBuffer.deleteCharAt(0);
				g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD | Font.STYLE_UNDERLINED,Font.SIZE_SMALL));
				g.setColor(0,0,255);
				g.drawString(strBuffer.toString(),this.getWidth()-7,position, Graphics.TOP| Graphics.RIGHT);
				// restore font and colour
				g.setFont(textFont);
				g.setColor(0,0,0);
				
			}else if(strBuffer.charAt(0) == '-'){
				strBuffer.deleteCharAt(0);
				g.setColor(255,0,0);
				g.drawString(strBuffer.toString(),this.getWidth()-7,position,Graphics.TOP|Graphics.RIGHT);
				g.setColor(0,0,0);
			}
			else
			{
				g.drawString((String)lines.elementAt(i),this.getWidth()-7,position,Graphics.TOP|Graphics.RIGHT);
			}
			position +=textFont.getHeight();
		}
	}
	public final void commandAction(Command command, Displayable displayable){
		if(command == backCommand){
			Display.getDisplay(midlet).setCurrent(returnScreen);
		}
	
	}
}
