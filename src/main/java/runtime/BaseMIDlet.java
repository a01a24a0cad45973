package runtime;

import javax.microedition.midlet.MIDlet;

// midlet named for ClassSupport by a pair of numbers

public abstract class BaseMIDlet extends MIDlet {

protected BaseMIDlet(final int first, final int second) { // constructor
	super();
	ClassSupport.midletCreated(first, second); // a midlet started again begins with fresh static state
} // end constructor

} // end class
