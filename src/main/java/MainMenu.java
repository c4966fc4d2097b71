/*
 * Top-level list: the first three entries open a text resource in a ZikrViewer, the fourth opens
 * the supplications list and the fifth the tasbeeh counter, while a separate command opens the
 * settings form. It is also the listener for the about alert, the instructions form and the exit
 * confirmation that it builds itself. commandAction tells these apart only by which Command object
 * arrived, so each dialog must carry the exact instances held in the fields. The instructions text
 * is read from a bundled resource as a sequence of UTF strings.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

public final class MainMenu extends List implements CommandListener {

    Command showCommand;

    Command aboutCommand;

    Command instructionsCommand;

    Command exitCommand;

    /**
     * yesCommand and noCommand belong only to the exit confirmation alert and are never added to
     * the list itself.
     */
    Command yesCommand;

    Command noCommand;

    Command agreeCommand;
    
    /**
     * Not added to the list. It is replaced with a new instance whenever the instructions form is
     * built, and that instance is the one the back branch below matches.
     */
    Command backCommand;
    
    Command settingsCommand;

    AzkarMidlet midlet;

    Form instructionsForm;

    InputStream is;

    DataInputStream dis;

    /**
     * Holds the lines of the last loaded text; loadText clears it before reading.
     */
    Vector lines = new Vector();

    public MainMenu(AzkarMidlet midlet) {
	super("أذكـــار", List.IMPLICIT);
	this.midlet = midlet;
	this.append("أذكار الصباح", null);
	this.append("أذكار المساء", null);
	this.append("دعاء سيد الاستغفار", null);
	this.append("أدعية عامة", null);
	this.append("تسبيح", null);

	showCommand = new Command("عرض", Command.OK, 0);
	aboutCommand = new Command("عن التطبيق", Command.SCREEN, 1);
	instructionsCommand = new Command("تعليمات", Command.SCREEN, 1);
	exitCommand = new Command("خروج", Command.BACK, 0);

	yesCommand = new Command("نعم", Command.OK, 0);
	noCommand = new Command("لا", Command.BACK, 0);
	agreeCommand =  new Command("موافق", Command.OK, 0);
	backCommand = new Command("رجوع", Command.BACK, 0);
	settingsCommand =  new Command("ضبط", Command.OK, 0);

	this.addCommand(showCommand);
	this.addCommand(instructionsCommand);
	this.addCommand(aboutCommand);
	this.addCommand(exitCommand);
	this.addCommand(settingsCommand);

	setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
	// SELECT_COMMAND arrives when an item is activated directly, because the list is IMPLICIT.
	if (showCommand == command || command == List.SELECT_COMMAND) {
	    Display display;
	    Displayable screen;
	    int index = this.getSelectedIndex();
	    if (index == 0) {
	    	display = Display.getDisplay(midlet);
		screen = new ZikrViewer(midlet, new StringBuffer("/AzkarElsaba7"), this, this.getString(index));
	    } else if (index == 1) {
	    	display = Display.getDisplay(midlet);
		screen = new ZikrViewer(midlet, new StringBuffer("/AzkarElmasa2"), this, this.getString(index));

    } else if (index == 2) {
    	display = Display.getDisplay(midlet);
    	screen = new ZikrViewer(midlet, new StringBuffer("/Do3a2"), this, this.getString(index));
	    } else if (index == 3) {
	    	display = Display.getDisplay(midlet);
		screen = new SupplicationMenu(midlet);
	} else if (index == 4) {
    	display = Display.getDisplay(midlet);
    	screen = new TasbeehCanvas(midlet, this);
		    } else {
		return;
	    }


	    display.setCurrent(screen);
	} else if (aboutCommand == command) {
	    Alert aboutAlert = new Alert(
		    "عن التطبيق",
		    "أذكار: \n محتويات هذا البرنامج\n   تــمت مراجعتها\n بواسطــه  الأزهـــــر\n   الشريـف ولا يـوجد\n بـها ما يتعــــــارض\n  مع العـقـيدة الإسلامية\n الاصدار 1.11.12\n التاريخ: 30 يوليو 2006\n حقوق الطبع محفوظة لدي شركة نور 2006\nwww.nour-soft.example\n "+
		    "البريد الالكتروني\nEmail: info@nour-soft.example", null,
		    AlertType.INFO);
	    aboutAlert.setTimeout(Alert.FOREVER);
	    aboutAlert.addCommand(this.agreeCommand);
	    aboutAlert.setCommandListener(this);
	    Display.getDisplay(midlet).setCurrent(aboutAlert);
	} else if (command == this.agreeCommand) {
		Display.getDisplay(midlet).setCurrent(this);
		
	}else if (instructionsCommand == command) {
	    instructionsForm = new Form("تعليمات");
	    backCommand = new Command("رجوع", Command.BACK, 1);
	    instructionsForm.addCommand(backCommand);
	    instructionsForm.setCommandListener(this);
	    showInstructions();
	    Display.getDisplay(midlet).setCurrent(instructionsForm);
	    
	}else if (command == backCommand) {
		Display.getDisplay(midlet).setCurrent(this);

	} else if (exitCommand == command) {
		this.confirmExit();
	    
	} else if (noCommand == command) {
		Display.getDisplay(midlet).setCurrent(this);
	
	} else if (yesCommand == command) {
	    // notifyDestroyed is called before destroyApp, so destroyApp's cleanup runs after the
	    // platform has been told the midlet is finished.
	    midlet.notifyDestroyed();
	    midlet.destroyApp(true);
	}else if(command == this.settingsCommand) {
		
		Display.getDisplay(midlet).setCurrent(new SettingsForm(midlet, this));
		
	}

    }

    private void confirmExit() {
	Alert exitAlert = new Alert("تأكيد",
		"هل تريد الخروج من أذكار", null, AlertType.CONFIRMATION);
	exitAlert.addCommand(this.yesCommand);
	exitAlert.addCommand(this.noCommand);
	exitAlert.setCommandListener(this);
	exitAlert.setTimeout(Alert.FOREVER);
	Display.getDisplay(midlet).setCurrent(exitAlert);

    }

    private void showInstructions() {
	this.loadText("/help");
	// Each stored line becomes its own string item followed by a newline, in file order.
	for (int ln = 0; ln < lines.size(); ln++) {
	    instructionsForm.append(lines.elementAt(ln) + "\n");
	}

    }

    private void loadText(String fileName) {
	if (fileName == null)
	    return;

	// drop lines from an earlier load so the text is not repeated
	lines.removeAllElements();
	is = this.getClass().getResourceAsStream(fileName);
	System.out.println(fileName);
	dis = new DataInputStream(is);
	String line = null;
	try {
	    // The resource is a run of DataOutput-style UTF strings, each a two-byte length followed
	    // by modified UTF-8 bytes, ended by the string "EOF". If the stream ends first, the
	    // EOFException lands in the catch and the lines read so far are kept.
	    while (!(line = dis.readUTF()).equals("EOF")) {
		lines.addElement(line);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    return;
	} finally {
	    // The stream is closed whether reading succeeded or failed, and errors from close are
	    // ignored.
	    try {
		dis.close();
	    } catch (Exception e) {
	    }
	}
    }
}
