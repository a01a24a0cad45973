package vnj.a.org.pook;

import runtime.BaseMIDlet;
import runtime.DisplayHandle;

import vnj.a.MainScreen;

public class PookMIDlet extends BaseMIDlet {

public PookMIDlet() {
	super(-49, 0);
}

protected void startApp() {

DisplayHandle display; // display handle
MainScreen mapForm; // main screen

if (Navigator.getMidlet() == this) // resumed after a pause: keep the screen the user left
return;

// initialize navigation for this midlet
Navigator.initialize(this);

// create forms
mapForm = new MainScreen(); // initialize main screen

// get system display object
display = DisplayHandle.forMidlet(this);

// set main screen as current screen
display.setCurrent(mapForm); 

} // end startApp

protected void pauseApp() {
} // end pauseApp
  
protected void destroyApp(boolean conditional) {
	System.gc(); // explicitly run garbage collection
} // end destroyApp

} // end class
