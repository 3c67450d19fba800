/*
 * Runs a stopwatch form driven by its Start, Stop and Exit commands. Start records startTime and
 * schedules a repeating task that rewrites the time item from it. Stop cancels that timer and
 * shows the final elapsed time. Exit hands off to the MIDlet's static quitApp.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.Ticker;

class StopWatch extends Form implements CommandListener {
  private Command
    start = new Command("Start", Command.OK, 1),
    stop = new Command("Stop", Command.STOP, 1),
    exit = new Command("Exit", Command.EXIT, 1);
  long startTime= 0;
  StringItem time = new StringItem("Time", "0");
  private Timer timer;

  public StopWatch() {
    super("StopWatch");
    addCommand(start);
    addCommand(stop);
    addCommand(exit);
    setCommandListener(this);
    append(time);
  }

  public void commandAction(Command c, Displayable s) {
    try {
      if (c == start) {
        start();
      }
      if (c == stop) {
        stop();
      }
      if (c == exit) {
        StopWatch3.quitApp();
      }
     } catch (Exception e) {
       System.err.println("oops " + e);
     }
  }

  void start() {
    setTicker(new Ticker("Counting...")); 
    // a timer left from an earlier start would keep overwriting the time
    if (timer != null) {
      timer.cancel();
    }
    timer = new Timer();                   
    // Set before scheduling, because the first run fires at once, with zero delay, and reads this
    // value.
    startTime = System.currentTimeMillis();
    timer.scheduleAtFixedRate(             
      new TimerTask() {                    
        public void run() {               
          // Integer division truncates, so 2500 ms shows 2 s; with the 123 ms period the text is
          // rewritten about eight times a second but changes only once a second.
          time.setText(""+(System.currentTimeMillis()-startTime)/1000+" s");
        }
      },
      0,                                   
      123);                               
    }                                     

  void stop() {
    setTicker(null);
    timer.cancel();
    long t = System.currentTimeMillis() - startTime;
    // For t = 61234 this reads Stopped: 61 s (and 234 ms).
    time.setText("Stopped: "+t/1000+" s"+" (and "+(t%1000)+" ms)");
  }
}
