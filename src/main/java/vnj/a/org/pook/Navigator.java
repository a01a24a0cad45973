package vnj.a.org.pook;

import runtime.BaseMIDlet;
import runtime.ClassSupport;
import runtime.DisplayHandle;

import javax.microedition.lcdui.Displayable;

import vnj.a.DialogListener;
import vnj.a.MainScreen;
import vnj.a.MenuScreen;
import vnj.a.MessageDialog;

// navigation control

public final class Navigator {

private static DisplayHandle display; // application display
private static MenuScreen menu; // application menu
private static MessageDialog messageDialog; // message dialog
private static BaseMIDlet midlet; // reference for exiting

public Navigator()
{
	super();
	ensureInitialized();
}

public static MainScreen mainScreen; // main screen


public static void initialize(final BaseMIDlet midlet){ // initialize display for application
    ensureInitialized();
MenuImages.sliceButtons(); // cut the menu images out of the sprite sheet
Navigator.midlet = midlet; // save midlet reference for closing
display = DisplayHandle.forMidlet(midlet); // save display

// initialize main screen
mainScreen = new MainScreen();

} // end initialize

public static synchronized MenuScreen getMenu() {
    ensureInitialized();
if (menu == null) // if menu not yet exists
menu = new MenuScreen(Navigator.requireDisplay());
 
return menu; // return menu reference
}

public static DisplayHandle requireDisplay() { // verify display exists
    ensureInitialized();
if (display == null) {
    System.exit(0);
    throw new RuntimeException("Display not open yet!");
}
return display; // display exists
}

// show a message dialog to the user, replacing any open one
public static void showMessage(final String title, final String message, final DialogListener callback) {
    ensureInitialized();
if (messageDialog != null) {
    messageDialog.close();
messageDialog = null;
}
messageDialog = new MessageDialog("", "", 60000L); // create new message
messageDialog.setTitleText(title);
messageDialog.setMessage(message);
messageDialog.setListener(callback);

display.setCurrent(messageDialog); // show message

} // end showMessage

public static void show(final Displayable displayable) {
    ensureInitialized();
display.setCurrent(displayable);
}

public static void destroy() { // tell the midlet it is destroyed
    ensureInitialized();
midlet.notifyDestroyed();
}

public static final DisplayHandle getDisplay() {
    ensureInitialized();
    return display;
}

public static final void setDisplay(DisplayHandle display) {
    ensureInitialized();
    Navigator.display = display;
}

public static final MainScreen getMainScreen() {
    ensureInitialized();
    return mainScreen;
}

public static final void setMainScreen(MainScreen mainScreen) {
    ensureInitialized();
    Navigator.mainScreen = mainScreen;
}

public static final BaseMIDlet getMidlet() {
    ensureInitialized();
    return midlet;
}

public static final void setMidlet(BaseMIDlet midlet) {
    ensureInitialized();
    Navigator.midlet = midlet;
}

public static final MenuScreen getCurrentMenu() {
    ensureInitialized();
    return menu;
}

public static final void setMenu(MenuScreen menu) {
    ensureInitialized();
    Navigator.menu = menu;
}

public static final MessageDialog getMessageDialog() {
    ensureInitialized();
    return messageDialog;
}

public static final void setMessageDialog(MessageDialog messageDialog) {
    ensureInitialized();
    Navigator.messageDialog = messageDialog;
}

// lazy static initialization state: 0 not started, 1 running, 2 done, 3 failed
public static int initState = 0;
public static Thread initThread = null;
public static void ensureInitialized() {
try { // ensure we're initialized

if (initState == 0x02) { // already initialized
    return;        
}

if (initThread == Thread.currentThread()) {
    return;        
}

final Class clazz = ClassSupport.classFor("vnj.a.org.pook.a", -49, 0);
synchronized (clazz) {
while (initState == 0x01) { // another thread is initializing
    try {
        clazz.wait();
    } catch (InterruptedException e) {
    }
}
}

if (initState == 0x02) { // already initialized
    return;        
}

if (initState == 0x03) { // initialization failed
    throw new Exception();        
}

initState = 0x01; // initializing
initThread = Thread.currentThread();

if (initState == 0x03) { // initialization failed
synchronized (clazz) {
initThread = null;
clazz.notifyAll();
}
throw new RuntimeException();
}

synchronized (clazz){
initState = 0x02; // initialized
clazz.notifyAll();
}
ClassSupport.classInitialized(5, -49, 0);

initThread = null;
} catch (Throwable thrown) {                
        throw sneakyThrow(thrown);
}}

public static void cleanup() {
    display = null;
    mainScreen = null;
    midlet = null;
    menu = null;
    messageDialog = null;

    initState = 0x00; // not initialized
    initThread = null;
}

// rethrows any throwable, checked or not, without wrapping it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}

}
