/*
 * Runs on its own thread for PinChangeScreen. It builds the SMS text from the old and new PIN and
 * passes it with the confirmation value to the MIDlet's sendSms. It advances the three-step gauge
 * after each stage; close then reports success, and a failure skips close.
 */
package unnamed;

/**
 * Background send for PinChangeScreen, reported to the progress form in three steps.
 */
class PinChangeSender implements Runnable {

    private final PinChangeScreen screen;

    PinChangeSender(PinChangeScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            PinChangeScreen.getProgressForm(screen).setProgress(3);
            PinChangeScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildParamCode(PinChangeScreen.getOldPin(screen), PinChangeScreen.getNewPin(screen));
            PinChangeScreen.getProgressForm(screen).setStep(2);
            PinChangeScreen.getAppMidlet(screen).sendSms(PinChangeScreen.getConfirmation(screen), code, "04.9", PinChangeScreen.getSelf(screen));
            PinChangeScreen.getProgressForm(screen).setStep(3);
            PinChangeScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
