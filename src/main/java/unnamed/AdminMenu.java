/*
 * Shows an implicit list of eight administrative actions and sends the chosen entry to a MIDlet
 * navigation method. Activating an entry directly delivers List.SELECT_COMMAND, while the added OK
 * command covers selection from a soft key. Both paths run the same index switch. The back command
 * returns to the home screen.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class AdminMenu extends List implements CommandListener {
    private AstroMIDlet midlet;
    private Command selectCommand;
    private Command backCommand;

    public AdminMenu(AstroMIDlet midlet) {
        // IMPLICIT mode makes activating an entry deliver List.SELECT_COMMAND straight to the
        // listener.
        super("Administrasi", List.IMPLICIT);

        this.midlet = midlet;
        buildMenu();
    }

    private void buildMenu() {
        // The order of these appends fixes the indexes 0 to 7 used by the switch in commandAction,
        // so inserting or reordering entries means moving the matching cases too.
        this.append("Ganti PIN", null);
        this.append("Ambil Tiket", null);
        this.append("Markup Produk", null);
        this.append("Pararel No HP", null);
        this.append("Tambah Downline", null);
        this.append("Rekap Trx", null);
        this.append("Info Downline", null);
        this.append("Info Server", null);

        selectCommand = new Command("Pilih", Command.OK, 0);
        backCommand = new Command("Kembali", Command.EXIT, 0);

        this.addCommand(backCommand);
        this.addCommand(selectCommand);
        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            midlet.showHome();
        } else if (c == selectCommand || c == List.SELECT_COMMAND) {
            // Each index maps to one MIDlet method. getSelectedIndex returns -1 when nothing is
            // selected, and any index outside 0 to 7 matches no case, so the screen stays as it
            // is.
            switch (this.getSelectedIndex()) {
                case 0:
                     // ganti pin
                    midlet.showPinChange();
                    break;
                case 1:
                // TIKET
                    midlet.showTopup();
                    break;
                case 2:
                // MARKUP
                    midlet.showMarkup();
                    break;
                case 3:
                // pararel
                    midlet.showSmsNumber();
                    break;
                case 4:
                // DAFTAR
                    midlet.showRegistration();
                    break;
                case 5:
                    midlet.showConfirmSms();
                    break;
                case 6:
               // Info
                    midlet.showDownlineMenu();
                    break;
                case 7:
                    midlet.showStatus();
                    break;
            }
        }
    }
}
