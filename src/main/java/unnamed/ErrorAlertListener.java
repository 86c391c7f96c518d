/*
 * Command listener for error alerts. Choosing a command returns to the home screen and resets the
 * owning wizard, so its next use starts at step 0.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

class ErrorAlertListener implements CommandListener {
 private final BaseScreen screen;

 ErrorAlertListener(BaseScreen screen) {
     this.screen = screen;
 }

 public void commandAction(Command command, Displayable displayable) {
     screen.midlet.showHome();
     screen.reset();
 }
}
