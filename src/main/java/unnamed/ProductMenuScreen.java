/*
 * Implicit list with two markup choices; a selection opens a flow through the midlet, and the back
 * command returns home.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ProductMenuScreen extends List implements CommandListener {

    private AstroMIDlet midlet;
    private Command selectCommand;
    private Command backCommand;

    public ProductMenuScreen(AstroMIDlet midlet) {
        super("Markup Produk", IMPLICIT);
        this.midlet = midlet;
        buildItems();
    }

    private void buildItems() {
        append("Semua Produk", null);
        append("Per-Produk", null);
        selectCommand = new Command("Pilih", Command.OK, 0);
        backCommand = new Command("Kembali", Command.EXIT, 0);
        addCommand(backCommand);
        addCommand(selectCommand);
        setCommandListener(this);
    }

    /**
     * Pilih and the implicit select are handled alike. Index 0, Semua Produk, calls showMarkup,
     * and index 1, Per-Produk, calls showReport. The mapping is by position only, so reordering
     * the appended items changes which flow opens.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            midlet.showHome();
        } else if (command == selectCommand || command == List.SELECT_COMMAND) {
            switch (getSelectedIndex()) {
                case 0:
                    midlet.showMarkup();
                    break;
                case 1:
                    midlet.showReport();
                    break;
            }
        }
    }
}
