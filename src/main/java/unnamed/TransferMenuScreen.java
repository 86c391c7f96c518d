/*
 * Implicit list offering two balance actions; a selection opens a flow through the midlet, and the
 * back command returns home.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class TransferMenuScreen extends List implements CommandListener {

    private AstroMIDlet midlet;
    private Command selectCommand;
    private Command backCommand;

    public TransferMenuScreen(AstroMIDlet midlet) {
        super("Transfer & Cek Saldo", IMPLICIT);
        this.midlet = midlet;
        buildItems();
    }

    private void buildItems() {
        append("Transfer Saldo", null);
        append("Cek Saldo Agen", null);
        selectCommand = new Command("Pilih", Command.OK, 0);
        backCommand = new Command("Kembali", Command.EXIT, 0);
        addCommand(backCommand);
        addCommand(selectCommand);
        setCommandListener(this);
    }

    /**
     * The Pilih command and the implicit select are handled the same way. Index 0, Transfer Saldo,
     * calls showBalance, and index 1, Cek Saldo Agen, calls showSales. Dispatch is by position
     * only, so changing the order of the append calls changes the targets.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            midlet.showHome();
        } else if (command == selectCommand || command == List.SELECT_COMMAND) {
            switch (getSelectedIndex()) {
                case 0:
                    midlet.showBalance();
                    break;
                case 1:
                    midlet.showSales();
                    break;
            }
        }
    }
}
