/*
 * Runs the StopWatch3 MIDlet headlessly in MicroEmulator and drives it through its display. Before
 * each test, launch starts the MIDlet, keeps its first screen as splash and dismisses it so the
 * tests begin on the form. Tests pick commands by label and then read the form's title, ticker and
 * first item.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class StopWatchTest {
  DisplayAccess display;
  Displayable splash;

  @Before
  public void launch() throws Exception {
    Headless.main(new String[] {"StopWatch3"});
    display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    // Kept before dismissal, so the splash test can still read the Alert afterwards.
    splash = display.getCurrent();
    choose(Alert.DISMISS_COMMAND);
  }

  void choose(Command c) throws Exception {
    display.commandAction(c, display.getCurrent());
    // Pause gives the MIDlet time to react before the next read.
    Thread.sleep(300);
  }

  void choose(String label) throws Exception {
    // The first command on the current screen whose label matches is chosen; the test fails if
    // there is none.
    for (Object ui : display.getCurrentUI().getCommandsUI()) {
      Command c = ((CommandUI) ui).getCommand();
      if (c.getLabel().equals(label)) {
        choose(c);
        return;
      }
    }
    fail("no command " + label);
  }

  Form form() {
    return (Form) display.getCurrent();
  }

  String time() {
    // Assumes item 0 of the current form is a StringItem, otherwise the cast throws.
    return ((StringItem) form().get(0)).getText();
  }

  @Test
  public void launchShowsSplashThenForm() {
    assertEquals("StopWatch (c) 2007, author.example", ((Alert) splash).getString());
    assertEquals("StopWatch", form().getTitle());
    assertEquals("0", time());
  }

  @Test
  public void startCountsSeconds() throws Exception {
    choose("Start");
    assertEquals("Counting...", form().getTicker().getString());
    // After 1.5 s at least one whole second has passed, so the regex requires a nonzero count such
    // as "1 s".
    Thread.sleep(1500);
    assertTrue(time(), time().matches("[1-9]\\d* s"));
  }

  @Test
  public void stopShowsElapsedTimeAndStopsCounting() throws Exception {
    choose("Start");
    choose("Stop");
    assertNull(form().getTicker());
    String stopped = time();
    assertTrue(stopped, stopped.matches("Stopped: \\d+ s \\(and \\d+ ms\\)"));
    // The text is read again after a wait to show that counting has stopped.
    Thread.sleep(500);
    assertEquals(stopped, time());
  }

  @Test
  public void stopBeforeStartChangesNothing() throws Exception {
    // the code catches the slip and prints "oops ..."; an escaped exception fails here
    choose("Stop");
    assertEquals("0", time());
  }

  @Test
  public void exitEndsTheMidlet() throws Exception {
    assertEquals("StopWatch3", MIDletBridge.getCurrentMIDlet().getClass().getName());
    choose("Exit");
    assertNotEquals("StopWatch3", MIDletBridge.getCurrentMIDlet().getClass().getName());
  }
}
