package vnj.a;

// dialog with a title and a message, shown for a time in ms

public class MessageDialog extends TitledDialog {

public MessageDialog(final String title, final String message, final long timeout) { // constructor
	super(title);
	setMessage(message);
	setTimeout((int) timeout);
} // end constructor

public void setMessage(final String message) { // set the text shown
	setString(message);
}

} // end class
