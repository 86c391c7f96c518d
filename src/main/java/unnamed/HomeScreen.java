/*
 * Main menu list of nine entries: choosing one calls the matching show method on the MIDlet, and
 * the exit command ends the app.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Main menu; the order of the appended entries must match the indices in commandAction.
 */
public class HomeScreen extends List implements CommandListener {
    private AstroMIDlet midlet;
    private Command selectCommand;
    private Command exitCommand;

    public HomeScreen(AstroMIDlet midlet) {
        super("Menu Utama", List.IMPLICIT);

        this.midlet = midlet;
        buildMenu();
    }

    /**
     * Appends the entries and commands once, called only from the constructor.
     */
    private void buildMenu() {
        this.append("Isi Pulsa", null);
        this.append("Cek Harga", null);
        this.append("Daftar Harga", null);
        this.append("Transfer & Cek Saldo", null);
        this.append("Markup Produk", null);
        this.append("Administrasi", null);
        this.append("Komplain", null);
        this.append("Info Center", null);
        this.append("Tentang Aplikasi", null);

        selectCommand = new Command("Pilih", Command.OK, 0);
        exitCommand = new Command("Keluar", Command.EXIT, 0);

        this.addCommand(exitCommand);
        this.addCommand(selectCommand);
        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            // destroyApp is called directly, with its unconditional flag set to true.
            midlet.destroyApp(true);
        } else if (c == selectCommand || c == List.SELECT_COMMAND) {
            // Each case index is the position of an entry in buildMenu's append order, from 0 for
            // the first to 8 for the last. Inserting or moving an entry shifts every later index,
            // and an index with no case does nothing.
            switch (this.getSelectedIndex()) {
                case 0:
                    midlet.showProductList();
                    break;
                case 1:
                    midlet.showBalanceTransfer();
                    break;
                case 2:
                    midlet.showPriceList();
                    break;
                case 3:
                    midlet.showTransferMenu();
                    break;
                case 4:
                    midlet.showProductMenu();
                    break;
                case 5:
                    midlet.showAdminMenu();
                    break;
                case 6:
                    midlet.showComplaint();
                    break;
                case 7:
                    midlet.showInfoCenter();
                    break;
                case 8:
                    midlet.showAbout();
                    break;
            }
        }
    }
}
