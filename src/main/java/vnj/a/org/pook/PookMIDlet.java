package vnj.a.org.pook;

import runtime.BaseMIDlet;
import runtime.DisplayHandle;

import vnj.a.MainScreen;

public class PookMIDlet extends BaseMIDlet {

public PookMIDlet() {
	super(-49, 0);
}

protected void startApp() {

if (Navigator.getMidlet() == this) // resumed after a pause: keep the screen the user left
return;

// initialize navigation for this midlet
Navigator.initialize(this);

// set a new main screen as current screen of the system display
DisplayHandle.forMidlet(this).setCurrent(new MainScreen());

} // end startApp

protected void pauseApp() {
} // end pauseApp
  
protected void destroyApp(boolean conditional) {
	System.gc(); // explicitly run garbage collection
} // end destroyApp

} // end class
