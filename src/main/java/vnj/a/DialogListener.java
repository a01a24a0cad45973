package vnj.a;

// told when a dialog closes

public interface DialogListener {

void dialogClosed(DialogBase dialog); // the dialog has closed

} // end interface
