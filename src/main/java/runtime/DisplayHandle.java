package runtime;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

// handle on a midlet's display

public final class DisplayHandle {

private final Display display; // the midlet's display

private DisplayHandle(final Display display) { // constructor
	this.display = display;
}

public static DisplayHandle forMidlet(final BaseMIDlet midlet) { // handle on the midlet's display
	return new DisplayHandle(Display.getDisplay(midlet));
}

public void setCurrent(final Displayable displayable) { // show a screen
	display.setCurrent(displayable);
}

} // end class
