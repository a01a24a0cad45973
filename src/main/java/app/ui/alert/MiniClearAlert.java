package app.ui.alert;

import javax.microedition.lcdui.Alert;

// general clear information alert window

public final class MiniClearAlert extends Alert {
	public MiniClearAlert(final String title){ // constructor	
		super(title);

		// build alert message
		String alertString = "";
		alertString += "This is the Mini Clear information.\n";
		alertString += "1. Clear the ** information.\n";
		alertString += "2. Clear the ** information.\n";
		alertString += "3. Clear the ** information.\n";
		alertString += "4. Clear the ** information.\n";
		alertString += "5. Clear the ** information.\n";

		super.setString(alertString);  // set alert message
		super.setTimeout(Alert.FOREVER); // show until dismissed

	} // end constructor

} // end class
