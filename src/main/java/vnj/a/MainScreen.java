package vnj.a;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import vnj.a.org.pook.Navigator;

// main screen, opens the application menu

public class MainScreen extends Form implements CommandListener {

private static final Command MENU = new Command("Menu", Command.SCREEN, 1); // menu command

public MainScreen() { // constructor
	super("Pook");
	addCommand(MENU);
	setCommandListener(this);
} // end constructor

public void commandAction(final Command command, final Displayable displayable) { // menu chosen
	Navigator.show(Navigator.getMenu());
}

} // end class
