package runtime;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import vnj.a.org.pook.MenuImages;
import vnj.a.org.pook.Navigator;

// classes under their names in the midlet's original jar, resources and static state

public final class ClassSupport {

// original name, class and id of each class with static state
private static final String[] NAMES = { "vnj.a.org.pook.a", "vnj.a.org.pook.b" };
private static final Class[] CLASSES = { Navigator.class, MenuImages.class };
private static final int[] IDS = { 5, 6 };

private static final Hashtable initialized = new Hashtable(); // ids initialized, by midlet pair

private ClassSupport() {
}

// image at a resource path of the midlet's jar
public static Image loadImage(final String name, final int first, final int second) throws IOException {
	return Image.createImage(name);
}

// class under its original name, the same every time
public static Class classFor(final String name, final int first, final int second) {
	for (int i = 0; i < NAMES.length; i++) {
		if (NAMES[i].equals(name)) {
			return CLASSES[i];
		}
	}
	throw new NoClassDefFoundError(name);
} // end classFor

// class id has set up its static state for the midlet pair
public static synchronized void classInitialized(final int id, final int first, final int second) {
	Vector ids = (Vector) initialized.get(first + "," + second);
	if (ids == null) {
		ids = new Vector();
		initialized.put(first + "," + second, ids);
	}
	ids.addElement(new Integer(id));
} // end classInitialized

// a midlet of the pair is created: clean up the classes it initialized, the last first
static synchronized void midletCreated(final int first, final int second) {
	final Vector ids = (Vector) initialized.remove(first + "," + second);
	for (int i = (ids == null ? 0 : ids.size()) - 1; i >= 0; i--) {
		final int id = ((Integer) ids.elementAt(i)).intValue();
		for (int j = 0; j < IDS.length; j++) {
			if (IDS[j] == id) {
				try {
					CLASSES[j].getMethod("cleanup").invoke(null);
				} catch (Exception e) {
					throw new RuntimeException(e.toString());
				}
			}
		}
	}
} // end midletCreated

} // end class
