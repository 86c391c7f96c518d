/*
 * Runs on its own thread for ConfirmSmsScreen. It builds the SMS text from the PIN alone and
 * passes it with the confirmation value to the MIDlet's sendSms. It advances the three-step gauge
 * after each stage; close then reports success, while a failure skips close.
 */
package unnamed;

/**
 * Background send for ConfirmSmsScreen, reported to the progress form in three steps.
 */
class ConfirmSmsSender implements Runnable {

    private final ConfirmSmsScreen screen;

    ConfirmSmsSender(ConfirmSmsScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            ConfirmSmsScreen.getProgressForm(screen).setProgress(3);
            ConfirmSmsScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildRecapCode(ConfirmSmsScreen.getPin(screen));
            ConfirmSmsScreen.getProgressForm(screen).setStep(2);
            ConfirmSmsScreen.getAppMidlet(screen).sendSms(ConfirmSmsScreen.getConfirmation(screen), code, "04.9", ConfirmSmsScreen.getSelf(screen));
            ConfirmSmsScreen.getProgressForm(screen).setStep(3);
            ConfirmSmsScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
