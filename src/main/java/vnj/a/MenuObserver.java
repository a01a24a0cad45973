package vnj.a;

import app.ui.alert.MiniClearAlert;

import vnj.a.org.pook.Navigator;

// acts on the item chosen in the application menu

public class MenuObserver {

public static MenuObserver create() { // the observer of the application menu
	return new MenuObserver();
}

public void itemChosen(final String item) {
	if ("Mini Clear".equals(item)) {
		Navigator.show(new MiniClearAlert("Mini Clear")); // stays until dismissed
	} else if ("Exit".equals(item)) {
		Navigator.destroy();
	}
} // end itemChosen

} // end class
