/*
 * Full-screen tally counter: each count command raises the number drawn over a background image
 * until it reaches the configured target. The next press then switches to the following image in a
 * cycle of three and starts again from zero. commandAction changes the state and paint applies the
 * pending reset.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CounterCanvas extends Canvas implements CommandListener {

	Displayable previous; // the previous screen before generating counter	
	AzkarMidlet midlet;
	/**
	 * Starts true so the first paint shows 0; set again when a round finishes and cleared by paint
	 * once count is zeroed.
	 */
	boolean resetPending = true;
	int imageIndex = 0;
	Command backCommand;
	Command countCommand;
	private Image image1, image2, image3;
	private int count;				 
	/**
	 * Read once when the canvas is built, so changing the count in the settings only affects
	 * counters opened afterwards.
	 */
	private int target = SettingsStore.doxologyCount;				
	
	public CounterCanvas(AzkarMidlet midlet, Displayable previous) {
		this.previous = previous;
		this.midlet = midlet;

		backCommand = new Command("رجوع", Command.BACK, 0);
		countCommand = new Command("عداد", Command.OK, 0);

		this.addCommand(backCommand);
		this.addCommand(countCommand);

		this.setCommandListener(this);

		loadImages();
	}

	private void loadImages() {
		try {
			// If any image fails to load, the error is only printed and the images not yet
			// assigned stay null.
			this.image1 = Image.createImage("/t1.PNG");
			this.image2 = Image.createImage("/t2.PNG");
			this.image3 = Image.createImage("/t3.PNG");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected final void keyPressed(int keyCode) {
	}

	protected final void paint(Graphics g) {

		
		switch (imageIndex) {
			case 0:
				g.drawImage(image1, 0, 0, Graphics.TOP | Graphics.LEFT);
				if (resetPending) {
					count = 0;
					resetPending = !resetPending;
				}

				break;


			case 1:
				g.drawImage(image2, 0, 0, Graphics.TOP | Graphics.LEFT);
				if (resetPending) {
					count = 0;
					resetPending = !resetPending;
				}
				break;
			case 2:
				g.drawImage(image3, 0, 0, Graphics.TOP | Graphics.LEFT);
				if (resetPending) {
					count = 0;
					resetPending = !resetPending;
				}
				break;
		}
		
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM));

		// The count is drawn at a fixed position over the top-left-anchored image.
		g.drawString(count + "", 59, 95, Graphics.TOP | Graphics.LEFT);

	}

	
		
	public final void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			Display.getDisplay(midlet).setCurrent(previous);
		} else if (command == countCommand) {
		
			if (count < target) {
				count++;
			} else {		
				resetPending = !resetPending;
				imageIndex = imageIndex < 2 ? imageIndex+1 : 0;							
			}
			this.repaint();
		}
	}
}
