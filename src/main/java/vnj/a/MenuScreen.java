package vnj.a;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import runtime.DisplayHandle;

import vnj.a.org.pook.MenuImages;
import vnj.a.org.pook.Navigator;

// application menu drawn with the menu images

public class MenuScreen extends Canvas implements CommandListener {

private static final String[] ITEMS = { "Mini Clear", "Exit" }; // menu items
private static final Command BACK = new Command("Back", Command.BACK, 1); // back command

private final DisplayHandle display; // display the menu was given
private int focus; // focused item

public MenuScreen(final DisplayHandle display) { // constructor
	this.display = display;
	addCommand(BACK);
	setCommandListener(this);
} // end constructor

protected void paint(final Graphics g) {
	final int x = (getWidth() - MenuImages.getButtonNormal().getWidth()) / 2; // buttons centered
	g.setColor(0xFFFFFF);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.setColor(0x000000);
	for (int i = 0; i < ITEMS.length; i++) {
		final int y = 20 + i * 30; // button top
		if (i == focus) { // focused button with the arrow beside it
			g.drawImage(MenuImages.getButtonFocus(), x, y, Graphics.TOP | Graphics.LEFT);
			g.drawImage(MenuImages.getArrowIcon(), x - 18, y + 6, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(MenuImages.getButtonNormal(), x, y, Graphics.TOP | Graphics.LEFT);
		}
		g.drawString(ITEMS[i], getWidth() / 2, y + 4, Graphics.TOP | Graphics.HCENTER); // label over its button
	}
} // end paint

protected void keyPressed(final int keyCode) {
	switch (getGameAction(keyCode)) {
	case UP:
		focus = Math.max(focus - 1, 0);
		break;
	case DOWN:
		focus = Math.min(focus + 1, ITEMS.length - 1);
		break;
	case FIRE: // hand the chosen item to every observer
		MenuImages.ensureObservers();
		final Vector observers = MenuImages.getObservers();
		for (int i = 0; i < observers.size(); i++) {
			((MenuObserver) observers.elementAt(i)).itemChosen(ITEMS[focus]);
		}
		break;
	}
	repaint();
} // end keyPressed

public void commandAction(final Command command, final Displayable displayable) { // back to the main screen
	display.setCurrent(Navigator.getMainScreen());
}

} // end class
