/*
 * Command listener for the success alert that BaseScreen.showInfo shows. Choosing a command goes
 * home and resets the wizard so its next use starts at step 0.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

class SuccessAlertListener implements CommandListener {
 private final BaseScreen screen;

 SuccessAlertListener(BaseScreen screen) {
     this.screen = screen;
 }

 public void commandAction(Command command, Displayable displayable) {
     screen.midlet.showHome();
     screen.reset();
 }
}
