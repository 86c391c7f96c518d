/*
 * Two-entry implicit list for the downline menu; choosing an entry opens a flow through the
 * midlet, and the back command returns home.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class DownlineMenuScreen extends List implements CommandListener {

    private AstroMIDlet midlet;
    private Command selectCommand;
    private Command backCommand;

    public DownlineMenuScreen(AstroMIDlet midlet) {
        super("Info Downline", IMPLICIT);
        this.midlet = midlet;
        buildItems();
    }

    private void buildItems() {
        append("Cek Saldo Dwonline", null);
        // This blank entry still occupies index 1, which commandAction maps to showSmsCode.
        append(" ", null);
        selectCommand = new Command("Pilih", Command.OK, 0);
        backCommand = new Command("Kembali", Command.EXIT, 0);
        addCommand(backCommand);
        addCommand(selectCommand);
        setCommandListener(this);
    }

    /**
     * Handles the explicit Pilih command and the list's implicit select the same way. Entries are
     * dispatched by position: index 0 opens the transfer flow and index 1 opens the SMS code flow,
     * so reordering the appended items changes the targets.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            midlet.showHome();
        } else if (command == selectCommand || command == List.SELECT_COMMAND) {
            switch (getSelectedIndex()) {
                case 0:
                    midlet.showTransfer();
                    break;
                case 1:
                    midlet.showSmsCode();
                    break;
            }
        }
    }
}
