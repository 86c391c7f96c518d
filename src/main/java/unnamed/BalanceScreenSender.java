/*
 * Runs on its own thread, started by BalanceScreen at step 4. It builds the SMS text from the
 * downline ID, amount and PIN, then passes it with the confirmation value to the MIDlet's sendSms.
 * It moves the three-step gauge after each stage, and close then reports success.
 */
package unnamed;

/**
 * Background send for BalanceScreen, reported to the progress form in three steps.
 */
class BalanceScreenSender implements Runnable {

    private final BalanceScreen screen;

    BalanceScreenSender(BalanceScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            BalanceScreen.getProgressForm(screen).setProgress(3);
            BalanceScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildAddDownlineCode(BalanceScreen.getDownlineId(screen), BalanceScreen.getAmount(screen), BalanceScreen.getPin(screen));
            BalanceScreen.getProgressForm(screen).setStep(2);
            BalanceScreen.getAppMidlet(screen).sendSms(BalanceScreen.getConfirmation(screen), code, "04.9", BalanceScreen.getSelf(screen));
            BalanceScreen.getProgressForm(screen).setStep(3);
            BalanceScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
