/*
 * List of general supplications. Choosing one opens a ZikrViewer whose resource name is a slash
 * followed by the item's position, and the back command leaves for a new MainMenu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class SupplicationMenu extends List implements CommandListener {

    Command showCommand;

    Command backCommand;
    
    AzkarMidlet midlet;

   public SupplicationMenu(AzkarMidlet midlet) {
	super("أدعية عامة", List.IMPLICIT);

	this.midlet = midlet;
	showCommand = new Command("عرض", Command.OK, 0);
	backCommand = new Command("رجوع", Command.BACK, 0);
	
	// Order matters: each item's zero-based position is its resource name, so inserting or
	// reordering entries changes which text opens.
	this.append("الاستيقاظ من النوم", null);
	this.append("الذكر قبل الوضوء", null);
	this.append("الذكر بعد الوضوء", null);
	this.append("ذكر الخروج من المنزل", null);
	this.append("عند دخول المنزل", null);
	this.append("الذهاب الى المسجد", null);
	this.append("دعاء دخول المسجد", null);
	this.append("الخروج من المسجد", null);
	this.append("دعاء الاستفتاح", null);
	this.append("دعاء السجود", null);
	this.append("دعاء سجود التلاوة", null);
	this.append("دعاء صلاة الاستخارة", null);
	this.append("دعاء الهم و الحزن", null);
	this.append("عند إفطار الصائم", null);
	this.append("الدعاء قبل الطعام", null);
	this.append("الدعاء بعد الطعام", null);
	this.append("كفارة المجالس", null);
	this.append("دعاء السفر", null);
	this.append("دعاء يوم عرفة", null);

	this.addCommand(showCommand);
	this.addCommand(backCommand);
	setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
	Display display;
	Displayable screen;
	if (showCommand == command || List.SELECT_COMMAND == command) {
		int index = this.getSelectedIndex();
	    display = Display.getDisplay(midlet);
	    // Example: the sixth entry has index 5, so it opens "/5", titled with that entry's text.
	    screen = new ZikrViewer(midlet, new StringBuffer("/").append(index), this, this.getString(index));
	} else if(backCommand == command){
		display = Display.getDisplay(midlet);
	    // A fresh main menu is built instead of returning to the one that opened this list.
	    screen = new MainMenu(midlet);
	} else {
		return;
	}
	display.setCurrent(screen);
    }

}
