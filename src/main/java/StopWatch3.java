/*
 * Builds the stopwatch form and, on start, shows an info alert before it; the constructor stores
 * itself in the static instance so the form's Exit command can reach quitApp.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class StopWatch3 extends MIDlet {
  static StopWatch3 instance;
  
  StopWatch displayable = new StopWatch();

  public StopWatch3() {
    instance = this;
  }

  public void startApp() {
    Alert alert = new Alert(
        "Alert", "StopWatch (c) 2007, author.example", null, AlertType.INFO);
    // The form becomes current once the alert is dismissed.
    Display.getDisplay(this).setCurrent(alert, displayable);
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
  }

  public static void quitApp() {
    instance.destroyApp(true);
    instance.notifyDestroyed();
    instance = null;
  }
}
