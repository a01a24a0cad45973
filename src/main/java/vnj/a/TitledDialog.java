package vnj.a;

// dialog with a title

public class TitledDialog extends DialogBase {

public TitledDialog(final String title) { // constructor
	super(title);
}

public void setTitleText(final String title) { // set the title shown
	setTitle(title);
}

} // end class
