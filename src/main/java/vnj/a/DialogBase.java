package vnj.a;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

// dialog window that tells its listener when it closes

public class DialogBase extends Alert implements CommandListener {

private DialogListener listener; // told when the dialog closes

public DialogBase(final String title) { // constructor
	super(title);
}

// with a listener the dialog handles its own dismissal, without one it is a plain alert
public void setListener(final DialogListener listener) {
	this.listener = listener;
	setCommandListener(listener == null ? null : this);
} // end setListener

public void close() { // tell the listener, which decides what is shown next
	if (listener != null) {
		listener.dialogClosed(this);
	}
} // end close

public void commandAction(final Command command, final Displayable displayable) { // dismissed or timed out
	close();
}

} // end class
