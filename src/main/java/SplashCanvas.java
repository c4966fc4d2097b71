/*
 * Shows a full-screen splash image, then hands the display to the main menu when two seconds pass,
 * a key is pressed or the screen is touched. The timer is started each time the canvas becomes
 * visible. The key and touch handlers and dismiss all go through showExitOrReturn, which cancels
 * the timer before switching screens. Depending on AlarmSettings.showAboutAlert, the menu is
 * either shown directly or behind an about alert that stays until dismissed.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas 
{
	private AzkarMidlet midlet;
	private MainMenuCanvas menu;
	private Timer timer;
	private Image image;
	
	public SplashCanvas(AzkarMidlet midlet, MainMenuCanvas menu) 
	{
		setFullScreenMode(true);
		this.midlet = midlet;
		this.menu = menu;
		timer = new Timer();
		try
		{
            image = Image.createImage( "/S.png" );
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	protected final void paint(Graphics g) 
	{
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	private void showExitOrReturn()
	{
		// Cancelling discards the pending scheduled task.
		timer.cancel();
	    if( AlarmSettings.showAboutAlert )
	    {
	    	Alert aboutAlert = new Alert( "\u0646\u0628\u0630\u0647 \u0639\u0646 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c",
	    			"\u0645\u062d\u062a\u0648\u064a\u0627\u062a \u0647\u0630\u0627 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c\n\u062a\u0640\u0640\u0645\u062a \u0645\u0631\u0627\u062c\u0639\u062a\u0647\u0627\n\u0628\u0648\u0627\u0633\u0637\u0640\u0640\u0647  \u0627\u0644\u0623\u0632\u0647\u0640\u0640\u0640\u0640\u0640\u0631\n  \u0627\u0644\u0634\u0631\u064a\u0640\u0641 \u0648\u0644\u0627 \u064a\u0640\u0648\u062c\u062f\n\u0628\u0640\u0647\u0627 \u0645\u0627 \u064a\u062a\u0639\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0631\u0636\n\u0645\u0639 \u0627\u0644\u0639\u0640\u0642\u0640\u064a\u062f\u0629 \u0627\u0644\u0625\u0633\u0644\u0627\u0645\u064a\u0629\n \u062d\u0642\u0648\u0642 \u0627\u0644\u0637\u0628\u0639 \u0645\u062d\u0641\u0648\u0638\u0629\n \u0644\u062f\u0649 \u0634\u0631\u0643\u0629 \u0646\u0648\u0631 \u0633\u0648\u0641\u062a\n 2003-2006",
	    			null, AlertType.INFO);
	    	aboutAlert.setTimeout( Alert.FOREVER );
	    	// Passing menu as the next displayable makes the alert give way to the menu once
	    	// dismissed.
	    	midlet.display.setCurrent(aboutAlert, menu);
	    } 
	    else 
	    {
	    	midlet.display.setCurrent(menu);
	    }
	}

	protected final void keyPressed(int keyCode) 
	{
		showExitOrReturn();
	}

	protected final void showNotify() 
	{
		timer.schedule(new SplashTimerTask(this), 2000);
	}
	protected final void pointerPressed(int x, int y) {
	    showExitOrReturn();
	}

	/**
	 * Static entry point that runs the same exit path as a key press.
	 */
	static void dismiss(SplashCanvas splashscreen) 
	{
		splashscreen.showExitOrReturn();
	}
}
