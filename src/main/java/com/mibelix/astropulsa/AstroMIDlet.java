/*
 * Runs the app as a MIDP MIDlet and serves as the navigation hub: every screen gets this object
 * and calls its show methods to move elsewhere. Menu and info screens are created on first request
 * and displayed through setScreen. The BaseScreen flows are created once and then asked to
 * refresh, which leaves what they display to BaseScreen. SMS results are relayed here as well:
 * sendSms records the requesting callback in one shared field, and each ResultCallback method
 * forwards to it once and then clears it. startApp starts catalog loading on a background thread
 * while the splash screen is shown.
 */
package com.mibelix.astropulsa;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AboutForm;
import unnamed.AdminMenu;
import unnamed.BalanceScreen;
import unnamed.BalanceTransferScreen;
import unnamed.BaseScreen;
import unnamed.CatalogLoader;
import unnamed.ComplaintScreen;
import unnamed.ConfirmSmsScreen;
import unnamed.DownlineMenuScreen;
import unnamed.HomeScreen;
import unnamed.InfoCenterScreen;
import unnamed.MarkupScreen;
import unnamed.PinChangeScreen;
import unnamed.PriceListScreen;
import unnamed.ProductListScreen;
import unnamed.ProductMenuScreen;
import unnamed.ProgressForm;
import unnamed.RegistrationScreen;
import unnamed.ReportScreen;
import unnamed.ResultCallback;
import unnamed.SalesScreen;
import unnamed.SmsCodeScreen;
import unnamed.SmsNumberScreen;
import unnamed.SmsSender;
import unnamed.SplashScreen;
import unnamed.StatusScreen;
import unnamed.TopupScreen;
import unnamed.TransferMenuScreen;
import unnamed.TransferScreen;

/**
 * Implements ResultCallback itself, so a single midlet-level receiver can forward each outcome to
 * whichever screen last called sendSms.
 */
public class AstroMIDlet extends MIDlet implements ResultCallback {

    private Display display;
    private SmsSender smsSender;

    /**
     * Each screen field stays null until its show method first runs, then holds the one instance
     * reused for the rest of the session; nothing here sets any of them back to null.
     */
    private HomeScreen homeScreen;
    private AboutForm aboutForm;
    private TransferMenuScreen transferMenu;
    private AdminMenu adminMenu;
    private ProductMenuScreen productMenu;
    private DownlineMenuScreen downlineMenu;
    private InfoCenterScreen infoCenter;
    /**
     * The flows are typed as BaseScreen because the midlet only ever calls refresh on them.
     */
    private BaseScreen statusScreen;
    private BaseScreen balanceScreen;
    private BaseScreen salesScreen;
    private BaseScreen productListScreen;
    private BaseScreen pinChangeScreen;
    private BaseScreen balanceTransferScreen;
    private BaseScreen topupScreen;
    private BaseScreen smsNumberScreen;
    private BaseScreen registrationScreen;
    private BaseScreen confirmSmsScreen;
    private BaseScreen priceListScreen;
    private BaseScreen markupScreen;
    private BaseScreen reportScreen;
    private BaseScreen transferScreen;
    private BaseScreen smsCodeScreen;
    private BaseScreen complaintScreen;

    // Receives the result of the pending SMS send; cleared after one use.
    private ResultCallback callback = null;
    /**
     * Guards startApp so the splash screen and catalog load happen once per MIDlet instance.
     */
    private boolean started = false;

    public AstroMIDlet() {
        display = Display.getDisplay(this);
        smsSender = new SmsSender(this);
    }

    /**
     * Under the MIDP lifecycle, startApp can run again after pauseApp. Only the first run starts
     * the catalog loader and shows the splash screen; a resume keeps the current screen.
     */
    public void startApp() {
        if (started) {
            return;
        }
        started = true;
        // Called only for its effect; the returned ProgressForm is discarded, and this runs before
        // the loader thread starts.
        ProgressForm.getInstance();
        // Catalog loading runs off the UI thread so the splash screen below can be shown at once;
        // the two run concurrently and nothing here waits for the loader.
        new Thread(new CatalogLoader(this)).start();
        setScreen(new SplashScreen(this));
    }

    /**
     * Empty: nothing is released on pause, and because started stays true the next startApp
     * returns immediately.
     */
    public void pauseApp() {
    }

    /**
     * The unconditional flag is ignored; notifyDestroyed is called in every case to tell the
     * platform the MIDlet has finished.
     */
    public void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }

    /**
     * All four ResultCallback methods follow one pattern: forward to the callback stored by
     * sendSms, then clear it. A second result for the same send is therefore dropped, as is any
     * result that arrives while no send is pending (callback null).
     */
    public void showErrorMessage(String message) {
        if (callback != null) {
            callback.showErrorMessage(message);
            callback = null;
        }
    }

    public void showFailure(String message, Throwable cause) {
        if (callback != null) {
            callback.showFailure(message, cause);
            callback = null;
        }
    }

    public void showException(String message, Throwable cause) {
        if (callback != null) {
            callback.showException(message, cause);
            callback = null;
        }
    }

    public void showInfo(String message) {
        if (callback != null) {
            callback.showInfo(message);
            callback = null;
        }
    }

    /**
     * Only place the visible screen is switched directly; the show methods for BaseScreen flows
     * call refresh instead of this.
     */
    public void setScreen(Displayable displayable) {
        display.setCurrent(displayable);
    }

    public void showHome() {
        if (homeScreen == null) {
            homeScreen = new HomeScreen(this);
        }
        setScreen(homeScreen);
        // Requests garbage collection each time the home screen is shown; System.gc is only a hint
        // to the VM.
        System.gc();
    }

    public void showAbout() {
        if (aboutForm == null) {
            aboutForm = new AboutForm(this);
        }
        setScreen(aboutForm);
    }

    public void showTransferMenu() {
        if (transferMenu == null) {
            transferMenu = new TransferMenuScreen(this);
        }
        setScreen(transferMenu);
    }

    public void showAdminMenu() {
        if (adminMenu == null) {
            adminMenu = new AdminMenu(this);
        }
        setScreen(adminMenu);
    }

    public void showProductMenu() {
        if (productMenu == null) {
            productMenu = new ProductMenuScreen(this);
        }
        setScreen(productMenu);
    }

    public void showInfoCenter() {
        if (infoCenter == null) {
            infoCenter = new InfoCenterScreen(this);
        }
        setScreen(infoCenter);
    }

    public void showDownlineMenu() {
        if (downlineMenu == null) {
            downlineMenu = new DownlineMenuScreen(this);
        }
        setScreen(downlineMenu);
    }

    /**
     * Unlike the menu show methods, this does not call setScreen but hands control to the screen's
     * refresh, the same as every BaseScreen show method below.
     */
    public void showStatus() {
        if (statusScreen == null) {
            statusScreen = new StatusScreen(this);
        }
        statusScreen.refresh();
    }

    public void showBalance() {
        if (balanceScreen == null) {
            balanceScreen = new BalanceScreen(this);
        }
        balanceScreen.refresh();
    }

    public void showSales() {
        if (salesScreen == null) {
            salesScreen = new SalesScreen(this);
        }
        salesScreen.refresh();
    }

    public void showProductList() {
        if (productListScreen == null) {
            productListScreen = new ProductListScreen(this);
        }
        productListScreen.refresh();
    }

    public void showPinChange() {
        if (pinChangeScreen == null) {
            pinChangeScreen = new PinChangeScreen(this);
        }
        pinChangeScreen.refresh();
    }

    public void showBalanceTransfer() {
        if (balanceTransferScreen == null) {
            balanceTransferScreen = new BalanceTransferScreen(this);
        }
        balanceTransferScreen.refresh();
    }

    public void showTopup() {
        if (topupScreen == null) {
            topupScreen = new TopupScreen(this);
        }
        topupScreen.refresh();
    }

    public void showSmsNumber() {
        if (smsNumberScreen == null) {
            smsNumberScreen = new SmsNumberScreen(this);
        }
        smsNumberScreen.refresh();
    }

    public void showRegistration() {
        if (registrationScreen == null) {
            registrationScreen = new RegistrationScreen(this);
        }
        registrationScreen.refresh();
    }

    public void showConfirmSms() {
        if (confirmSmsScreen == null) {
            confirmSmsScreen = new ConfirmSmsScreen(this);
        }
        confirmSmsScreen.refresh();
    }

    public void showPriceList() {
        if (priceListScreen == null) {
            priceListScreen = new PriceListScreen(this);
        }
        priceListScreen.refresh();
    }

    public void showMarkup() {
        if (markupScreen == null) {
            markupScreen = new MarkupScreen(this);
        }
        markupScreen.refresh();
    }

    public void showReport() {
        if (reportScreen == null) {
            reportScreen = new ReportScreen(this);
        }
        reportScreen.refresh();
    }

    public void showTransfer() {
        if (transferScreen == null) {
            transferScreen = new TransferScreen(this);
        }
        transferScreen.refresh();
    }

    public void showSmsCode() {
        if (smsCodeScreen == null) {
            smsCodeScreen = new SmsCodeScreen(this);
        }
        smsCodeScreen.refresh();
    }

    public void showComplaint() {
        if (complaintScreen == null) {
            complaintScreen = new ComplaintScreen(this);
        }
        complaintScreen.refresh();
    }

    /**
     * The parameter shadows the field, hence this.callback. The callback is stored before send is
     * called, so a result delivered during send already finds its receiver. A later sendSms
     * replaces a pending callback, so only the latest requester is notified.
     */
    public void sendSms(String number, String text, String code, ResultCallback callback) {
        this.callback = callback;
        smsSender.send(number, text, code);
    }
}
