/*
 * Runs on its own thread for PriceListScreen. It builds the SMS text from the PIN and passes it
 * with the confirmation value to the MIDlet's sendSms. It advances the three-step gauge after each
 * stage; close then reports success, and a failure skips close.
 */
package unnamed;

/**
 * Background send for PriceListScreen, reported to the progress form in three steps.
 */
class PriceListSender implements Runnable {

    private final PriceListScreen screen;

    PriceListSender(PriceListScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            PriceListScreen.getProgressForm(screen).setProgress(3);
            PriceListScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildKeyCode(PriceListScreen.getPin(screen));
            PriceListScreen.getProgressForm(screen).setStep(2);
            PriceListScreen.getAppMidlet(screen).sendSms(PriceListScreen.getConfirmation(screen), code, "04.9", PriceListScreen.getSelf(screen));
            PriceListScreen.getProgressForm(screen).setStep(3);
            PriceListScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
