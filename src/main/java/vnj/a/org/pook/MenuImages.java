/*
 * Holds the menu's button and arrow images as shared static state, all cut from one sprite sheet.
 * Every accessor first calls ensureInitialized, which runs staticInit once to create the error log
 * and load the sheet. A state flag and a class-object monitor guard that setup, so other threads
 * wait until it finishes or fails. sliceButtons fills the six image fields from the loaded sheet.
 * cleanup nulls everything and resets the flag, so the next access initializes again.
 */
package vnj.a.org.pook;

import runtime.ClassSupport;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import vnj.a.Log;
import vnj.a.MenuObserver;

// menu images cut from the sprite sheet

public final class MenuImages {

private static Log errorLog;

public MenuImages()
{
    super();
    // Runs the shared one-time setup even when the class is reached through an instance.
    ensureInitialized();
}

// sprite sheet the menu images are cut from
private static Image sheet;
public static Image buttonNormal;
public static Image buttonFocus;
public static Image buttonPressed; 
public static Image buttonDisabled; 
public static Image buttonSelected; 
public static Image arrowIcon;


// cut the button and arrow images out of the sprite sheet
public static final void sliceButtons(){
    // Makes sure sheet is loaded before any region is copied out of it.
    ensureInitialized();
final int buttonW = 120; // button image width
final int buttonH = 22; // button image height

// Each button image is a 120 by 22 region whose top-left corner is given by the two coordinates;
// for example buttonNormal spans x 6 to 125 and y 3 to 24 of the sheet.
buttonNormal  = Image.createImage(sheet,6, 3,buttonW,buttonH, Sprite.TRANS_NONE);
buttonFocus   = Image.createImage(sheet,6,32,buttonW,buttonH, Sprite.TRANS_NONE);
buttonPressed = Image.createImage(sheet,5,56,buttonW,buttonH, Sprite.TRANS_NONE);
buttonDisabled = Image.createImage(sheet,179,31,buttonW,buttonH, Sprite.TRANS_NONE);
buttonSelected = Image.createImage(sheet,179,4,buttonW,buttonH, Sprite.TRANS_NONE);
// The arrow is a smaller 15 by 9 region starting at x 178, y 57.
arrowIcon = Image.createImage(sheet,178,57,15,9, Sprite.TRANS_NONE);

}



public static Vector observers;

public static void ensureObservers() {
    ensureInitialized();
// The vector is created only once, so later calls neither replace it nor add a second
// MenuObserver.
if (observers == null) {
    observers = new Vector();
observers.addElement(MenuObserver.create());
}
} // end ensureObservers

public static final Log getErrorLog() {
    ensureInitialized();
    return errorLog;
}

public static final void setErrorLog(Log errorLog) {
    ensureInitialized();
    MenuImages.errorLog = errorLog;
}

public static final Image getSheet() {
    ensureInitialized();
    return sheet;
}

public static final void setSheet(Image sheet) {
    ensureInitialized();
    MenuImages.sheet = sheet;
}

public static final Image getButtonNormal() {
    ensureInitialized();
    return buttonNormal;
}

public static final void setButtonNormal(Image buttonNormal) {
    ensureInitialized();
    MenuImages.buttonNormal = buttonNormal;
}

public static final Image getButtonFocus() {
    ensureInitialized();
    return buttonFocus;
}

public static final void setButtonFocus(Image buttonFocus) {
    ensureInitialized();
    MenuImages.buttonFocus = buttonFocus;
}

public static final Image getButtonPressed() {
    ensureInitialized();
    return buttonPressed;
}

public static final void setButtonPressed(Image buttonPressed) {
    ensureInitialized();
    MenuImages.buttonPressed = buttonPressed;
}

public static final Image getButtonDisabled() {
    ensureInitialized();
    return buttonDisabled;
}

public static final void setButtonDisabled(Image buttonDisabled) {
    ensureInitialized();
    MenuImages.buttonDisabled = buttonDisabled;
}

public static final Image getButtonSelected() {
    ensureInitialized();
    return buttonSelected;
}

public static final void setButtonSelected(Image buttonSelected) {
    ensureInitialized();
    MenuImages.buttonSelected = buttonSelected;
}

public static final Image getArrowIcon() {
    ensureInitialized();
    return arrowIcon;
}

public static final void setArrowIcon(Image arrowIcon) {
    ensureInitialized();
    MenuImages.arrowIcon = arrowIcon;
}

public static final Vector getObservers() {
    ensureInitialized();
    return observers;
}

public static final void setObservers(Vector observers) {
    ensureInitialized();
    MenuImages.observers = observers;
}

public static void staticInit()
{
// errorLog is assigned before the load so the catch block below can report a failed read.
errorLog = Log.get("MenuImages");

try { // load images in master sprite map

final String spriteSheetFileName = "/p.png";
sheet = ClassSupport.loadImage(spriteSheetFileName, -49, 0);

Image.createImage(sheet,0,152,220,60,Sprite.TRANS_NONE); // load game graphics sprite strip 

} // end try
catch (final java.io.IOException ioe) { // handle exception
        // A sheet that cannot be read is logged and the application exits, since no menu image can
        // be cut without it.
        errorLog.error(ioe, "");
        System.exit(0);
	} // end catch
} // end static initialize

// lazy static initialization state: 0 not started, 1 running, 2 done, 3 failed
public static int initState = 0;
public static Thread initThread = null;
public static void ensureInitialized() {
try { // ensure we're initialized

if (initState == 0x02) { // already initialized
    return;        
}

// The thread running staticInit returns at once, so accessors called during setup do not wait on
// themselves.
if (initThread == Thread.currentThread()) {
    return;        
}

final Class clazz = ClassSupport.classFor("vnj.a.org.pook.b", -49, 0);
synchronized (clazz) {
// Threads arriving while another thread initializes block here until notifyAll is called on the
// same monitor.
while (initState == 0x01) { // another thread is initializing
    try {
        clazz.wait();
    } catch (InterruptedException e) {
    }
}
}

// Checked again after waiting, because the other thread may have just finished.
if (initState == 0x02) { // already initialized
    return;        
}

// A failure sticks until cleanup resets the state; the outer catch rethrows this exception
// unchanged.
if (initState == 0x03) { // initialization failed
    throw new Exception();        
}

initState = 0x01; // initializing
initThread = Thread.currentThread();

try {
MenuImages.staticInit();
    
} catch (Exception e) {
    // An exception from staticInit is recorded as state 3 instead of propagating directly.
    initState = 0x03; // initialization failed
    e.printStackTrace();
}

if (initState == 0x03) { // initialization failed
// Waiting threads are woken, then see state 3 and throw as well.
synchronized (clazz) {
initThread = null;
clazz.notifyAll();
}
throw new RuntimeException();
}

// State 2 is set under the monitor so woken threads see the finished setup.
synchronized (clazz){
initState = 0x02; // initialized
clazz.notifyAll();
}
ClassSupport.classInitialized(6, -49, 0);

initThread = null;
} catch (Throwable thrown) {                
        // Lets checked exceptions leave a method that declares none, without wrapping.
        throw sneakyThrow(thrown);
}}

public static void cleanup() {
    errorLog = null;
    sheet = null;
    buttonNormal = null;
buttonFocus = null;
buttonPressed = null;
buttonDisabled = null;
buttonSelected = null;
arrowIcon = null;

observers = null;

    // Back to 0, so the next accessor call reruns staticInit and reloads the sheet; sliceButtons
    // must run again to refill the images.
    initState = 0x00; // not initialized
    initThread = null;
}

// rethrows any throwable, checked or not, without wrapping it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable propagates as is.
    throw (T) thrown;
}

}
