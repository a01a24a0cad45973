/*
 * Each test starts PookMIDlet afresh in a headless MicroEmulator, then acts on it through the
 * host's DisplayAccess, with commands and key presses as a user would give them. After each
 * action, current() waits for the host's event queue to drain before it reads the screen shown, so
 * an assertion never sees a half-handled event. The midlet field and the two commands are shared
 * by the helpers and the tests, and start() must run before any of them.
 */
package vnj.a.org.pook;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import app.ui.alert.MiniClearAlert;
import runtime.ClassSupport;
import vnj.a.DialogBase;
import vnj.a.MainScreen;
import vnj.a.MenuScreen;
import vnj.a.MessageDialog;

// PookMIDlet started in MicroEmulator as the host starts it

public class PookMIDletTest {

private PookMIDlet midlet;
/**
 * MainScreen and MenuScreen act on any command they receive, so new commands with the same label
 * and type serve here.
 */
private Command menu; // the host hands a screen's listener the command chosen
private Command back;

/**
 * Runs the emulator with an in-memory record store and the system class loader, then returns the
 * midlet the bridge now holds as current.
 */
static PookMIDlet start() {
	Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "vnj.a.org.pook.PookMIDlet" });
	return (PookMIDlet) MIDletBridge.getCurrentMIDlet();
}

// the current screen once the host has handled all that came before
Displayable current() throws InterruptedException {
	// callSerially queues the countdown behind events already queued, so the latch opens only once
	// they are handled; past five seconds the test fails.
	final CountDownLatch done = new CountDownLatch(1);
	Display.getDisplay(midlet).callSerially(done::countDown);
	assertTrue(done.await(5, TimeUnit.SECONDS));
	return Display.getDisplay(midlet).getCurrent();
}

DisplayAccess host() {
	return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
}

MenuScreen openMenu() throws InterruptedException {
	// The main screen gets the menu command and answers by showing the menu.
	host().commandAction(menu, current());
	return (MenuScreen) current();
}

void press(final Canvas canvas, final int gameAction) throws InterruptedException {
	// getKeyCode turns the game action into the device's key code for it, which getGameAction in
	// MenuScreen turns back.
	host().keyPressed(canvas.getKeyCode(gameAction));
	current(); // the key is handled
}

@Before
public void startMidlet() {
	midlet = start();
	menu = new Command("Menu", Command.SCREEN, 1);
	back = new Command("Back", Command.BACK, 1);
}

@Test
public void startShowsMainScreenWithMenuImagesCut() throws Exception {
	assertTrue(current() instanceof MainScreen);
	final Image[] buttons = { MenuImages.buttonNormal, MenuImages.buttonFocus, MenuImages.buttonPressed,
			MenuImages.buttonDisabled, MenuImages.buttonSelected };
	for (int i = 0; i < buttons.length; i++) {
		assertEquals(120, buttons[i].getWidth());
		assertEquals(22, buttons[i].getHeight());
	}
	assertEquals(15, MenuImages.arrowIcon.getWidth());
	assertEquals(9, MenuImages.arrowIcon.getHeight());
}

@Test(expected = IOException.class)
public void missingImageIsAnIOException() throws IOException {
	// loadImage ignores the number pair and hands the path to Image.createImage, which throws
	// IOException for a resource that is not there.
	ClassSupport.loadImage("/missing.png", -49, 0);
}

@Test
public void showMessageShowsDialogAndReplacesTheOpenOne() throws Exception {
	final Vector closed = new Vector();
	// The method reference is the DialogListener; it records each closed dialog in the order it
	// closed.
	Navigator.showMessage("Title", "Text", closed::addElement);
	final MessageDialog first = (MessageDialog) current();
	assertEquals("Title", first.getTitle());
	assertEquals("Text", first.getString());
	assertEquals(60000, first.getTimeout());
	Navigator.showMessage("Again", "More", closed::addElement);
	// Showing a second message must close the first and tell its listener once.
	assertEquals(1, closed.size());
	assertSame(first, closed.elementAt(0));
	final DialogBase second = (DialogBase) current();
	assertEquals("More", second.getString());
	// DialogBase.commandAction calls close, which tells the listener.
	host().commandAction(Alert.DISMISS_COMMAND, second); // dismissed
	assertSame(second, closed.elementAt(1));
}

@Test
public void dialogWithoutListenerReturnsToTheScreenBeneath() throws Exception {
	final Displayable beneath = current();
	Navigator.showMessage("Title", "Text", null);
	host().commandAction(Alert.DISMISS_COMMAND, current());
	assertSame(beneath, current());
}

@Test
public void menuCommandShowsTheSameMenu() throws Exception {
	final MenuScreen first = openMenu();
	assertSame(first, Navigator.getMenu());
	host().commandAction(back, first);
	assertSame(Navigator.getMainScreen(), current());
	assertSame(first, openMenu());
}

@Test
public void exitDestroysTheMidlet() throws Exception {
	final MenuScreen screen = openMenu();
	press(screen, Canvas.DOWN);
	// focus is clamped to ITEMS.length - 1, which is 1, so a second DOWN leaves "Exit" focused.
	press(screen, Canvas.DOWN); // stays on the last item
	host().keyPressed(screen.getKeyCode(Canvas.FIRE)); // the host then runs the launcher
	// Polls up to 50 times at 100 ms, about five seconds, for the bridge to hold another midlet.
	for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
		Thread.sleep(100);
	}
	assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
}

@Test
public void miniClearShowsItsAlertUntilDismissed() throws Exception {
	final MenuScreen screen = openMenu();
	// Math.max(0 - 1, 0) keeps focus at 0, so FIRE chooses "Mini Clear".
	press(screen, Canvas.UP); // stays on the first item
	press(screen, Canvas.FIRE);
	final MiniClearAlert alert = (MiniClearAlert) current();
	assertTrue(alert.getString().startsWith("This is the Mini Clear information."));
	assertEquals(Alert.FOREVER, alert.getTimeout());
	host().commandAction(Alert.DISMISS_COMMAND, alert);
	assertSame(screen, current());
}

@Test
public void resumeKeepsTheScreenTheUserLeft() throws Exception {
	final MenuScreen screen = openMenu();
	final Image normal = MenuImages.buttonNormal;
	MIDletBridge.getMIDletAccess(midlet).pauseApp(); // the host window is iconified
	MIDletBridge.getMIDletAccess(midlet).startApp(); // and restored
	assertSame(screen, current());
	assertSame(normal, MenuImages.buttonNormal); // not cut again
}

@Test
public void startAgainBeginsWithFreshState() throws Exception {
	final Displayable main = current();
	final MenuScreen first = Navigator.getMenu();
	// A second start replaces the midlet, so the menu and main screen must be new objects, and
	// Back must use the new display.
	midlet = start();
	assertTrue(current() instanceof MainScreen);
	assertNotSame(main, current());
	final MenuScreen again = Navigator.getMenu();
	assertNotSame(first, again);
	host().commandAction(back, again); // bound to the new display
	assertSame(Navigator.getMainScreen(), current());
}

}
